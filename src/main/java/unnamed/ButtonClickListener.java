/*
 * Handles the compression screen's buttons, chosen by the kind given at construction: 0 starts
 * compressing, 1 cancels and leaves, 2 goes back, and 3 opens a dialog to rename the archive. The
 * owner is always cast to Compression_Activity, so only that screen may pass itself in.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import com.wellenor.fileviewer.pdffiles.opener.R;
import com.wellenor.fileviewer.pdffiles.opener.compression_module.activities.Compression_Activity;

/** Button clicks; the kind says which. */
public final class ButtonClickListener implements View.OnClickListener {
    private final Object owner;
    private final int kind;

    public ButtonClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Compression_Activity activity = (Compression_Activity) owner;
        switch (kind) {
            case 0: // compress now, into the app's Compressed folder
                // The output goes under the app's own external files folder named Compressed,
                // passed on as a path string.
                activity.startCompression(activity.getExternalFilesDir("Compressed").getPath());
                break;
            case 1: // cancel: stop the running compression, then leave
                // The shared queue is cancelled only while a compression is running; with no
                // controller or an idle one, the screen simply closes.
                if (activity.compressionController != null && activity.compressionController.running) {
                    CompressionQueue.INSTANCE.cancel();
                }
                activity.finish();
                break;
            case 2: // back
                activity.onBackPressed();
                break;
            case 3: { // edit the archive name
                EditText input = new EditText(activity);
                input.setSingleLine();
                input.setText(activity.archiveName);
                // The input starts out holding the current archive name, and cancel closes the
                // dialog without changing it.
                new AlertDialog.Builder(activity).setTitle(R.string.compression_rename).setView(input)
                        .setPositiveButton(android.R.string.ok, (d, w) -> {
                            // The name is trimmed and a blank entry is ignored, so "  report "
                            // becomes "report", while "   " keeps the old name.
                            String name = input.getText().toString().trim();
                            if (!name.isEmpty()) activity.archiveName = name;
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
                break;
            }
            default:
                break;
        }
    }
}
