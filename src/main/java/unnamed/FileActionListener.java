/*
 * Click listener bound to one file on the compression screen; kinds 0 and 1 hand the file to a
 * system chooser as a view intent, kind 2 asks the activity to open it.
 */
package unnamed;

import android.view.View;
import com.wellenor.fileviewer.pdffiles.opener.compression_module.activities.Compression_Activity;
import java.io.File;

/** A file's buttons; the kind says which: 0 play, 1 open, 2 share. */
public final class FileActionListener implements View.OnClickListener {
    private final Object owner;
    private final File file;
    private final int kind;

    public FileActionListener(Object owner, File file, int kind) {
        this.owner = owner;
        this.file = file;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The owner must be a Compression_Activity, or the cast throws on click.
        Compression_Activity activity = (Compression_Activity) owner;
        switch (kind) {
            case 0:
            case 1:
                FileShareHelper.view(activity, file);
                break;
            case 2:
                activity.openFile(file);
                break;
            default:
                break;
        }
    }
}
