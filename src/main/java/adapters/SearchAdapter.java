/*
 * Binds a list of found files to rows showing name and path, and keeps a set of selected files
 * that sets each row's activated look. Taps, long clicks and selection counts go out through three
 * settable callbacks. Whenever at least one file is selected, a tap toggles that file instead of
 * calling the item-click callback, so selection mode lasts until the last file is unselected.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.wellenor.fileviewer.pdffiles.opener.R;
import com.wellenor.fileviewer.pdffiles.opener.search_module_models.DataModel;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The search results: one row a file; a long click selects, and while any is selected a tap toggles. */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.Holder> {
    private final List<DataModel> items = new ArrayList<>();
    /**
     * Selection is keyed by path, not position, so it survives updateItems replacing the list; two
     * items with the same path select and unselect together.
     */
    private final Set<String> selected = new HashSet<>();
    private Function1<Object, Unit> itemClickListener;
    private Function1<Object, Unit> longClickListener;
    private Function1<Object, Unit> selectionListener;

    /** screen: the screen the list belongs to. */
    public SearchAdapter(String screen) {
    }

    /** Shows the list (ad rows, by showAds and mode, need the ad network: none here), then onUpdated. */
    public void updateItems(List<DataModel> list, boolean showAds, int mode, Function0<Unit> onUpdated) {
        items.clear();
        items.addAll(list);
        // Rebinds every row, since the new list may differ at any position.
        notifyDataSetChanged();
        onUpdated.invoke();
    }

    public void setItemClickListener(Function1<Object, Unit> listener) {
        itemClickListener = listener;
    }

    public void setLongClickListener(Function1<Object, Unit> listener) {
        longClickListener = listener;
    }

    public void setSelectionListener(Function1<Object, Unit> listener) {
        selectionListener = listener;
    }

    /** Selects or unselects the file and tells the selection listener how many are selected. */
    public void toggleSelection(DataModel item) {
        // remove returns false when the path was not selected, so one call decides add or remove;
        // e.g. selecting a and b, then toggling a, leaves one and the listener gets 1.
        if (!selected.remove(item.path)) selected.add(item.path);
        notifyDataSetChanged();
        if (selectionListener != null) selectionListener.invoke(selected.size());
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        DataModel item = items.get(position);
        holder.name.setText(item.name);
        holder.path.setText(item.path);
        // Set on every bind because recycled rows would otherwise keep an earlier file's state.
        holder.itemView.setActivated(selected.contains(item.path));
        holder.itemView.setOnClickListener(v -> {
            // Checked at click time, so a row bound before selection began still toggles once
            // anything is selected.
            if (!selected.isEmpty()) toggleSelection(item);
            else if (itemClickListener != null) itemClickListener.invoke(item);
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (longClickListener != null) longClickListener.invoke(item);
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView path;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.search_item_name);
            path = view.findViewById(R.id.search_item_path);
        }
    }
}
