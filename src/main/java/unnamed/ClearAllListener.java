package unnamed;

import android.content.DialogInterface;
import com.wellenor.fileviewer.pdffiles.opener.file_manager_module.file_manager_recyclebin.RecycleBinActivity;
import java.util.ArrayList;

/** The recycle bin's confirm buttons: 0 deletes the selection for good, 1 empties the bin. */
public final class ClearAllListener implements DialogInterface.OnClickListener {
    private final int kind;
    private final RecycleBinActivity activity;

    public ClearAllListener(int kind, RecycleBinActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            activity.recycleBinManager.delete(new ArrayList<>(activity.selectedIds));
        } else {
            activity.recycleBinManager.clearAll();
        }
        activity.selectedIds.clear();
        activity.refreshList();
    }
}
