package unnamed;

import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import com.wellenor.fileviewer.pdffiles.opener.activity_doc_search.DocumentsActivity_search_module;
import com.wellenor.fileviewer.pdffiles.opener.compression_module.activities.Compression_Activity;
import java.util.ArrayList;

/** The screens' click listeners; the kind says which view's click it is. */
public final class ClickAction implements View.OnClickListener {
    private final Object owner;
    private final int kind;

    public ClickAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        DocumentsActivity_search_module a = (DocumentsActivity_search_module) owner;
        switch (kind) {
            case 0: // documents: zip tab
                a.selectTab(7, ".zip", new ArrayList<>());
                break;
            case 1: // documents: others tab
                a.selectTab(9, "others", new ArrayList<>());
                break;
            case 2: // documents: 7z tab
                a.selectTab(8, ".7z", new ArrayList<>());
                break;
            case 3: // documents: search icon puts the cursor in the search bar
                a.getBinding().searchBar.searchInput.requestFocus();
                break;
            case 4: // documents: toolbar back
                a.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 5: // documents: the selected files go to the compression screen
                a.startActivity(new Intent(a, Compression_Activity.class).putStringArrayListExtra("filepaths",
                        new ArrayList<>(a.adapter.selectedItems)));
                break;
            case 6: // documents: select all / deselect all
                a.adapter.selectAll(!a.adapter.isAllSelected());
                a.updateSelectionHeader();
                break;
            case 7: // documents: voice search, answered in onActivityResult with request code 1
                a.startActivityForResult(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                        .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM), 1);
                break;
            case 8:
                a.selectTab(0, ".pdf", new ArrayList<>());
                break;
            case 9:
                a.selectTab(1, ".doc", new ArrayList<>());
                break;
            case 10:
                a.selectTab(2, ".ppt", new ArrayList<>());
                break;
            case 11:
                a.selectTab(3, ".xls", new ArrayList<>());
                break;
            case 12:
                a.selectTab(4, ".rtf", new ArrayList<>());
                break;
            case 13:
                a.selectTab(5, ".txt", new ArrayList<>());
                break;
            case 14:
                a.selectTab(6, ".rar", new ArrayList<>());
                break;
            default:
                break;
        }
    }
}
