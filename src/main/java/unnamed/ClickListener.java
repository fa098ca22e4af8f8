package unnamed;

import android.view.View;
import android.widget.PopupMenu;
import com.wellenor.fileviewer.pdffiles.opener.R;
import com.wellenor.fileviewer.pdffiles.opener.file_manager_module.file_manager_recyclebin.RecycleBinActivity;

/** The recycle bin screen's buttons, one kind each. */
public final class ClickListener implements View.OnClickListener {
    private final RecycleBinActivity activity;
    private final int kind;

    public ClickListener(RecycleBinActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        RecycleBinActivity a = activity;
        switch (kind) {
            case 0: // select all, or deselect all when all are selected
                if (a.displayedItems.stream().allMatch(item -> a.selectedIds.contains(item.getId()))) {
                    a.clearSelection();
                } else {
                    a.displayedItems.forEach(item -> a.selectedIds.add(item.getId()));
                    a.updateToolbars();
                    a.updateAdapter();
                }
                break;
            case 1: { // the overflow menu: the seven sort orders (ids 0-6), then list and grid (ids 7, 8)
                PopupMenu popup = new PopupMenu(a, v);
                String[] labels = a.getResources().getStringArray(R.array.recycle_bin_menu);
                for (int i = 0; i < labels.length; i++) {
                    popup.getMenu().add(0, i, i, labels[i]).setCheckable(true).setChecked(
                            i == a.uiPrefs.getSortOrder().ordinal() || i == 7 + a.uiPrefs.getViewMode().ordinal());
                }
                popup.setOnMenuItemClickListener(item -> {
                    int id = item.getItemId();
                    if (id < 7) {
                        a.uiPrefs.setSortOrder(UiPrefs.SortOrder.values()[id]);
                    } else {
                        a.uiPrefs.setViewMode(ViewMode.values()[id - 7]);
                        a.updateLayoutManager();
                    }
                    a.refreshList();
                    return true;
                });
                a.overflowMenu = popup;
                popup.show();
                break;
            }
            case 2:
            case 3:
                a.showClearAllDialog();
                break;
            case 4:
                a.recycleBinManager.restore(a.selectedIds);
                a.selectedIds.clear();
                a.refreshList();
                break;
            case 5:
                a.recycleBinManager.delete(a.selectedIds);
                a.selectedIds.clear();
                a.refreshList();
                break;
            case 6:
                a.displayedItems.stream().filter(item -> a.selectedIds.contains(item.getId())).findFirst()
                        .ifPresent(new RecycleBinCallback(a, 5));
                break;
            case 7:
                a.onBackPressed();
                break;
            case 8:
                a.clearSelection();
                break;
        }
    }
}
