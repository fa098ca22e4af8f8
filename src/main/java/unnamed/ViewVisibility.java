package unnamed;

import android.view.View;

/** Takes a view out of the focus order and puts it back. */
public final class ViewVisibility {
    private ViewVisibility() {
    }

    public static void suspend(View view) {
        if (view != null) view.setFocusable(false);
    }

    public static void restore(View view) {
        if (view != null) view.setFocusable(true);
    }
}
