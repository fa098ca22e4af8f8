/*
 * Forwards a list's selection changes to the screen that owns the list, choosing the handler by
 * kind.
 */
package unnamed;

import com.wellenor.fileviewer.pdffiles.opener.activity_doc_search.DocumentsActivity_search_module;

/** Told when a list's selection changes. */
public final class SelectionListener {
    private final int kind;
    private final Object owner;

    public SelectionListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public void onSelectionChanged(int count) {
        switch (kind) {
            // The count argument is not passed on; updateSelectionHeader is called with no
            // arguments. Any other kind does nothing.
            case 1: // documents: the title shows the count
                ((DocumentsActivity_search_module) owner).updateSelectionHeader();
                break;
            default:
                break;
        }
    }
}
