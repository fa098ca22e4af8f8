package unnamed;

import android.app.Activity;

/** Whether an activity may still start things: not finishing and not destroyed. */
public final class ActivityAccessChecker {
    private ActivityAccessChecker() {
    }

    public static boolean canAccess(Activity activity) {
        return !activity.isFinishing() && !activity.isDestroyed();
    }
}
