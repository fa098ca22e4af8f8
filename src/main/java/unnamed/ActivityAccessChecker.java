package unnamed;

import android.app.Activity;

/** Whether a screen may still do its work, and small checks on what it was given. */
public final class ActivityAccessChecker {
    private ActivityAccessChecker() {
    }

    public static boolean canAccess(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
