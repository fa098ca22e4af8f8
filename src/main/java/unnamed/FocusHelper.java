package unnamed;

import android.view.View;
import com.wellenor.fileviewer.pdffiles.opener.R;

/** D-pad focus styles. */
public final class FocusHelper {
    private FocusHelper() {
    }

    /** Tabs show the focus frame and can be reached with the D-pad. */
    public static void applyTabFocus(Iterable<?> tabs) {
        for (Object tab : tabs) {
            ((View) tab).setFocusable(true);
            ViewUtils.setFocusDrawable((View) tab, R.drawable.tv_documents_chrome_focus);
        }
    }
}
