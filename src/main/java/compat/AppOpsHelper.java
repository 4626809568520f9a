package compat;

import android.app.AppOpsManager;
import android.content.Context;

public class AppOpsHelper {
    public static int noteOp(Context context, String op, String packageName) {
        return 0;
    }

    public static class Api29 {
        public static AppOpsManager getAppOpsManager(Context context) {
            return null;
        }

        public static int checkOp(AppOpsManager manager, String op, int uid, String packageName) {
            return 0;
        }

        public static String getOpPackageName(Context context) {
            return null;
        }
    }
}
