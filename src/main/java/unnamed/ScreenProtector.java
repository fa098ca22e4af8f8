package unnamed;

import android.app.Activity;

/** Guards a screen's window. */
public final class ScreenProtector {
    /** Touches that reach the screen through another app's overlay are dropped. */
    public static void applyActivitySecurity(Activity activity) {
        activity.getWindow().getDecorView().setFilterTouchesWhenObscured(true);
    }
}
