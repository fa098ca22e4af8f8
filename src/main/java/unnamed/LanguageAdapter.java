/*
 * Binds language rows from the differ's list into item_language views. Both binding and the item
 * count read differ.list, so the rows change only through differ.submit, which calls
 * notifyDataSetChanged on this adapter. A click passes the bound item to onClick, and gaining
 * focus passes the row's position to onFocus.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.wellenor.fileviewer.pdffiles.opener.R;
import kotlin.jvm.functions.Function1;

/** The language rows: flag, name, native name and a mark; a tap hands the item on, focus the position. */
public final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.Holder> {
    /**
     * Built with this adapter so that each commit of a new list notifies this adapter.
     */
    public final ListDiffer differ = new ListDiffer(this);
    private final Function1<Object, ?> onClick;
    private final Function1<Object, ?> onFocus;

    public LanguageAdapter(Function1<Object, ?> onClick, Function1<Object, ?> onFocus) {
        this.onClick = onClick;
        this.onFocus = onFocus;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        LanguageItem item = differ.list.get(position);
        View row = holder.itemView;
        ((ImageView) row.findViewById(R.id.ivFlag)).setImageResource(item.flagRes);
        ((TextView) row.findViewById(R.id.tvLanguageName)).setText(item.name);
        ((TextView) row.findViewById(R.id.tvNativeName)).setText(item.nativeName);
        ((RadioButton) row.findViewById(R.id.rbSelected)).setChecked(item.selected);
        // Both listeners are replaced on every bind, so a recycled row reports only the item it
        // was bound to most recently.
        row.setOnClickListener(v -> onClick.invoke(item));
        row.setOnFocusChangeListener((v, hasFocus) -> {
            // Losing focus reports nothing; position is the one captured when the row was last
            // bound.
            if (hasFocus) onFocus.invoke(position);
        });
    }

    @Override
    public int getItemCount() {
        return differ.list.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
