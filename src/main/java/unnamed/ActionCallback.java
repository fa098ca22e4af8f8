package unnamed;

import android.app.Activity;
import android.widget.Toast;
import com.wellenor.fileviewer.pdffiles.opener.R;

/** Callbacks; the kind says which. */
public final class ActionCallback implements Runnable {
    private final Object owner;
    private final int kind;

    public ActionCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: { // compression screen: the archive is written
                Activity activity = (Activity) owner;
                Toast.makeText(activity, activity.getString(R.string.compression_saved, CompressionQueue.output),
                        Toast.LENGTH_LONG).show();
                break;
            }
            case 1: // compression screen: the error dialog went, so does the screen
                ((Activity) owner).finish();
                break;
            default:
                break;
        }
    }
}
