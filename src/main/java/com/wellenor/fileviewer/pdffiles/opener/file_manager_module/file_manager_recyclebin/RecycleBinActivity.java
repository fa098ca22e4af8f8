/*
 * Shows the recycle bin: items are loaded from RecycleBinManager for the current folder, sorted by
 * the saved sort order and handed to RecycleBinAdapter together with the set of selected ids.
 * onCreate binds the views, builds the adapter and listeners, then runs refreshList. Selection
 * changes go through toggleSelection or clearSelection, which rebuild the toolbars and push the
 * list and selection to the adapter again. refreshList also sets the title, the clear-all buttons
 * and the banner ad, which is created at most once. A null currentFolderId means the root listing,
 * and only the root allows selection mode and clear-all.
 */
package com.wellenor.fileviewer.pdffiles.opener.file_manager_module.file_manager_recyclebin;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellenor.fileviewer.pdffiles.opener.R;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.AppServices;
import unnamed.EmptyLists;
import unnamed.CollectionUtils;
import unnamed.AdBannerView;
import unnamed.AlertDialogBuilder;
import unnamed.BackPressCallback;
import unnamed.ErrorUtils;
import unnamed.ClearAllListener;
import unnamed.WindowInsets;
import unnamed.RecycleBinItem;
import unnamed.SortWrapper;
import unnamed.ClickListener;
import unnamed.LayoutChangeListener;
import unnamed.RecycleBinCallback;
import unnamed.UiPrefs;
import unnamed.ActionRunnable;
import unnamed.PendingQueue;
import unnamed.RecycleBinAdapter;
import unnamed.ItemCallback;
import unnamed.ScreenProtector;
import unnamed.SortKeyComparator;
import unnamed.RecycleBinManager;
import unnamed.ViewMode;
import unnamed.InsetsListener;
import unnamed.AdUtils;
import unnamed.SortKey;
import unnamed.StartupUtils;
import unnamed.Comparators;
import unnamed.MathUtils;
import unnamed.AppCleaner;
import unnamed.BaseActivity;

/**
 * Activity for deleted files/folders (trash) management.
 */
public final class RecycleBinActivity extends BaseActivity {

    public static final int UNSET_VALUE = 0;


    /**
     * View references bound in onCreate; refreshList and the toolbar methods use them without null
     * checks, so those methods must not run before onCreate has bound them.
     */
    public FrameLayout headerHost;
    public LinearLayout normalToolbar;
    public LinearLayout selectionToolbar;
    public TextView toolbarTitle;
    public LinearLayout normalClearAll;
    public LinearLayout selectionClearAll;

    public AdBannerView bannerAd;
    /**
     * Set to true the first time refreshList creates the banner and never reset, so a later
     * refresh cannot create a second banner even after releaseBannerAd has cleared bannerAd.
     */
    public boolean bannerLoaded;
    public RecyclerView listView;
    public TextView emptyView;
    public LinearLayout bottomActions;
    public TextView selectionCountText;
    public TextView selectAllButton;
    public View bannerSection;
    public FrameLayout adViewContainer;

    /**
     * Created in onCreate before the adapter, which receives it; its lock guards the stats reads
     * in refreshList and updateClearAllVisibility.
     */
    public RecycleBinManager recycleBinManager;

    /**
     * Source of the view mode (grid or list) and the sort order read on every refresh.
     */
    public UiPrefs uiPrefs;

    /**
     * Null means the root of the bin; isRootFolder and the title logic in refreshList depend on
     * this.
     */
    public String currentFolderId;

    /**
     * When non-empty, overrides the folder title with the last segment of this path.
     */
    public String currentFolderPath;

    public RecycleBinAdapter adapter;

    /**
     * Lightweight selection - stores only IDs, not full objects.
     */
    public final LinkedHashSet<String> selectedIds = new LinkedHashSet<>();

