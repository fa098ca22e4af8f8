package unnamed;

import android.view.View;
import com.wellenor.fileviewer.pdffiles.opener.file_manager_module.file_manager_recyclebin.RecycleBinActivity;

/** Layout change handlers; kind 4: the recycle bin's banner changed size, so the list's padding follows. */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    private final int kind;
    private final RecycleBinActivity owner;

    public LayoutChangeListener(int kind, RecycleBinActivity owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
        switch (kind) {
            case 4:
                if (b - t != ob - ot) owner.updateBottomActionsPadding();
                break;
        }
    }
}
