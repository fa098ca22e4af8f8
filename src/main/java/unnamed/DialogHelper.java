/*
 * Builds plain AlertDialogs: a one-button message dialog, and a file action list whose choices
 * open the file, share it through a FileProvider content URI, rename it in place or move it to the
 * recycle bin. Changes report back through onChanged only when they succeed.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import androidx.core.content.FileProvider;
import com.wellenor.fileviewer.pdffiles.opener.R;
import java.io.File;

/** Message dialogs, and a file's actions. */
public final class DialogHelper {
    /**
     * Must match a FileProvider authority the app declares; getUriForFile throws when no
     * configured path covers the file.
     */
    private static final String AUTHORITY = "com.wellenor.fileviewer.pdffiles.opener.provider";

    private DialogHelper() {
    }

    /** A titled message with one button (positiveText, or OK) that runs onPositive; onDismiss runs when it goes. */
    public static AlertDialog show(Activity activity, String title, String message, String positiveText,
            Runnable onPositive, Runnable onDismiss, int flags) {
        // A button click dismisses the dialog, so onPositive runs first and onDismiss follows;
        // onDismiss also runs when the dialog is closed with back. Either may be null.
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(positiveText != null ? positiveText : activity.getString(android.R.string.ok),
                        (d, w) -> {
                            if (onPositive != null) onPositive.run();
                        })
                .setOnDismissListener(d -> {
                    if (onDismiss != null) onDismiss.run();
                })
                .create();
        dialog.show();
        return dialog;
    }

    /** A file's actions: open, share, rename, delete (into the recycle bin); onChanged runs after a change. */
    public static void showFileActions(Activity activity, View anchor, String path, ActionCallback callback,
            FilesViewModel viewModel, Callback onChanged) {
        File file = new File(path);
        String[] actions = activity.getResources().getStringArray(R.array.docs_file_actions);
        // Choices are matched by index, so the entries of docs_file_actions must stay aligned with
        // cases 0 to 3 below.
        new AlertDialog.Builder(activity).setTitle(file.getName()).setItems(actions, (d, which) -> {
            switch (which) {
                case 0:
                    new ItemListener(activity, 10).onItem(file);
                    break;
                case 1: {
                    Uri uri = FileProvider.getUriForFile(activity, AUTHORITY, file);
                    // The read grant lets the receiving app open the content URI; the MIME type is
                    // asked of the content resolver for that URI.
                    Intent send = new Intent(Intent.ACTION_SEND).setType(activity.getContentResolver().getType(uri))
                            .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    activity.startActivity(Intent.createChooser(send, file.getName()));
                    break;
                }
                case 2:
                    rename(activity, file, onChanged);
                    break;
                case 3:
                    // onChanged runs only when moveToBin reports success.
                    if (RecycleBinManager.Companion.create(activity).moveToBin(file)) onChanged.invoke();
                    break;
                default:
                    break;
            }
        }).show();
    }

    private static void rename(Activity activity, File file, Callback onChanged) {
        EditText input = new EditText(activity);
        input.setText(file.getName());
        new AlertDialog.Builder(activity).setTitle(R.string.docs_rename).setView(input)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    // The typed name is trimmed and kept in the same folder; an existing target
                    // blocks the rename, including the folder itself when the name is blank.
                    File target = new File(file.getParentFile(), input.getText().toString().trim());
                    if (!target.exists() && file.renameTo(target)) onChanged.invoke();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
