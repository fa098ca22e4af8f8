package unnamed;

import com.wellenor.fileviewer.pdffiles.opener.file_manager_module.file_manager_recyclebin.RecycleBinActivity;
import java.util.function.Consumer;

/** An item handler; kind 20 opens a folder of the recycle bin. */
public final class ItemCallback implements Consumer<RecycleBinItem> {
    private final int kind;
    private final RecycleBinActivity a;

    public ItemCallback(int kind, RecycleBinActivity owner) {
        this.kind = kind;
        this.a = owner;
    }

    @Override
    public void accept(RecycleBinItem item) {
        switch (kind) {
            case 20: {
                // The folder shown now is kept for back; the bin's root opens a binned folder by id,
                // a folder inside it by path.
                a.pendingItems.push(new String[] {a.currentFolderId, a.currentFolderPath});
                if (a.isRootFolder()) {
                    a.currentFolderId = item.getId();
                } else {
                    a.currentFolderPath = item.getFile().getPath();
                }
                a.refreshList();
                break;
            }
        }
    }
}
