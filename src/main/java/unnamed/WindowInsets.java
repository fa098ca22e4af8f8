/*
 * Passes a window-insets listener straight to the given view.
 */
package unnamed;

import android.view.View;

/** Window inset helpers. */
public final class WindowInsets {
    public static void setOnApplyListener(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
