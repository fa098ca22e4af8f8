/*
 * Shows an all-files-access prompt as a platform AlertDialog and reports back through onDismiss
 * once it closes; the listener reads allowed to learn the answer.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Bundle;
import com.wellenor.fileviewer.pdffiles.opener.R;

/** Asks for all-files access; its dismiss listener hears whether the user chose to allow it. */
public final class PermissionDialog {
    public final String dialogTag = "PermissionDialog";
    public DismissListener onDismiss;
    /**
     * Set only by the positive button and never cleared here, so a second prompt from the same
     * instance keeps an earlier yes.
     */
    public boolean allowed;

    /**
     * The arguments are ignored; the dialog takes nothing from them.
     */
    public void setArgs(Bundle args) {
    }

    public void showDialog(DialogHost host, String tag) {
        AlertDialog dialog = new AlertDialog.Builder(host.activity)
                .setTitle(R.string.docs_access_title)
                .setMessage(R.string.docs_access_message)
                .setPositiveButton(R.string.docs_allow, (d, w) -> allowed = true)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        // Runs after either button, back or an outside tap; a positive click has already set
        // allowed by the time onDismiss reads it.
        dialog.setOnDismissListener(d -> {
            if (onDismiss != null) onDismiss.onDismiss(this);
        });
        dialog.show();
    }
}
