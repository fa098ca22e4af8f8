/*
 * Handles the recycle bin screen's buttons, one action per kind: select or deselect all, the sort
 * and view menu, clear all, restore or delete the selection, open the first selected item, back,
 * and leave the selection. The selection lives in the screen's selectedIds. Restore and delete
 * empty it and refresh the list so the view matches the bin.
 */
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
        switch (kind) {
            case 0: // select all, or deselect all when all are selected
                // Only displayed items are checked. If every one's id is selected the selection is
                // cleared; otherwise each displayed id is added, keeping any already selected. An
                // empty list counts as all selected, since allMatch is true on an empty stream.
                if (activity.displayedItems.stream().allMatch(item -> activity.selectedIds.contains(item.getId()))) {
                    activity.clearSelection();
                } else {
                    activity.displayedItems.forEach(item -> activity.selectedIds.add(item.getId()));
                    activity.updateToolbars();
                    activity.updateAdapter();
                }
                break;
            case 1: { // the overflow menu: the seven sort orders (ids 0-6), then list and grid (ids 7, 8)
                PopupMenu popup = new PopupMenu(activity, v);
                String[] labels = activity.getResources().getStringArray(R.array.recycle_bin_menu);
                for (int i = 0; i < labels.length; i++) {
                    // Item ids equal label positions. The sort entry whose index equals the
                    // current order's ordinal is checked, and so is the view entry at 7 plus the
                    // view mode's ordinal; for example, ordinal 1 checks id 8.
                    popup.getMenu().add(0, i, i, labels[i]).setCheckable(true).setChecked(
                            i == activity.uiPrefs.getSortOrder().ordinal() || i == 7 + activity.uiPrefs.getViewMode().ordinal());
                }
                popup.setOnMenuItemClickListener(item -> {
                    int id = item.getItemId();
                    // Ids below 7 index SortOrder directly, and higher ids pick ViewMode by id
                    // minus 7. Only a view change needs a new layout manager; both kinds of choice
                    // then refresh the list.
                    if (id < 7) {
                        activity.uiPrefs.setSortOrder(UiPrefs.SortOrder.values()[id]);
                    } else {
                        activity.uiPrefs.setViewMode(ViewMode.values()[id - 7]);
                        activity.updateLayoutManager();
                    }
                    activity.refreshList();
                    return true;
                });
                activity.overflowMenu = popup;
                popup.show();
                break;
            }
            case 2:
            // Both clear-all buttons open the same confirmation; the bin is emptied only by its
            // confirm button.
            case 3:
                activity.showClearAllDialog();
                break;
            case 4:
                // Restore and delete both act on the selected ids, then empty the selection and
                // refresh so the handled items leave the list.
                activity.recycleBinManager.restore(activity.selectedIds);
                activity.selectedIds.clear();
                activity.refreshList();
                break;
            case 5:
                activity.recycleBinManager.delete(activity.selectedIds);
                activity.selectedIds.clear();
                activity.refreshList();
                break;
            case 6:
                // Only the first displayed item that is selected goes to the recycle bin callback
                // of kind 5; with nothing selected, nothing happens.
                activity.displayedItems.stream().filter(item -> activity.selectedIds.contains(item.getId())).findFirst()
                        .ifPresent(new RecycleBinCallback(activity, 5));
                break;
            case 7:
                activity.onBackPressed();
                break;
            case 8:
                activity.clearSelection();
                break;
        }
    }
}
