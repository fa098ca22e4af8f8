package unnamed;

import android.content.Intent;
import com.wellenor.fileviewer.pdffiles.opener.activity_reader.ViewFiles_Activity_Read_module;
import com.wellenor.fileviewer.pdffiles.opener.activity_doc_search.DocumentsActivity_search_module;
import java.io.File;
import java.util.List;

/** Gets one item (a tapped file, or a reloaded list); the kind says what the screen does with it. */
public final class ItemListener {
    private final Object owner;
    private final int kind;

    public ItemListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void onItem(Object item) {
        DocumentsActivity_search_module activity = (DocumentsActivity_search_module) owner;
        switch (kind) {
            case 10: // documents: a tapped file opens in the reader
                activity.startActivity(new Intent(activity, ViewFiles_Activity_Read_module.class)
                        .putExtra("path", ((File) item).getPath()).putExtra("name", ((File) item).getName()));
                break;
            case 0: // documents: a row's options
                activity.onFileAction(((File) item).getPath(), null);
                break;
            case 1: // documents: long click started the selection
                activity.updateSelectionHeader();
                break;
            case 2: // documents: the pdf list was reloaded
            case 3: // documents: the other lists were reloaded
                activity.files = (List) item;
                activity.loadFiles(activity.files);
                break;
            default:
                break;
        }
    }
}
