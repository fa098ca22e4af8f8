package unnamed;

import com.wellenor.fileviewer.pdffiles.opener.file_manager_module.file_manager_recyclebin.RecycleBinActivity;
import java.util.function.Consumer;

/** An item handler; kind 20 opens a folder of the recycle bin. */
public final class ItemCallback implements Consumer<RecycleBinItem> {
    private final int kind;
    private final RecycleBinActivity activity;

    public ItemCallback(int kind, RecycleBinActivity owner) {
        this.kind = kind;
        this.activity = owner;
    }

    @Override
    public void accept(RecycleBinItem item) {
        switch (kind) {
            case 20: {
                // The folder shown now is kept for back; the bin's root opens a binned folder by id,
                // a folder inside it by path.
                activity.pendingItems.push(new String[] {activity.currentFolderId, activity.currentFolderPath});
                if (activity.isRootFolder()) {
                    activity.currentFolderId = item.getId();
                } else {
                    activity.currentFolderPath = item.getFile().getPath();
                }
                activity.refreshList();
                break;
            }
        }
    }
}
