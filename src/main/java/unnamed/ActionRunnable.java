package unnamed;

import android.view.View;
import com.wellenor.fileviewer.pdffiles.opener.file_manager_module.file_manager_recyclebin.RecycleBinActivity;

/** Posted actions; kind 4 pads the recycle bin's list so the bottom actions do not cover its end. */
public final class ActionRunnable implements Runnable {
    private final int kind;
    private final RecycleBinActivity activity;

    public ActionRunnable(int kind, RecycleBinActivity owner) {
        this.kind = kind;
        this.activity = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4: {
                View list = activity.listView;
                int bottom = activity.bottomActions.getVisibility() == View.VISIBLE ? activity.bottomActions.getHeight() : 0;
                list.setPadding(list.getPaddingLeft(), list.getPaddingTop(), list.getPaddingRight(), bottom);
                break;
            }
        }
    }
}
