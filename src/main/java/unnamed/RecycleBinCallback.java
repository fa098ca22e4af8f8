/*
 * One class gives the recycle bin screen several handlers, chosen by kind. As a Runnable, kind 0
 * releases the banner ad, hides its section and updates the padding of the bottom actions. As a
 * Consumer, kinds 3 and 4 both toggle an item's selection, and kind 5 shows its properties.
 */
package unnamed;

import android.text.format.Formatter;
import android.view.View;
import com.wellenor.fileviewer.pdffiles.opener.R;
import com.wellenor.fileviewer.pdffiles.opener.file_manager_module.file_manager_recyclebin.RecycleBinActivity;
import java.text.DateFormat;
import java.util.Date;
import java.util.function.Consumer;

/** The recycle bin screen's handlers: 0 no banner ad, 3 long click, 4 toggle, 5 properties of an item. */
public final class RecycleBinCallback implements Runnable, Consumer<RecycleBinItem> {
    private final RecycleBinActivity activity;
    private final int kind;

    public RecycleBinCallback(RecycleBinActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any other kind makes run do nothing.
        if (kind == 0) {
            activity.releaseBannerAd();
            activity.bannerSection.setVisibility(View.GONE);
            activity.updateBottomActionsPadding();
        }
    }

    @Override
    public void accept(RecycleBinItem item) {
        switch (kind) {
            case 3:
            case 4:
                activity.toggleSelection(item.getId());
                break;
            case 5:
                // The message fills the properties string with the name, the original path, the
                // size formatted for the user's locale, and the time the item was binned as a date
                // and time. For a folder, getSize sums its whole tree on this thread as the dialog
                // opens.
                new AlertDialogBuilder(activity, 0)
                        .setTitle(R.string.recycle_bin_properties)
                        .setMessage(activity.getString(R.string.recycle_bin_properties_text, item.getName(),
                                item.getOriginalPath(), Formatter.formatFileSize(activity, item.getSize()),
                                DateFormat.getDateTimeInstance().format(new Date(item.getDeletedAt()))))
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                // Kinds without a case, such as 0, do nothing when given an item.
                break;
        }
    }
}
