/*
 * Binds recycle bin items to rows or grid cells and routes taps to four callbacks. The screen
 * pushes its whole state through update, which replaces the list, the selection, the layout mode
 * and the flags, then redraws everything. The view type is the mode's ordinal, so a mode change
 * inflates the other layout. A click at the bin root in selection mode toggles the item; otherwise
 * a folder opens and a file shows its properties.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.wellenor.fileviewer.pdffiles.opener.R;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

/**
 * The recycle bin's rows (list) or cells (grid). A click toggles the item while selecting, else opens
 * a folder or shows a file's properties; a long click at the bin's root selects.
 */
public final class RecycleBinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Consumer<RecycleBinItem> onOpenFolder;
    private final Consumer<RecycleBinItem> onLongClick;
    private final Consumer<RecycleBinItem> onToggle;
    private final Consumer<RecycleBinItem> onProperties;
    /**
     * Starts empty so getItemCount is zero before the first update.
     */
    private List<RecycleBinItem> items = EmptyLists.EMPTY;
    /**
     * Holds item ids; a row shows its check mark when its id is in this set.
     */
    private Set<String> selected = Collections.emptySet();
    private ViewMode mode = ViewMode.LIST;
    private boolean selecting;
    private boolean root;

    /**
     * The manager argument is not stored; items arrive only through update.
     */
    public RecycleBinAdapter(RecycleBinManager manager, Consumer<RecycleBinItem> onOpenFolder,
            Consumer<RecycleBinItem> onLongClick, Consumer<RecycleBinItem> onToggle, Consumer<RecycleBinItem> onProperties) {
        this.onOpenFolder = onOpenFolder;
        this.onLongClick = onLongClick;
        this.onToggle = onToggle;
        this.onProperties = onProperties;
    }

    public void update(List<RecycleBinItem> items, Set<String> selected, ViewMode mode, boolean selecting, boolean root) {
        this.items = items;
        this.selected = selected;
        this.mode = mode;
        this.selecting = selecting;
        this.root = root;
        // Every row is rebound, because the selection, the mode or the flags can change for any of
        // them.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one view type at a time, so after a mode change RecyclerView creates
        // holders from the other layout.
        return mode.ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType == ViewMode.GRID.ordinal()
                ? R.layout.item_recycle_bin_grid : R.layout.item_recycle_bin, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecycleBinItem item = items.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.recycle_item_name)).setText(item.getName());
        ((TextView) view.findViewById(R.id.recycle_item_info)).setText(item.getOriginalPath());
        ((ImageView) view.findViewById(R.id.recycle_item_icon)).setImageResource(
                item.isDirectory() ? R.drawable.recycle_ic_folder : R.drawable.recycle_ic_file);
        view.findViewById(R.id.recycle_item_check).setVisibility(selected.contains(item.getId()) ? View.VISIBLE : View.GONE);
        // Toggling needs both flags; in selection mode inside a folder, a click still opens the
        // folder or shows the file's properties.
        view.setOnClickListener(v -> (selecting && root ? onToggle
                : item.isDirectory() ? onOpenFolder : onProperties).accept(item));
        view.setOnLongClickListener(v -> {
            if (root) onLongClick.accept(item);
            // Returning false outside the root leaves the long press unconsumed, and no selection
            // starts there.
            return root;
        });
    }
}
