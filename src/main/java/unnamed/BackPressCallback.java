package unnamed;

import android.app.Activity;
import com.wellenor.fileviewer.pdffiles.opener.activity_doc_search.DocumentsActivity_search_module;
import com.wellenor.fileviewer.pdffiles.opener.activity_reader.ViewFiles_Activity_Read_module;
import com.wellenor.fileviewer.pdffiles.opener.billing_module.billing_tv.TvPurchaseActivity;
import com.wellenor.fileviewer.pdffiles.opener.file_manager_module.file_manager_recyclebin.RecycleBinActivity;

/** The screens' back callbacks: one class, its kind says which screen's back it handles. */
public class BackPressCallback extends BackCallback {
    public final int kind;
    public final Object owner;

    public BackPressCallback(int kind, Object owner) {
        super(true);
        this.kind = kind;
        this.owner = owner;
    }

    /** The boolean is the placeholder a default argument leaves; the callback starts enabled. */
    public BackPressCallback(Object owner, boolean unused, int kind) {
        super(true);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 14:
                ((TvPurchaseActivity) owner).handleBack();
                break;
            case 2: // the language screen's back: leave it
            case 3: // compression screen: leave it
                ((Activity) owner).finish();
                break;
            case 13: { // recycle bin: leave the selection, then the folder; the callback is off otherwise
                RecycleBinActivity activity = (RecycleBinActivity) owner;
                if (activity.hasSelection()) {
                    activity.clearSelection();
                } else if (!activity.pendingItems.isEmpty()) {
                    String[] folder = activity.pendingItems.pop();
                    activity.currentFolderId = folder[0];
                    activity.currentFolderPath = folder[1];
                    activity.refreshList();
                }
                break;
            }
            case 15:
                ((ViewFiles_Activity_Read_module) owner).exitToNextScreen();
                break;
            case 4: { // documents: back leaves the selection first
                DocumentsActivity_search_module activity = (DocumentsActivity_search_module) owner;
                if (activity.adapter != null && activity.adapter.selectionMode) activity.clearSelection();
                else activity.finish();
                break;
            }
            default:
                break;
        }
    }
}
