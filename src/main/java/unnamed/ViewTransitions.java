package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** D-pad focus order between a screen's views. */
public final class ViewTransitions {
    private ViewTransitions() {
    }

    public static void prepareRoot(View root) {
        if (root instanceof ViewGroup) ((ViewGroup) root).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
    }

    public static void prepareRecycler(ViewGroup list) {
        list.setFocusable(true);
        list.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
    }

    /** Down from a goes to b, up from b to a; a null end is skipped. */
    public static void link(View a, View b) {
        if (a == null || b == null) return;
        a.setNextFocusDownId(b.getId());
        b.setNextFocusUpId(a.getId());
    }

    /** Right from a goes to b, left from b to a. */
    public static void linkPair(View a, View b) {
        if (a == null || b == null) return;
        a.setNextFocusRightId(b.getId());
        b.setNextFocusLeftId(a.getId());
    }
}
