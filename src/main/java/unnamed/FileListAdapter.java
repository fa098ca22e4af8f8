/*
 * Keeps the full file list apart from the filtered rows, so a new query refilters without
 * reloading. Rows read the selection and selectionMode when bound, which is why each change
 * redraws the whole list. Taps, long presses and the options icon go to three ItemListeners and
 * selection counts go to a SelectionListener; all four must be set before rows are touched.
 */
package unnamed;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.wellenor.fileviewer.pdffiles.opener.R;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The documents list: one row per file, filtered by name. A long click starts selection mode, in
 * which a tap toggles the row; the selection is kept as file paths.
 */
public final class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.Holder> {
    public boolean selectionMode;
    public final ArrayList<String> selectedItems = new ArrayList<>();
    public ItemListener itemClickListener, optionsListener, longClickListener;
    public SelectionListener selectionListener;
    private final Context context;
    private final List<File> all = new ArrayList<>();
    /**
     * shown is a subset of all in the same order, and row positions index into shown.
     */
    private final List<File> shown = new ArrayList<>();

    public FileListAdapter(Context context, String source) {
        this.context = context;
    }

    /** Shows the files whose names hold the query. */
    public void setFiles(List<File> files, String query) {
        all.clear();
        all.addAll(files);
        filter(query);
    }

    public void filter(String query) {
        // Matching is a case-insensitive substring test on the name; a blank query keeps every
        // file, and " PDF " matches report.pdf.
        String q = query.trim().toLowerCase(Locale.ROOT);
        shown.clear();
        for (File f : all) {
            if (f.getName().toLowerCase(Locale.ROOT).contains(q)) shown.add(f);
        }
        notifyDataSetChanged();
    }

    public boolean isAllSelected() {
        // Compares counts only; an empty list never counts as all selected.
        return !shown.isEmpty() && selectedItems.size() == shown.size();
    }

    public void selectAll(boolean select) {
        // Cleared first so that repeated calls don't duplicate paths.
        selectedItems.clear();
        if (select) for (File f : shown) selectedItems.add(f.getPath());
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_document_file, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        File file = shown.get(position);
        String path = file.getPath();
        holder.name.setText(file.getName());
        holder.details.setText(Formatter.formatShortFileSize(context, file.length()));
        // Every bind sets both states, since recycled rows still carry the previous file's look.
        holder.check.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        holder.check.setActivated(selectedItems.contains(path));
        holder.itemView.setOnClickListener(v -> {
            if (!selectionMode) {
                itemClickListener.onItem(file);
                return;
            }
            // Toggles the row: remove succeeds for a selected path, and an unselected path is
            // added instead.
            if (!selectedItems.remove(path)) selectedItems.add(path);
            notifyDataSetChanged();
            selectionListener.onSelectionChanged(selectedItems.size());
        });
        holder.itemView.setOnLongClickListener(v -> {
            // Only the first long press enters selection mode with that row selected; later long
            // presses change nothing here but still reach the listener.
            if (!selectionMode) {
                selectionMode = true;
                selectedItems.add(path);
                notifyDataSetChanged();
            }
            longClickListener.onItem(file);
            return true;
        });
        holder.options.setOnClickListener(v -> optionsListener.onItem(file));
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    /** One file row. */
    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView name, details;
        final ImageView check, options;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.fileName);
            details = view.findViewById(R.id.fileDetails);
            check = view.findViewById(R.id.fileCheck);
            options = view.findViewById(R.id.fileOptions);
        }
    }
}
