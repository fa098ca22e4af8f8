/*
 * Static D-pad focus helpers: mark views focusable, let a list's children take focus before the
 * list, and pair views so left/right or up/down moves jump between them by id.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import com.wellenor.fileviewer.pdffiles.opener.R;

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
        // Both views need ids, because the links are stored as ids rather than as view references.
        left.setNextFocusRightId(right.getId());
        right.setNextFocusLeftId(left.getId());
    }

    public static void linkUpDown(View up, View down) {
        up.setNextFocusDownId(down.getId());
        down.setNextFocusUpId(up.getId());
    }

    /** Tabs show the focus frame and can be reached with the D-pad. */
    public static void applyTabFocus(Iterable<?> tabs) {
        for (Object tab : tabs) {
            ((View) tab).setFocusable(true);
            ViewUtils.setFocusDrawable((View) tab, R.drawable.tv_documents_chrome_focus);
        }
    }
}
