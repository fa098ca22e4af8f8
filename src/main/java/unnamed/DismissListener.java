package unnamed;

import com.wellenor.fileviewer.pdffiles.opener.activity_doc_search.DocumentsActivity_search_module;

/** Told when a dialog goes; the kind says what the screen does then. */
public final class DismissListener {
    private final int kind;
    private final Object owner;

    public DismissListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public void onDismiss(Object dialog) {
        switch (kind) {
            case 23: { // documents: the storage access dialog
                DocumentsActivity_search_module activity = (DocumentsActivity_search_module) owner;
                if (StorageAccessChecker.hasAllFilesAccess()) {
                    activity.onPermissionGranted.invoke();
                } else if (((PermissionDialog) dialog).allowed) {
                    activity.storageCallback.invoke();
                }
                break;
            }
            default:
                break;
        }
    }
}