    /**
     * The last sorted list given to the adapter; updateAdapter reuses it without reloading, and
     * the select-all label is checked against it.
     */
    public List<RecycleBinItem> displayedItems = EmptyLists.EMPTY;

    public int savedPosition;

    /**
     * Dismissed and dropped in onPause so a popup never stays open across a pause.
     */
    public PopupMenu overflowMenu;

    /**
     * While it is not empty, the back callback stays enabled even with no selection.
     */
    public final PendingQueue pendingItems = new PendingQueue();

    /**
     * Enabled only while there is a selection or pending items, so back presses are intercepted
     * only in those states.
     */
    public final BackPressCallback backPressedCallback = new BackPressCallback(13, this);

    // ==================================================================================
    // LIFECYCLE
    // ==================================================================================

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Both run before super.onCreate, so they take effect before the base activity's own
        // setup.
        StartupUtils.ensureStartupPermissions();
        ScreenProtector.applyActivitySecurity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lay_activity_recycle_bin);

        recycleBinManager = RecycleBinManager.Companion.create(this);
        uiPrefs = new UiPrefs(this);
        headerHost = findViewById(R.id.recycle_header_host);
        normalToolbar = findViewById(R.id.recycle_bin_toolbar);
        selectionToolbar = findViewById(R.id.recycle_selection_toolbar);
        toolbarTitle = findViewById(R.id.recycle_toolbar_title);
        normalClearAll = findViewById(R.id.recycle_normal_clear_all);
        selectionClearAll = findViewById(R.id.recycle_selection_clear_all);

        listView = findViewById(R.id.recycle_bin_list);
        emptyView = findViewById(R.id.recycle_bin_empty);
        bottomActions = findViewById(R.id.recycle_bottom_actions);
        selectionCountText = findViewById(R.id.recycle_selection_count);
        selectAllButton = findViewById(R.id.recycle_btn_select_all);
        bannerSection = findViewById(R.id.recycle_banner_include);
        adViewContainer = bannerSection.findViewById(R.id.ad_view_container);


        // The adapter needs the manager, so it is built only after the manager exists.
        adapter = new RecycleBinAdapter(
                recycleBinManager,
                new ItemCallback(20, this),
                new RecycleBinCallback(this, 3),
                new RecycleBinCallback(this, 4),
                new RecycleBinCallback(this, 5)
        );

        listView.setAdapter(adapter);
        // Must follow setAdapter and uiPrefs creation, since it reads the view mode and sets the
        // manager on listView.
        updateLayoutManager();

        findViewById(R.id.recycle_btn_back).setOnClickListener(new ClickListener(this, 7));
        findViewById(R.id.recycle_btn_close_selection).setOnClickListener(new ClickListener(this, 8));
        selectAllButton.setOnClickListener(new ClickListener(this, 0));
        findViewById(R.id.recycle_btn_overflow).setOnClickListener(new ClickListener(this, 1));
        normalClearAll.setOnClickListener(new ClickListener(this, 2));
        selectionClearAll.setOnClickListener(new ClickListener(this, 3));

        findViewById(R.id.recycle_action_restore).setOnClickListener(new ClickListener(this, 4));
        findViewById(R.id.recycle_action_delete).setOnClickListener(new ClickListener(this, 5));
        findViewById(R.id.recycle_action_properties).setOnClickListener(new ClickListener(this, 6));

        View rootView = findViewById(R.id.recycle_bin_root);
        // requestApplyInsets forces a first insets pass so the listener runs right away instead of
        // waiting for a later change.
        WindowInsets.setOnApplyListener(rootView, new InsetsListener(18, this));
        rootView.requestApplyInsets();

        // Registered with the activity as lifecycle owner, so the dispatcher drops it when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
        // Runs last because it touches the adapter, every bound view and the back callback.
        refreshList();
    }

    @Override
    public final void onPause() {
        if (overflowMenu != null) {
            overflowMenu.dismiss();
        }
        overflowMenu = null;
        // A plain pause keeps the banner; it is released only when the activity is finishing or
        // being recreated. onDestroy releases it again, and that second call returns at once
        // because bannerAd is already null.
        if (isFinishing() || isChangingConfigurations()) {
            releaseBannerAd();
            AppServices.INSTANCE.getAdManager();
            AppCleaner.cleanup();
        }
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        releaseBannerAd();
        AppServices.INSTANCE.getAdManager();
        AppCleaner.cleanup();
        super.onDestroy();
    }

    public final void updateLayoutManager() {
        if (uiPrefs.getViewMode() == ViewMode.GRID) {
            // Columns are screen width divided by a 108dp cell, clamped to 3..6. At density 2.75 a
            // cell is 297px, so 1080px gives 3 columns; at density 2 on a 2560px screen a cell is
            // 216px, giving 11, which is clamped to 6.
            int itemWidthDp = 108;
            int itemWidthPx = (int) (itemWidthDp * getResources().getDisplayMetrics().density);
            int columnCount = getResources().getDisplayMetrics().widthPixels / itemWidthPx;
            columnCount = MathUtils.clamp(columnCount, 3, 6);
            listView.setLayoutManager(new GridLayoutManager(this, columnCount));
        } else {
            listView.setLayoutManager(new LinearLayoutManager(this));
        }
    }

    // ==================================================================================
    // SELECTION LOGIC
    // ==================================================================================

    /**
     * Toggle selection for an item by ID.
     */
    public final void toggleSelection(String itemId) {
        // Flips membership; the LinkedHashSet holds no duplicates and keeps ids in the order they
        // were selected.
        if (selectedIds.contains(itemId)) {
            selectedIds.remove(itemId);
        } else {
            selectedIds.add(itemId);
        }
        // Removing the last id goes through clearSelection, so leaving selection mode takes the
        // same path as an explicit cancel.
        if (selectedIds.isEmpty()) {
            clearSelection();
        } else {
            updateToolbars();
            updateAdapter();
        }
    }

    public final void clearSelection() {
        selectedIds.clear();
        updateToolbars();
        updateAdapter();
    }

    public final boolean hasSelection() {
        return !selectedIds.isEmpty();
    }

    /**
     * Only the folder id decides this; a set path with a null id still counts as root.
     */
    public final boolean isRootFolder() {
        return currentFolderId == null;
    }

    public final void updateAdapter() {
        adapter.update(displayedItems, selectedIds, uiPrefs.getViewMode(), hasSelection(), isRootFolder());
    }

    // ==================================================================================
    // DATA LOADING
    // ==================================================================================

    public final void refreshList() {
        // Loads only the current folder's items; sorting happens here, not in the manager.
        List<RecycleBinItem> items = recycleBinManager.loadItems(currentFolderId, currentFolderPath);

        List<RecycleBinItem> sorted;
        // Seven sort orders map to comparators by ordinal; any other ordinal is reported and the
        // method returns early, leaving the list, adapter, title and banner as they were.
        switch (uiPrefs.getSortOrder().ordinal()) {
            case 0 -> sorted = CollectionUtils.sortedWith(items, Comparators.chain(
                    new SortKeyComparator(4),
                    new SortKeyComparator(5)));
            case 1 -> sorted = CollectionUtils.sortedWith(items, new SortWrapper(11, new SortKey(3)));
            case 2 -> sorted = CollectionUtils.sortedWith(items, new SortKey(6));
            case 3 -> sorted = CollectionUtils.sortedWith(items, new SortKey(5));
            case 4 -> sorted = CollectionUtils.sortedWith(items, new SortWrapper(12, new SortKey(4)));
            case 5 -> sorted = CollectionUtils.sortedWith(items, new SortWrapper(10, new SortKey(2)));
            case 6 -> sorted = CollectionUtils.sortedWith(items, Comparators.chain(
                    new SortKeyComparator(6),
                    new SortKeyComparator(7),
                    new SortKeyComparator(8)));
            default -> {
                ErrorUtils.report();
                return;
            }
        }

        displayedItems = sorted;
        adapter.update(sorted, selectedIds, uiPrefs.getViewMode(), hasSelection(), isRootFolder());

        // Exactly one of the empty message and the list is visible.
        boolean empty = displayedItems.isEmpty();
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        listView.setVisibility(empty ? View.GONE : View.VISIBLE);

        String title;
        if (isRootFolder()) {
            title = getString(R.string.recycle_bin_title);
        } else {
            // The folder's name comes from a fresh root listing, matched by id; if there is no
            // match or the name is null, the bin title is used.
            RecycleBinItem folder = recycleBinManager.loadItems(null, null).stream()
                    .filter(item -> Objects.equals(item.getId(), currentFolderId))
                    .findFirst()
                    .orElse(null);
            title = folder != null ? folder.getName() : null;
            if (title == null) {
                title = getString(R.string.recycle_bin_title);
            }
            // A non-empty path wins over both, e.g. a path ending in "/Photos" gives the title
            // "Photos".
            if (currentFolderPath != null && !currentFolderPath.isEmpty()) {
                title = new File(currentFolderPath).getName();
            }
        }
        toolbarTitle.setText(title);

        updateClearAllVisibility();
        updateToolbars();

        int itemCount;
        // Counts come from the manager's stats under its lock rather than from displayedItems, so
        // inside a folder the banner decision follows the whole bin.
        synchronized (recycleBinManager.lock) {
            itemCount = recycleBinManager.getStats().getItems().size();
        }
        // Four cases: no items hides the banner; the first non-empty refresh creates the banner
        // and watches its layout; later refreshes show a live banner; a released banner only gets
        // a padding update.
        if (itemCount == 0) {
            bannerSection.setVisibility(View.GONE);
            updateBottomActionsPadding();
        } else if (!bannerLoaded) {
            bannerLoaded = true;
            bannerAd = AdUtils.createBanner(this, bannerSection, adViewContainer, new RecycleBinCallback(this, 0), 48);
            bannerSection.addOnLayoutChangeListener(new LayoutChangeListener(4, this));
        } else if (bannerAd != null) {
            bannerSection.setVisibility(View.VISIBLE);
            adViewContainer.setVisibility(View.VISIBLE);
            updateBottomActionsPadding();
        } else {
            updateBottomActionsPadding();
        }

        backPressedCallback.setEnabled(hasSelection() || !pendingItems.isEmpty());

        // Runs after every branch, so the padding is refreshed even when a branch above already
        // queued it.
        updateBottomActionsPadding();
    }

    // ==================================================================================
    // BANNER
    // ==================================================================================

    public final void updateBottomActionsPadding() {
        // Posted to the view's queue so the padding work runs after the visibility changes made in
        // the current pass are applied.
        bottomActions.post(new ActionRunnable(4, this));
    }

    public final void releaseBannerAd() {
        // The field is cleared before any cleanup, so a repeat call from onPause or onDestroy
        // returns right here.
        if (bannerAd == null) return;
        AdBannerView ref = bannerAd;
        bannerAd = null;
        // Drops the banner from the shared AdUtils registries under their lock; owner entries are
        // matched by identity on the value.
        synchronized (AdUtils.LOCK) {
            AdUtils.activeBanners.remove(ref);
            Iterator<? extends Map.Entry<?, ?>> it =
                    AdUtils.bannerOwners.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<?, ?> e = it.next();
                if (e.getValue() == ref) it.remove();
            }
        }
        // Detaches the view from its parent before destroying it; any exception is only logged, so
        // onPause and onDestroy still reach their super calls.
        try {
            ViewParent p = ref.getParent();
            if (p instanceof ViewGroup) {
                ((ViewGroup) p).removeView(ref);
            }
            ref.destroy();
        } catch (Exception e) {
            Log.e("GmaBannerAds", "banner release failed", e);
        }
    }

    // ==================================================================================
    // UI UPDATES
    // ==================================================================================

    public final void updateClearAllVisibility() {
        boolean isRoot = isRootFolder();

        ImageButton overflowBtn = findViewById(R.id.recycle_btn_overflow);
        // The overflow button is hidden during selection and shown otherwise.
        overflowBtn.setVisibility(hasSelection() ? View.GONE : View.VISIBLE);

        boolean hasRecycleBinItems;
        synchronized (recycleBinManager.lock) {
            hasRecycleBinItems = recycleBinManager.getStats().getItems().size() > 0;
        }
        // Clear-all needs the root view and a non-empty bin; the selection flag decides which
        // toolbar's copy of the button shows.
        boolean shouldShowClearAll = isRoot && hasRecycleBinItems;

        normalClearAll.setVisibility(shouldShowClearAll && !hasSelection() ? View.VISIBLE : View.GONE);
        selectionClearAll.setVisibility(shouldShowClearAll && hasSelection() ? View.VISIBLE : View.GONE);
    }

    public final void updateToolbars() {
        // Selection mode requires both a selection and the root folder; inside a folder the normal
        // toolbar stays even if ids are selected.
        boolean isSelectionMode = hasSelection() && isRootFolder();

        normalToolbar.setVisibility(isSelectionMode ? View.GONE : View.VISIBLE);
        selectionToolbar.setVisibility(isSelectionMode ? View.VISIBLE : View.GONE);

        if (isSelectionMode) {
            int count = selectedIds.size();
            selectionCountText.setText(
                    getString(R.string.recycle_bin_selected_count, count));

            selectAllButton.setVisibility(View.VISIBLE);
            // False for an empty list; otherwise each displayed id must be selected. With 3 items
            // shown and all 3 ids selected the button reads deselect all; ids that are not
            // displayed do not count.
            boolean allSelected = !displayedItems.isEmpty() && displayedItems.stream()
                    .allMatch(item -> selectedIds.contains(item.getId()));
            selectAllButton.setText(allSelected
                    ? getString(R.string.recycle_bin_deselect_all)
                    : getString(R.string.recycle_bin_select_all));
        } else {
            selectAllButton.setVisibility(View.GONE);
        }

        bottomActions.setVisibility(isSelectionMode ? View.VISIBLE : View.GONE);

        View propertiesBtn = findViewById(R.id.recycle_action_properties);
        propertiesBtn.setVisibility(View.VISIBLE);
        // Properties works only with exactly one selected item; otherwise it is dimmed to 0.38
        // alpha and both clicks and enabled state are turned off.
        boolean canEnable = selectedIds.size() == 1;
        propertiesBtn.setAlpha(canEnable ? 1f : 0.38f);
        propertiesBtn.setClickable(canEnable);
        propertiesBtn.setEnabled(canEnable);

        updateClearAllVisibility();

        // Kept in step here as well as in refreshList, since selection changes do not pass through
        // refreshList.
        backPressedCallback.setEnabled(hasSelection() || !pendingItems.isEmpty());

        updateBottomActionsPadding();

        View rootLayout = findViewById(R.id.recycle_bin_root);
        // Reapplies insets after toolbar and bottom bar visibility change, so the insets listener
        // runs again for the new layout.
        rootLayout.requestApplyInsets();
    }

    // ==================================================================================
    // ACTIONS
    // ==================================================================================

    public final void showClearAllDialog() {
        // Registers the activity with the ad manager before the dialog is shown.
        AppServices.INSTANCE.getAdManager().register(this);
        AlertDialogBuilder builder = new AlertDialogBuilder(this, 0);
        builder.setTitle(R.string.recycle_bin_empty_bin);
        builder.setMessage(R.string.recycle_bin_empty_confirm);
        // Only the positive button acts; cancel has no listener, so it just dismisses the dialog.
        builder.setPositiveButton(R.string.recycle_bin_clear_all, new ClearAllListener(1, this))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
