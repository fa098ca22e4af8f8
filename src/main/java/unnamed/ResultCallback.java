package unnamed;

import android.view.View;
import com.wellenor.fileviewer.pdffiles.opener.activity_doc_search.DocumentsActivity_search_module;
import java.util.List;

/** Runs on the main thread when a loading task ends, with the list it loaded. */
public final class ResultCallback implements Runnable {
    private final Object owner;
    private final List list;
    private final int kind;

    public ResultCallback(Object owner, List list, int kind) {
        this.owner = owner;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 11: { // documents: the loader gives way to the list
                DocumentsActivity_search_module activity = (DocumentsActivity_search_module) owner;
                activity.adapter.setFiles(list, String.valueOf(activity.getBinding().searchBar.searchInput.getText()));
                activity.getBinding().loadingView.setVisibility(View.GONE);
                activity.getBinding().filesRecycler.setVisibility(View.VISIBLE);
                break;
            }
            default:
                break;
        }
    }
}
