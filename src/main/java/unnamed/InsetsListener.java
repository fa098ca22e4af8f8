package unnamed;

import android.view.View;
import com.wellenor.fileviewer.pdffiles.opener.file_manager_module.file_manager_recyclebin.RecycleBinActivity;

/** Keeps a screen clear of the system bars; kind 18 is the recycle bin's root. */
public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    private final int kind;

    public InsetsListener(int kind, RecycleBinActivity owner) {
        this.kind = kind;
    }

    @Override
    public android.view.WindowInsets onApplyWindowInsets(View v, android.view.WindowInsets insets) {
        switch (kind) {
            case 18:
                v.setPadding(0, insets.getSystemWindowInsetTop(), 0, insets.getSystemWindowInsetBottom());
                break;
        }
        return insets;
    }
}
