package unnamed;

import com.wellenor.fileviewer.pdffiles.opener.activity_doc_search.DocumentsActivity_search_module;
import java.util.List;

/** Fills a list off the main thread; the kind says with what. */
public final class LoadFilesTask implements Runnable {
    private final Object owner;
    private final List list;
    private final int kind;

    public LoadFilesTask(Object owner, List list, Object continuation, int kind) {
        this.owner = owner;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8: { // documents: the files of the screen's type found on storage
                DocumentsActivity_search_module activity = (DocumentsActivity_search_module) owner;
                List found = activity.getFilesViewModel().find(activity.fileType);
                list.clear();
                list.addAll(found);
                break;
            }
            default:
                break;
        }
    }
}
