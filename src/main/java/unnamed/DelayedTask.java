package unnamed;

import com.wellenor.fileviewer.pdffiles.opener.activity_doc_search.DocumentsActivity_search_module;

/** A task a screen posts to its main thread; the kind says what it does. */
public final class DelayedTask implements Runnable {
    private final Object owner;
    private final int kind;

    public DelayedTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        DocumentsActivity_search_module activity = (DocumentsActivity_search_module) owner;
        switch (kind) {
            case 0: // documents: on resume the header follows the selection
                activity.updateSelectionHeader();
                break;
            case 1: // documents: list the files again
                activity.loadFiles(activity.files);
                break;
            default:
                break;
        }
    }
}
