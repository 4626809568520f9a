/*
 * Static checks that throw on a failed argument, state or null test, plus helpers for permissions
 * combined with app ops, cursor column lookup and input-method hints. The value checks return
 * their input so they can be used inline.
 */
package util.support;

import android.app.AppOpsManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Binder;
import android.os.Build;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import compat.AppOpsHelper;

import java.lang.reflect.Method;
import java.util.Objects;

import widget.HintProvider;

public class CompatChecks {
    public static Method reflectedMethod;
    public static boolean reflectedMethodFetched;

    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

  /**
   * Returns i unchanged when it is zero or more. checkNonNegativeMessage differs only by carrying
   * a message.
   */
  public static int checkNonNegative(int i) {
    if (i < 0) {
      throw new IllegalArgumentException();
    }
    return i;
  }
  public static int checkNonNegativeMessage(int i, String message) {
    if (i < 0) {
      throw new IllegalArgumentException(message);
    }
    return i;
  }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

  // Returns 0 when granted, -1 when the permission is denied, -2 when the app op is denied.
  public static int checkPermissionGranted(Context context, String permission) {
    String permissionToOp;
    int pid = android.os.Process.myPid();
    int uid = android.os.Process.myUid();
    String packageName = context.getPackageName();
    boolean sameApp = true;
    // A denied manifest permission ends the check at once with -1, and app ops are consulted only
    // after it passes.
    int checkPermission = context.checkPermission(permission, pid, uid);
    if (checkPermission == -1) {
      return -1;
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      permissionToOp = AppOpsManager.permissionToOp(permission);
    } else {
      permissionToOp = null;
    }
    // Below Android M, or for a permission with no matching app op, the permission check alone
    // decides and 0 is returned.
    if (permissionToOp == null) {
      return 0;
    }
    if (packageName == null) {
      String[] packagesForUid = context.getPackageManager().getPackagesForUid(uid);
      if (packagesForUid == null || packagesForUid.length <= 0) {
        return -1;
      }
      packageName = packagesForUid[0];
    }
    // uid always equals myUid here, so sameApp depends only on the package name. A name taken from
    // getPackagesForUid while the context's own name is null makes it false.
    if (android.os.Process.myUid() != uid || !Objects.equals(context.getPackageName(), packageName)) {
      sameApp = false;
    }
    if (sameApp) {
      // On Q and later the op must be allowed for the binder calling uid with packageName, and
      // also for this uid with the context's op package name. The second check runs only when the
      // first returns 0, and any nonzero result becomes -2.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        AppOpsManager appOpsManager = AppOpsHelper.Api29.getAppOpsManager(context);
        checkPermission = AppOpsHelper.Api29.checkOp(appOpsManager, permissionToOp, Binder.getCallingUid(), packageName);
        if (checkPermission == 0) {
          checkPermission = AppOpsHelper.Api29.checkOp(appOpsManager, permissionToOp, uid, AppOpsHelper.Api29.getOpPackageName(context));
        }
      } else {
        checkPermission = AppOpsHelper.noteOp(context, permissionToOp, packageName);
      }
    } else {
      checkPermission = AppOpsHelper.noteOp(context, permissionToOp, packageName);
    }
    if (checkPermission == 0) {
      return 0;
    }
    return -2;
  }

  public static void checkState(boolean expression,String message)
  {
    if(!expression)
      throw new IllegalStateException(message);
  }

  /**
   * Falls back to the backtick-quoted name, so "title" is retried as "`title`".
   * getColumnIndexOrThrow throws IllegalArgumentException when neither exists.
   */
  public static int getColumnIndexCompat(Cursor cursor, String columnName) {
    int columnIndex = cursor.getColumnIndex(columnName);
    if (columnIndex >= 0) {
      return columnIndex;
    }
    return cursor.getColumnIndexOrThrow("`" + columnName + "`");
  }

  /**
   * Fills a missing hint from the nearest ancestor that implements HintProvider, stopping at the
   * first parent that is not a View. A null connection or an existing hint is returned with
   * editorInfo untouched.
   */
  public static InputConnection setHintFromParent(InputConnection inputConnection, EditorInfo editorInfo, View view) {
    if (inputConnection == null || editorInfo.hintText != null) {
      return inputConnection;
    }
    ViewParent parent = view.getParent();
    while (true) {
      if (!(parent instanceof View)) {
        break;
      } else if (parent instanceof HintProvider) {
        editorInfo.hintText = ((HintProvider) parent).getHint();
        break;
      } else {
        parent = parent.getParent();
      }
    }
    return inputConnection;
  }
}
