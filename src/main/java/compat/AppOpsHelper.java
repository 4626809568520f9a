/*
 * Wraps AppOpsManager calls in static methods. noteOp notes an op on behalf of a package, and the
 * nested Api29 class gets the manager, checks an op for a uid and package, and gives the context's
 * op package name.
 */
package compat;

import android.app.AppOpsManager;
import android.content.Context;

/** Checks and notes app ops through AppOpsManager, returning its modes (0 is allowed). */
public class AppOpsHelper {
    public static int noteOp(Context context, String op, String packageName) {
        AppOpsManager manager = context.getSystemService(AppOpsManager.class);
        // The NoThrow variant reports a denied op as a mode instead of throwing.
        return manager.noteProxyOpNoThrow(op, packageName);
    }

    /** The calls available from API 29. */
    public static class Api29 {
        public static AppOpsManager getAppOpsManager(Context context) {
            return context.getSystemService(AppOpsManager.class);
        }

        public static int checkOp(AppOpsManager manager, String op, int uid, String packageName) {
            // This only checks the op; unlike noteOp, it records no access.
            return manager.unsafeCheckOpNoThrow(op, uid, packageName);
        }

        public static String getOpPackageName(Context context) {
            return context.getOpPackageName();
        }
    }
}
