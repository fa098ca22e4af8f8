package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/** Inflates a layout and wraps it in its binding (the documents layout is the one bound). */
public final class BindingInflater {
    private BindingInflater() {
    }

    public static Object inflate(LayoutInflater inflater, int layout, ViewGroup parent) {
        return new LayoutFragmentDocumentsBinding(inflater.inflate(layout, parent, false));
    }
}
