package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** D-pad focus setup for TV screens. */
public final class FocusHelper {
    private FocusHelper() {
    }

    public static void makeFocusable(View view) {
        view.setFocusable(true);
    }

    public static void setupListFocus(ViewGroup list) {
        list.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
    }

    public static void linkLeftRight(View left, View right) {
        left.setNextFocusRightId(right.getId());
        right.setNextFocusLeftId(left.getId());
    }

    public static void linkUpDown(View up, View down) {
        up.setNextFocusDownId(down.getId());
        down.setNextFocusUpId(up.getId());
    }
}
