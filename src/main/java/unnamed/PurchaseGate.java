package unnamed;

import android.app.Activity;

/** Whether the purchase screen may open at all: not while its activity is already finishing. */
public final class PurchaseGate {
    public static boolean isAvailable(Activity activity) {
        return !activity.isFinishing();
    }
}
