package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import com.wellenor.fileviewer.pdffiles.opener.activity_doc_search.DocumentsActivity_search_module;

/** A no-argument callback; the kind says what it does. */
public final class Callback {
    private final Object owner;
    private final int kind;

    public Callback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void invoke() {
        DocumentsActivity_search_module activity = (DocumentsActivity_search_module) owner;
        switch (kind) {
            case 0: // documents: ask for all-files access in the settings
                activity.resultLauncher.launch(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + activity.getPackageName())), null);
                break;
            case 1: // documents: storage access is there, list the files
                activity.loadFiles(activity.files);
                break;
            case 5: // documents: a file action changed the files
                activity.showLoadingAndReload();
                break;
            default:
                break;
        }
    }
}
