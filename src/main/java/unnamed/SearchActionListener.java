package unnamed;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

/** The search box's keyboard action moves focus to the first language row. */
public final class SearchActionListener implements TextView.OnEditorActionListener {
    private final ViewGroup list;

    public SearchActionListener(ViewGroup list) {
        this.list = list;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return ViewPostTask.focusFirst(list);
    }
}
