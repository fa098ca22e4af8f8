/*
 * Handles the documents screen's clicks, chosen by the kind given at construction; the owner is
 * always cast to DocumentsActivity_search_module. Most kinds switch the file-type tab, passing a
 * tab index, an extension filter (or "others") and a fresh empty list. The rest focus the search
 * bar, go back, send the selection to compression, toggle select-all or start voice search.
 */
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
        DocumentsActivity_search_module activity = (DocumentsActivity_search_module) owner;
        switch (kind) {
            // Tab indexes run 0 pdf, 1 doc, 2 ppt, 3 xls, 4 rtf, 5 txt, 6 rar, 7 zip, 8 7z and 9
            // others. The kinds do not follow that order: kind 0 is zip and kind 8 is pdf.
            case 0: // documents: zip tab
                activity.selectTab(7, ".zip", new ArrayList<>());
                break;
            case 1: // documents: others tab
                activity.selectTab(9, "others", new ArrayList<>());
                break;
            case 2: // documents: 7z tab
                activity.selectTab(8, ".7z", new ArrayList<>());
                break;
            case 3: // documents: search icon puts the cursor in the search bar
                activity.getBinding().searchBar.searchInput.requestFocus();
                break;
            case 4: // documents: toolbar back
                // Going through the dispatcher lets an enabled back callback act before the screen
                // closes, such as the documents one that clears a selection first.
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 5: // documents: the selected files go to the compression screen
                // The selected paths are copied into a new list under the "filepaths" extra, so
                // the compression screen gets the selection as it stood at the click.
                activity.startActivity(new Intent(activity, Compression_Activity.class).putStringArrayListExtra("filepaths",
                        new ArrayList<>(activity.adapter.selectedItems)));
                break;
            case 6: // documents: select all / deselect all
                // When every item is already selected this deselects all, otherwise it selects
                // all. The header is refreshed afterwards to match.
                activity.adapter.selectAll(!activity.adapter.isAllSelected());
                activity.updateSelectionHeader();
                break;
            case 7: // documents: voice search, answered in onActivityResult with request code 1
                // The recognizer's answer comes back to the screen's own onActivityResult under
                // request code 1, apart from the launcher codes that start at 0x100.
                activity.startActivityForResult(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                        .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM), 1);
                break;
            case 8:
                // Kinds 8 to 14 are the remaining tabs, pdf through rar, in tab index order 0 to
                // 6.
                activity.selectTab(0, ".pdf", new ArrayList<>());
                break;
            case 9:
                activity.selectTab(1, ".doc", new ArrayList<>());
                break;
            case 10:
                activity.selectTab(2, ".ppt", new ArrayList<>());
                break;
            case 11:
                activity.selectTab(3, ".xls", new ArrayList<>());
                break;
            case 12:
                activity.selectTab(4, ".rtf", new ArrayList<>());
                break;
            case 13:
                activity.selectTab(5, ".txt", new ArrayList<>());
                break;
            case 14:
                activity.selectTab(6, ".rar", new ArrayList<>());
                break;
            default:
                break;
        }
    }
}
