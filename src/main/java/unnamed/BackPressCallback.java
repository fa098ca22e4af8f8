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
                RecycleBinActivity a = (RecycleBinActivity) owner;
                if (a.hasSelection()) {
                    a.clearSelection();
                } else if (!a.pendingItems.isEmpty()) {
                    String[] folder = a.pendingItems.pop();
                    a.currentFolderId = folder[0];
                    a.currentFolderPath = folder[1];
                    a.refreshList();
                }
                break;
            }
            case 15:
                ((ViewFiles_Activity_Read_module) owner).exitToNextScreen();
                break;
            case 4: { // documents: back leaves the selection first
                DocumentsActivity_search_module a = (DocumentsActivity_search_module) owner;
                if (a.adapter != null && a.adapter.selectionMode) a.clearSelection();
                else a.finish();
                break;
            }
            default:
                break;
        }
    }
}
