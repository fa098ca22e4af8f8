/*
 * Binds every catalog format to a cell and tracks the chosen one by id. The screen sets fileCount
 * and hasFolder, then refresh redraws the cells so that the usable ones can change. A click on a
 * usable cell stores its id, tells the listener and redraws.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.wellenor.fileviewer.pdffiles.opener.R;
import java.util.List;

/** The format grid: a cell per catalog format; formats the selection can't go into are disabled. */
public final class FormatAdapter extends RecyclerView.Adapter<FormatAdapter.Holder> {
    public final List<FormatItem> formats = FormatCatalog.all;
    public final FormatClickListener onFormatSelected;
    public int fileCount = 1;
    public boolean hasFolder;
    /**
     * Starts on the first catalog format, GZ.
     */
    public int selectedId = FormatCatalog.all.get(0).id;

    public FormatAdapter(FormatClickListener onFormatSelected) {
        this.onFormatSelected = onFormatSelected;
    }

    /** Single-file formats take exactly one plain file; the others take anything. */
    public boolean supports(FormatItem format) {
        // For example, two files or one folder disable GZ and XZ, while a single plain file
        // enables every format.
        return !format.singleFile || (fileCount == 1 && !hasFolder);
    }

    public FormatItem selectedFormat() {
        for (FormatItem format : formats) {
            if (format.id == selectedId) return format;
        }
        // Falls back to the first format when no id matches.
        return formats.get(0);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_compression_format, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FormatItem format = formats.get(position);
        TextView cell = (TextView) holder.itemView;
        boolean usable = supports(format);
        boolean selected = format.id == selectedId;
        cell.setText(format.label);
        cell.setEnabled(usable);
        cell.setSelected(selected);
        // The disabled look wins over the selected one.
        cell.setBackgroundResource(!usable ? R.color.compression_format_off
                : selected ? R.color.compression_format_selected : R.color.compression_format);
        cell.setOnClickListener(v -> {
            // Checked again at click time, as fileCount or hasFolder may have changed since the
            // cell was bound.
            if (!supports(format)) return;
            selectedId = format.id;
            onFormatSelected.invoke(format);
            refresh();
        });
    }

    @Override
    public int getItemCount() {
        return formats.size();
    }

    /** A format cell. */
    public static final class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
