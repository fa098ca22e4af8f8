/*
 * Sets a listener on the activity's content frame that pads the frame by the system-window insets
 * each time insets are dispatched.
 */
package unnamed;

import android.app.Activity;

/** Pads the screen's content by the system bars' insets. */
public final class WindowInsetsHelper {
    private WindowInsetsHelper() {
    }

    public static void applyInsets(Activity activity) {
        activity.findViewById(android.R.id.content).setOnApplyWindowInsetsListener((v, insets) -> {
            v.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
            // The same insets go back unconsumed, so the frame's children still receive them.
            return insets;
        });
    }
}
