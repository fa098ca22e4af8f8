package unnamed;

import com.wellenor.fileviewer.pdffiles.opener.activity_doc_search.Change_Languages;

/**
 * Runs when the language list has taken a new list (kind 1): the saved list position is restored
 * once; a fill that does not keep the position (the first) scrolls to the marked language.
 */
public final class SubmitCallback implements Runnable {
    private final Change_Languages activity;
    private final boolean keepPosition;

    public SubmitCallback(Change_Languages activity, boolean keepPosition, int kind) {
        this.activity = activity;
        this.keepPosition = keepPosition;
    }

    @Override
    public void run() {
        ListLayoutManager layout = activity.getBinding().languageList.getLayoutManager();
        if (activity.listState != null && !activity.isListRestored) {
            activity.isListRestored = true;
            layout.restoreState(activity.listState);
        } else if (!keepPosition) {
            LanguageAdapter adapter = activity.languageAdapter;
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.differ.list.get(i).selected) layout.scrollToPosition(i);
            }
        }
    }
}
