/*
 * Confirm button of the recycle bin's clear-all dialog: it empties the bin, forgets the selection
 * and redraws the list.
 */
package unnamed;

import android.content.DialogInterface;
import com.wellenor.fileviewer.pdffiles.opener.file_manager_module.file_manager_recyclebin.RecycleBinActivity;

/** The recycle bin's confirm button; kind 1 empties the bin. */
public final class ClearAllListener implements DialogInterface.OnClickListener {
    private final RecycleBinActivity activity;

    public ClearAllListener(int kind, RecycleBinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.recycleBinManager.clearAll();
        // The selection is cleared after emptying the bin, so no removed item stays selected in
        // the refreshed list.
        activity.selectedIds.clear();
        activity.refreshList();
    }
}
