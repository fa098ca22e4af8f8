/*
 * Static helpers for D-pad focus on Android views: how a container passes focus to its children,
 * which drawable marks the focused view, and up/down links between two views.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** D-pad focus setup for TV screens. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /**
     * The cast fails with ClassCastException unless root is a ViewGroup. FOCUS_AFTER_DESCENDANTS
     * gives the root focus only when no descendant takes it.
     */
    public static void prepareTvRoot(View root) {
        ((ViewGroup) root).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
    }

    public static void setFocusDrawable(View view, int drawable) {
        // The drawable goes in the foreground, over the view's own content; a null view is
        // skipped.
        if (view != null) view.setForeground(view.getContext().getDrawable(drawable));
    }

    public static void setEditFocusDrawable(View view, int drawable) {
        // Unlike setFocusDrawable, this replaces the background.
        if (view != null) view.setBackgroundResource(drawable);
    }

    public static void enableTvNavigation(View list) {
        // The list must be a non-null ViewGroup, or the call or the cast throws.
        list.setFocusable(true);
        ((ViewGroup) list).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
    }

    /** Down from one view goes to the next, up comes back. */
    public static void setNextFocus(View from, View to) {
        // Links are made by id, so a side with NO_ID cannot be a target and that direction is left
        // unlinked.
        if (from == null || to == null) return;
        if (from.getId() != View.NO_ID) to.setNextFocusUpId(from.getId());
        if (to.getId() != View.NO_ID) from.setNextFocusDownId(to.getId());
    }
}
