package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import com.wellenor.fileviewer.pdffiles.opener.activity_doc_search.DocumentsActivity_search_module;
import com.wellenor.fileviewer.pdffiles.opener.activity_doc_search.Change_Languages;

/** The screens' search boxes: kind 0 refilters the language list as typed, keeping its position; kind 1 filters the documents by name. */
public final class SearchTextWatcher implements TextWatcher {
    private final int kind;
    private final Object owner;

    public SearchTextWatcher(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (kind) {
            case 0:
                Change_Languages screen = (Change_Languages) owner;
                screen.searchQuery = s.toString();
                screen.filterLanguages(screen.searchQuery, true);
                break;
            case 1: // documents: filter the files by name
                ((DocumentsActivity_search_module) owner).adapter.filter(s.toString());
                break;
            default:
                break;
        }
    }
}
