package unnamed;

import android.app.Activity;

/** Whether a screen may still do its work. */
public final class ActivityAccessChecker {
    private ActivityAccessChecker() {
    }

    public static boolean canAccess(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
