package unnamed;

import android.os.Handler;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the adapter's list. As with an async differ, the first list is taken at once; a later one
 * is taken on the main thread afterwards, and then the commit callback runs.
 */
public final class ListDiffer {
    private final RecyclerView.Adapter<?> adapter;
    public List<LanguageItem> list = Collections.emptyList();

    public ListDiffer(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    public void submit(List<LanguageItem> newList, Runnable commitCallback) {
        Runnable commit = () -> {
            list = newList;
            adapter.notifyDataSetChanged();
            commitCallback.run();
        };
        if (list.isEmpty()) commit.run();
        else new Handler(Looper.getMainLooper()).post(commit);
    }
}
