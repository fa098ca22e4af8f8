package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import com.wellenor.fileviewer.pdffiles.opener.activity_doc_search.DocumentsActivity_search_module;

/** A search bar's text watcher; the kind says which list it filters. */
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
            case 1: // documents: filter the files by name
                ((DocumentsActivity_search_module) owner).adapter.filter(s.toString());
                break;
            default:
                break;
        }
    }
}
