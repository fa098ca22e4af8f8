package unnamed;

import android.view.View;

/** Visibility and focusability helpers. */
public final class ViewVisibility {
    private ViewVisibility() {
    }

    public static void makeFocusable(View view) {
        if (view != null) view.setFocusable(true);
    }
}
