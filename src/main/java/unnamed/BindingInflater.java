package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.wellenor.fileviewer.pdffiles.opener.R;

/** Inflates a layout and wraps it in its binding. */
public final class BindingInflater {
    private BindingInflater() {
    }

    public static Object inflate(LayoutInflater inflater, int layout, ViewGroup parent) {
        switch (layout) {
            case R.layout.layout_fragment_documents:
                return new LayoutFragmentDocumentsBinding(inflater.inflate(layout, parent, false));
            default:
                throw new IllegalArgumentException("no binding for layout " + layout);
        }
    }
}
