package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import com.wellenor.fileviewer.pdffiles.opener.R;
import java.io.File;

/** The app's dialogs. */
public final class DialogHelper {
    private DialogHelper() {
    }

    /** A file's actions: open, share, rename, delete (into the recycle bin); onChanged runs after a change. */
    public static void showFileActions(Activity activity, View anchor, String path, ActionCallback callback,
            FilesViewModel viewModel, Callback onChanged) {
        File file = new File(path);
        String[] actions = activity.getResources().getStringArray(R.array.docs_file_actions);
        new AlertDialog.Builder(activity).setTitle(file.getName()).setItems(actions, (d, which) -> {
            switch (which) {
                case 2:
                    rename(activity, file, onChanged);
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
                    File target = new File(file.getParentFile(), input.getText().toString().trim());
                    if (!target.exists() && file.renameTo(target)) onChanged.invoke();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
