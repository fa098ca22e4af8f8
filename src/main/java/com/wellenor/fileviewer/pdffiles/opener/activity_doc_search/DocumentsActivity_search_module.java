/*
 * An Android activity that lists files in format tabs, with a search bar, a multi-select header,
 * TV focus wiring and an optional banner ad. onCreate inflates the binding and maps the "FileType"
 * intent extra to a tab through applyTab. It then attaches the adapter and listeners, and runs the
 * storage permission step that ends in onPermissionGranted or a permission dialog. A tab change
 * goes through selectTab, which clears any selection, restyles the tabs and starts loadFiles on a
 * background dispatcher. selectedTab drives the tab styling and the TV focus target, while
 * headerTitle keeps the title that restoreHeader puts back when selection mode ends.
 */
package com.wellenor.fileviewer.pdffiles.opener.activity_doc_search;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellenor.fileviewer.pdffiles.opener.R;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ResultLauncher;
import unnamed.ScreenSizeUtils;
import unnamed.ResultCallback;
import unnamed.ResourceUtils;
import unnamed.KotlinIntrinsics;
import unnamed.FileListAdapter;
import unnamed.AdPolicy;
import unnamed.ActionCallback;
import unnamed.ThrowUtils;
import unnamed.AdBannerView;
import unnamed.BackPressCallback;
import unnamed.InsetsHelper;
import unnamed.DismissListener;
import unnamed.DialogHost;
import unnamed.BindingInflater;
import unnamed.CompatHelper;
import unnamed.LoadFilesTask;
import unnamed.ActivityCallback;
import unnamed.LayoutFragmentDocumentsBinding;
import unnamed.ClickAction;
import unnamed.SelectionListener;
import unnamed.AdFlags;
import unnamed.ActionHandler;
import unnamed.FeatureFlags;
import unnamed.ItemListener;
import unnamed.DelayedTask;
import unnamed.Callback;
import unnamed.FocusHelper;
import unnamed.FocusRequest;
import unnamed.DeviceUtils;
import unnamed.GridUtils;
import unnamed.PermissionDialog;
import unnamed.ViewUtils;
import unnamed.ReaderAppState;
import unnamed.LauncherContract;
import unnamed.RemoteConfig;
import unnamed.StorageAccessChecker;
import unnamed.MainDispatcher;
import unnamed.ActivityAccessChecker;
import unnamed.SearchState;
import unnamed.AdUtils;
import unnamed.DialogHelper;
import unnamed.BaseActivity;
import unnamed.StoragePermissions;
import unnamed.CoroutineLauncher;
import unnamed.SearchTextWatcher;
import unnamed.ViewVisibility;
import unnamed.TaskContext;
import unnamed.DefaultDispatcher;

public final class DocumentsActivity_search_module extends BaseActivity implements ActionHandler {
	public static final int STABILITY;
	public LayoutFragmentDocumentsBinding binding;
	public FileListAdapter adapter;
	/**
	 * Tab index: 0 pdf, 1 word, 2 ppt, 3 excel, 4 rtf, 5 text, 6 rar, 7 zip, 8 7z, 9 others; any
	 * other value selects no tab. It starts at 0, so selectTab(0, ...) does nothing until another
	 * tab has been applied.
	 */
	public int selectedTab;
	public boolean fromCompressionNotification;
	/**
	 * While true, updateSelectionHeader keeps the toolbar action button disabled, whatever the
	 * selection size.
	 */
	public boolean operationRunning;
	public String bannerAdUnitId;
	public AdBannerView bannerAd;
	public FrameLayout adContainer;
	public SearchState searchState;
	public Callback onPermissionGranted;
	public Callback storageCallback;
	/**
	 * Set from the "FileType" extra in onCreate and by selectTab; onResume compares it to ".pdf"
	 * to pick the reload call.
	 */
	public String fileType = "";
	public List files = new ArrayList<>();
	/**
	 * Toolbar title recorded outside selection mode; restoreHeader writes it back only when it is
	 * non-empty.
	 */
	public String headerTitle = "";
	public final long delayMillis;
	public final ResultLauncher permissionLauncher;
	public final ResultLauncher resultLauncher;

	static {
		STABILITY = 0;
	}

	/**
	 * Both launchers are registered while the activity is being constructed, since AndroidX
	 * requires registerForActivityResult to be called before the activity is started. The
	 * permission launcher is used in onCreate on devices below Android 11.
	 */
	public DocumentsActivity_search_module() {
		this.delayMillis = 300L;
		LauncherContract permissionsContract = new LauncherContract(2);
		this.permissionLauncher = registerForActivityResult(permissionsContract, new ActivityCallback(this, 0));
		LauncherContract resultContract = new LauncherContract(false, 4);
		this.resultLauncher = registerForActivityResult(resultContract, new ActivityCallback(this, 1));
	}

	/**
	 * Does nothing unless DeviceUtils.isTv is true. On TV it makes the toolbar, search bar and
	 * tabs focusable and gives them focus drawables. It then links back button to first visible
	 * tab, that tab to the search input, and the search input and end icon to the file list. With
	 * requestFocus set, it also posts a focus request to one starting view.
	 */
	public final void setupTvFocus(boolean requestFocus) {
		View root = getBinding().rootView;
		View backButton = getBinding().toolbar.backButton;
		Iterable tabs = (Iterable) ThrowUtils.listOf(new TextView[]{getBinding().pdfTab, getBinding().wordTab,
				getBinding().pptTab, getBinding().excelTab, getBinding().rtfTab, getBinding().textTab,
				getBinding().rarTab, getBinding().zipTab, getBinding().sevenZipTab, getBinding().othersTab});
		View searchInput = getBinding().searchBar.searchInput;
		View searchContainer = getBinding().searchBar.searchContainer;
		ImageView startIcon = getBinding().searchBar.startIcon;
		ImageView endIcon = getBinding().searchBar.endIcon;
		RecyclerView rvFiles = getBinding().filesRecycler;

		View focusTarget;
		// The selected tab is the preferred initial focus, for example selectedTab 7 gives zipTab.
		// Any index outside 0–9 falls back to the back button.
		switch (this.selectedTab) {
			case 0:
				focusTarget = getBinding().pdfTab;
				break;
			case 1:
				focusTarget = getBinding().wordTab;
				break;
			case 2:
				focusTarget = getBinding().pptTab;
				break;
			case 3:
				focusTarget = getBinding().excelTab;
				break;
			case 4:
				focusTarget = getBinding().rtfTab;
				break;
			case 5:
				focusTarget = getBinding().textTab;
				break;
			case 6:
				focusTarget = getBinding().rarTab;
				break;
			case 7:
				focusTarget = getBinding().zipTab;
				break;
			case 8:
				focusTarget = getBinding().sevenZipTab;
				break;
			case 9:
				focusTarget = getBinding().othersTab;
				break;
			default:
				focusTarget = getBinding().toolbar.backButton;
				break;
		}

		if (DeviceUtils.isTv(root.getContext())) {
			ResourceUtils.styleHeader((TextView) root.findViewById(R.id.headerTxt));
			ViewUtils.prepareTvRoot(root);
			ViewVisibility.makeFocusable(backButton);
			ViewVisibility.makeFocusable(searchContainer);
			ViewVisibility.makeFocusable(endIcon);

			for (View tab : (Iterable<View>) tabs) {
				ViewVisibility.makeFocusable(tab);
			}

			if (searchContainer != null) {
				searchContainer.setClipToOutline(false);
			}

			ViewUtils.setFocusDrawable(backButton, R.drawable.tv_documents_chrome_focus);
			FocusHelper.applyTabFocus(tabs);
			ViewUtils.setEditFocusDrawable(searchInput, R.drawable.tv_documents_chrome_focus);
			ViewUtils.setFocusDrawable(startIcon, R.drawable.tv_documents_chrome_focus);
			ViewUtils.setFocusDrawable(endIcon, R.drawable.tv_documents_chrome_focus);
			ViewUtils.enableTvNavigation(rvFiles);

			// first tab that is currently visible on screen
			Iterator iterator = tabs.iterator();
			Object candidate;
			View view;
			do {
				if (!iterator.hasNext()) {
					candidate = null;
					break;
				}
				candidate = iterator.next();
				view = (View) candidate;
			} while (view == null || view.getVisibility() != View.VISIBLE || !view.isShown());

			View firstVisibleTab = (View) candidate;
			// When no tab qualifies, the back button links straight to the search input.
			ViewUtils.setNextFocus(backButton, firstVisibleTab == null ? searchInput : firstVisibleTab);
			ViewUtils.setNextFocus(firstVisibleTab, searchInput);
			ViewUtils.setNextFocus(searchInput, rvFiles);
			ViewUtils.setNextFocus(endIcon, rvFiles);

			// Callers such as applyTab pass false to rebuild the chain without moving focus.
			if (!requestFocus) {
				return;
			}
			// Fallback order for the initial focus is the selected tab if shown, then the first
			// visible tab, then the back button, then the search input.
			if (!focusTarget.isShown()) {
				focusTarget = null;
			}
			// backButton is reused as the view that receives the initial focus
			if (focusTarget == null) {
				if (firstVisibleTab == null) {
					if (backButton == null) {
						backButton = searchInput;
					}
				} else {
					backButton = firstVisibleTab;
				}
			} else {
				backButton = focusTarget;
			}
			if (backButton != null) {
				// Posting queues the focus request on the view's message queue, so it runs after
				// the current work instead of inside it.
				backButton.post(new FocusRequest(backButton, 1));
			}
			return;
		}
	}

	/**
	 * Leaves selection mode only when the adapter exists and is in it: it clears the flag, empties
	 * selectedItems and rebinds every row. The header is restored in all cases, including when the
	 * adapter is still null.
	 */
	public final void clearSelection() {
		FileListAdapter fileListAdapter = this.adapter;

		if (fileListAdapter != null) {
			boolean selectionMode = fileListAdapter.selectionMode;
			if (selectionMode) {
				AbstractCollection selectedItems = fileListAdapter.selectedItems;
				if (selectionMode || !selectedItems.isEmpty()) {
					fileListAdapter.selectionMode = false;
					selectedItems.clear();
					fileListAdapter.notifyDataSetChanged();
				}
			}
		}

		restoreHeader();
	}

	/**
	 * Every view access goes through here, so any call before onCreate assigns binding throws
	 * instead of returning null.
	 */
	public final LayoutFragmentDocumentsBinding getBinding() {
		LayoutFragmentDocumentsBinding layoutFragmentDocumentsBinding = this.binding;
		if (layoutFragmentDocumentsBinding != null) {
			return layoutFragmentDocumentsBinding;
		} else {
			KotlinIntrinsics.throwUninitialized("binding");
			throw null;
		}
	}

	/**
	 * Shows the loader and hides the list. The recycled view pool is
	 * cleared so no old holders are rebound. The follow-up task runs on the main thread after 1500
	 * ms.
	 */
	public final void showLoadingAndReload() {
		getBinding().loadingView.setVisibility(View.VISIBLE);
		getBinding().filesRecycler.setVisibility(View.GONE);
		getBinding().filesRecycler.getRecycledViewPool().clear();
		new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(this, 1), 1500L);
	}

	/**
	 * Re-selecting the current tab returns at once, so it neither reloads nor drops the selection.
	 * Clearing the selection before applyTab matters, because applyTab records headerTitle only
	 * outside selection mode. fileType is set first, then the list is stored and loaded.
	 */
	public final void selectTab(int tab, String type, List list) {
		if (this.selectedTab == tab) {
			return;
		}
		clearSelection();
		this.fileType = type;
		applyTab(tab);
		this.files = list;
		loadFiles(list);
	}

	/**
	 * The first switch sets the title and hides the tabs outside the chosen group. Tabs 1–3 keep
	 * word, ppt and excel, tabs 4–5 keep rtf and text, and tabs 6–9 keep the four archive tabs.
	 * Tab 0 hides only extraFilters. This method only ever sets tabs to GONE and never makes one
	 * visible again.
	 */
	public final void applyTab(int tab) {
		this.selectedTab = tab;
		LayoutFragmentDocumentsBinding binding = getBinding();
		View pdf = binding.pdfTab;
		TextView text = binding.textTab;
		TextView rtf = binding.rtfTab;
		TextView word = binding.wordTab;
		TextView excel = binding.excelTab;
		TextView ppt = binding.pptTab;
		TextView others = binding.othersTab;
		TextView sevenZip = binding.sevenZipTab;
		TextView zip = binding.zipTab;
		TextView rar = binding.rarTab;
		switch (tab) {
			case 0:
				getBinding().toolbar.titleText.setText(getString(R.string.pdf_files));
				binding.extraFilters.setVisibility(View.GONE);
				break;
			case 1:
				getBinding().toolbar.titleText.setText(getString(R.string.word_files));
				ppt.setBackgroundTintList(CompatHelper.getColorStateList(this, R.color.colorTooltransparent));
				excel.setBackgroundTintList(CompatHelper.getColorStateList(this, R.color.colorTooltransparent));
				word.setBackgroundTintList(CompatHelper.getColorStateList(this, R.color.colorTool3));
				word.setTextColor(getColor(R.color.black));
				ppt.setTextColor(getColor(R.color.text_color_day_night));
				excel.setTextColor(getColor(R.color.text_color_day_night));
				pdf.setVisibility(View.GONE);
				rtf.setVisibility(View.GONE);
				text.setVisibility(View.GONE);
				rar.setVisibility(View.GONE);
				zip.setVisibility(View.GONE);
				sevenZip.setVisibility(View.GONE);
				others.setVisibility(View.GONE);
				break;
			case 2:
				getBinding().toolbar.titleText.setText(getString(R.string.ppt_files));
				ppt.setBackgroundTintList(CompatHelper.getColorStateList(this, R.color.colorTool4));
				excel.setBackgroundTintList(CompatHelper.getColorStateList(this, R.color.colorTooltransparent));
				word.setBackgroundTintList(CompatHelper.getColorStateList(this, R.color.colorTooltransparent));
				word.setTextColor(getColor(R.color.text_color_day_night));
				ppt.setTextColor(getColor(R.color.black));
				excel.setTextColor(getColor(R.color.text_color_day_night));
				pdf.setVisibility(View.GONE);
				rtf.setVisibility(View.GONE);
				text.setVisibility(View.GONE);
				rar.setVisibility(View.GONE);
				zip.setVisibility(View.GONE);
				sevenZip.setVisibility(View.GONE);
				others.setVisibility(View.GONE);
				break;
			case 3:
				getBinding().toolbar.titleText.setText(getString(R.string.excel_files));
				ppt.setBackgroundTintList(CompatHelper.getColorStateList(this, R.color.colorTooltransparent));
				excel.setBackgroundTintList(CompatHelper.getColorStateList(this, R.color.colorTool5));
				word.setBackgroundTintList(CompatHelper.getColorStateList(this, R.color.colorTooltransparent));
				word.setTextColor(getColor(R.color.text_color_day_night));
				ppt.setTextColor(getColor(R.color.text_color_day_night));
				excel.setTextColor(getColor(R.color.black));
				pdf.setVisibility(View.GONE);
				rtf.setVisibility(View.GONE);
				text.setVisibility(View.GONE);
				rar.setVisibility(View.GONE);
				zip.setVisibility(View.GONE);
				sevenZip.setVisibility(View.GONE);
				others.setVisibility(View.GONE);
				break;
			case 4:
				getBinding().toolbar.titleText.setText(getString(R.string.rtf_files));
				rtf.setBackgroundTintList(CompatHelper.getColorStateList(this, R.color.colorTool4));
				text.setBackgroundTintList(CompatHelper.getColorStateList(this, R.color.colorTooltransparent));
				text.setTextColor(getColor(R.color.text_color_day_night));
				rtf.setTextColor(getColor(R.color.black));
				pdf.setVisibility(View.GONE);
				ppt.setVisibility(View.GONE);
				excel.setVisibility(View.GONE);
				word.setVisibility(View.GONE);
				rar.setVisibility(View.GONE);
				zip.setVisibility(View.GONE);
				sevenZip.setVisibility(View.GONE);
				others.setVisibility(View.GONE);
				break;
			case 5:
				getBinding().toolbar.titleText.setText(getString(R.string.text_files));
				rtf.setBackgroundTintList(CompatHelper.getColorStateList(this, R.color.colorTooltransparent));
				text.setBackgroundTintList(CompatHelper.getColorStateList(this, R.color.colorTool4));
				text.setTextColor(getColor(R.color.black));
				rtf.setTextColor(getColor(R.color.text_color_day_night));
				pdf.setVisibility(View.GONE);
				ppt.setVisibility(View.GONE);
				excel.setVisibility(View.GONE);
				word.setVisibility(View.GONE);
				rar.setVisibility(View.GONE);
				zip.setVisibility(View.GONE);
				sevenZip.setVisibility(View.GONE);
				others.setVisibility(View.GONE);
				break;
			case 6:
				rtf.setVisibility(View.GONE);
				pdf.setVisibility(View.GONE);
				ppt.setVisibility(View.GONE);
				excel.setVisibility(View.GONE);
				word.setVisibility(View.GONE);
				text.setVisibility(View.GONE);
				rar.setBackgroundTintList(CompatHelper.getColorStateList(this, R.color.colorTool4));
				zip.setBackgroundTintList(CompatHelper.getColorStateList(this, R.color.colorTooltransparent));
				sevenZip.setBackgroundTintList(CompatHelper.getColorStateList(this, R.color.colorTooltransparent));
				others.setBackgroundTintList(CompatHelper.getColorStateList(this, R.color.colorTooltransparent));
				rar.setTextColor(getColor(R.color.black));
				zip.setTextColor(getColor(R.color.text_color_day_night));
				sevenZip.setTextColor(getColor(R.color.text_color_day_night));
				others.setTextColor(getColor(R.color.text_color_day_night));
				getBinding().toolbar.titleText.setText(getString(R.string.archive));
				break;
			case 7:
				rtf.setVisibility(View.GONE);
				pdf.setVisibility(View.GONE);
				ppt.setVisibility(View.GONE);
				excel.setVisibility(View.GONE);
				word.setVisibility(View.GONE);
				text.setVisibility(View.GONE);
				rar.setBackgroundTintList(CompatHelper.getColorStateList(this, R.color.colorTooltransparent));
				zip.setBackgroundTintList(CompatHelper.getColorStateList(this, R.color.colorTool4));
				sevenZip.setBackgroundTintList(CompatHelper.getColorStateList(this, R.color.colorTooltransparent));
				others.setBackgroundTintList(CompatHelper.getColorStateList(this, R.color.colorTooltransparent));
				rar.setTextColor(getColor(R.color.text_color_day_night));
				zip.setTextColor(getColor(R.color.black));
				sevenZip.setTextColor(getColor(R.color.text_color_day_night));
				others.setTextColor(getColor(R.color.text_color_day_night));
				getBinding().toolbar.titleText.setText(getString(R.string.archive));
				break;
			case 8:
				rtf.setVisibility(View.GONE);
				pdf.setVisibility(View.GONE);
				ppt.setVisibility(View.GONE);
				excel.setVisibility(View.GONE);
				word.setVisibility(View.GONE);
				text.setVisibility(View.GONE);
				rar.setBackgroundTintList(CompatHelper.getColorStateList(this, R.color.colorTooltransparent));
				zip.setBackgroundTintList(CompatHelper.getColorStateList(this, R.color.colorTooltransparent));
				sevenZip.setBackgroundTintList(CompatHelper.getColorStateList(this, R.color.colorTool4));
				others.setBackgroundTintList(CompatHelper.getColorStateList(this, R.color.colorTooltransparent));
				rar.setTextColor(getColor(R.color.text_color_day_night));
				zip.setTextColor(getColor(R.color.text_color_day_night));
				sevenZip.setTextColor(getColor(R.color.black));
				others.setTextColor(getColor(R.color.text_color_day_night));
				getBinding().toolbar.titleText.setText(getString(R.string.archive));
				break;
			case 9:
				rtf.setVisibility(View.GONE);
				pdf.setVisibility(View.GONE);
				ppt.setVisibility(View.GONE);
				excel.setVisibility(View.GONE);
				word.setVisibility(View.GONE);
				text.setVisibility(View.GONE);
				rar.setBackgroundTintList(CompatHelper.getColorStateList(this, R.color.colorTooltransparent));
				zip.setBackgroundTintList(CompatHelper.getColorStateList(this, R.color.colorTooltransparent));
				sevenZip.setBackgroundTintList(CompatHelper.getColorStateList(this, R.color.colorTooltransparent));
				others.setBackgroundTintList(CompatHelper.getColorStateList(this, R.color.colorTool4));
				rar.setTextColor(getColor(R.color.text_color_day_night));
				zip.setTextColor(getColor(R.color.text_color_day_night));
				sevenZip.setTextColor(getColor(R.color.text_color_day_night));
				others.setTextColor(getColor(R.color.black));
				getBinding().toolbar.titleText.setText(getString(R.string.archive));
				break;
			default:
				break;
		}
		// The loop below resets the tint and text colour of all ten tabs, so it replaces the
		// colours set in the switch above. For tab 7, zipTab gets the md_yellow_800 tint with
		// md_brown_900 text, and every other tab gets a transparent tint.
		int current = this.selectedTab;
		String title = null;
		TextView selected;
		switch (current) {
			case 0:
				selected = getBinding().pdfTab;
				break;
			case 1:
				selected = getBinding().wordTab;
				break;
			case 2:
				selected = getBinding().pptTab;
				break;
			case 3:
				selected = getBinding().excelTab;
				break;
			case 4:
				selected = getBinding().rtfTab;
				break;
			case 5:
				selected = getBinding().textTab;
				break;
			case 6:
				selected = getBinding().rarTab;
				break;
			case 7:
				selected = getBinding().zipTab;
				break;
			case 8:
				selected = getBinding().sevenZipTab;
				break;
			case 9:
				selected = getBinding().othersTab;
				break;
			default:
				selected = null;
				break;
		}
		Iterator iterator = ((Iterable) ThrowUtils.listOf(new TextView[]{getBinding().pdfTab, getBinding().wordTab,
				getBinding().pptTab, getBinding().excelTab, getBinding().rtfTab, getBinding().textTab,
				getBinding().rarTab, getBinding().zipTab, getBinding().sevenZipTab, getBinding().othersTab}))
				.iterator();
		while (iterator.hasNext()) {
			TextView tabView = (TextView) iterator.next();
			boolean isSelected = tabView == selected;
			tabView.setBackgroundTintList(CompatHelper.getColorStateList(this,
					isSelected ? R.color.md_yellow_800 : android.R.color.transparent));
			tabView.setTextColor(getColor(isSelected ? R.color.md_brown_900 : R.color.text_color_day_night));
		}
		FileListAdapter fileListAdapter = this.adapter;
		// The title is saved only outside selection mode, so a selected-count title is never
		// stored as headerTitle. A null title text is stored as an empty string.
		if (fileListAdapter == null || !fileListAdapter.selectionMode) {
			CharSequence titleText = getBinding().toolbar.titleText.getText();
			if (titleText != null) {
				title = titleText.toString();
			}
			this.headerTitle = title == null ? "" : title;
		}
		// Tab visibility may have changed, so the TV focus chain is rebuilt without requesting
		// focus.
		setupTvFocus(false);
	}

	/**
	 * With an empty headerTitle the current title text, such as a selected count, stays in place.
	 * Both selection buttons are hidden either way.
	 */
	public final void restoreHeader() {
		if (this.headerTitle.length() > 0) {
			getBinding().toolbar.titleText.setText(this.headerTitle);
		}
		getBinding().toolbar.selectAllButton.setVisibility(View.GONE);
		getBinding().toolbar.actionButton.setVisibility(View.GONE);
	}

	/**
	 * In selection mode, sets the title to the selected count and labels the select-all button by
	 * isAllSelected. Both toolbar buttons are shown, and the action button is enabled only when no
	 * operation is running and at least one item is selected. For example, 3 selected with
	 * operationRunning false enables it, while 0 selected leaves it visible but disabled.
	 */
	public final void updateSelectionHeader() {
		FileListAdapter fileListAdapter = this.adapter;
		if (fileListAdapter != null && fileListAdapter.selectionMode) {
			TextView titleText = getBinding().toolbar.titleText;
			FileListAdapter countAdapter = this.adapter;
			if (countAdapter == null) {
				KotlinIntrinsics.throwUninitialized("adapter");
				throw null;
			}
			titleText.setText(getString(R.string.selected_count, Integer.valueOf(countAdapter.selectedItems.size())));
			TextView selectAllButton = getBinding().toolbar.selectAllButton;
			FileListAdapter allAdapter = this.adapter;
			if (allAdapter == null) {
				KotlinIntrinsics.throwUninitialized("adapter");
				throw null;
			}
			selectAllButton.setText(getString(allAdapter.isAllSelected() ? R.string.recycle_bin_deselect_all
					: R.string.select_all));
			boolean enabled = false;
			selectAllButton.setVisibility(View.VISIBLE);
			getBinding().toolbar.actionButton.setVisibility(View.VISIBLE);
			View actionButton = getBinding().toolbar.actionButton;
			if (!this.operationRunning) {
				FileListAdapter sizeAdapter = this.adapter;
				if (sizeAdapter == null) {
					KotlinIntrinsics.throwUninitialized("adapter");
					throw null;
				}
				if (sizeAdapter.selectedItems.size() > 0) {
					enabled = true;
				}
			}
			actionButton.setEnabled(enabled);
			return;
		}
		// Outside selection mode, or with no adapter, it falls back to the normal header.
		restoreHeader();
	}

	/**
	 * Runs LoadFilesTask for the given list on DefaultDispatcher within MainDispatcher.scope, and
	 * registers a ResultCallback holding the same list to run on completion.
	 */
	public final void loadFiles(List list) {
		TaskContext context = DefaultDispatcher.instance;
		LoadFilesTask loadFilesTask = new LoadFilesTask(this, list, null, 8);
		CoroutineLauncher.launch(MainDispatcher.scope, context, null, loadFilesTask, 2)
				.onCompletion(new ResultCallback(this, list, 11));
	}

	@Override
	public final void onFileAction(String filePath, ActionCallback callback) {
		View view = getBinding().rootView;
		DialogHelper.showFileActions(this, view, filePath, callback, getFilesViewModel(), new Callback(this, 5));
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 is the speech-input result. Only the first,
		// top-ranked recognition match is used.
		if (resultCode == RESULT_OK && requestCode == 1 && data != null) {
			ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			if (results != null && !results.isEmpty()) {
				getBinding().searchBar.searchInput.setText(results.get(0));
				// Moves the cursor to the end of the recognised text. An empty result skips this,
				// because setSelection is only called for a positive length.
				if (String.valueOf(getBinding().searchBar.searchInput.getText()).length() > 0) {
					getBinding().searchBar.searchInput
							.setSelection(String.valueOf(getBinding().searchBar.searchInput.getText()).length());
				}
			}
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		// A missing intent or extra leaves the flag false.
		this.fromCompressionNotification = intent != null && intent.getBooleanExtra("fromCompressionNotification", false);
		getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, false, 4));

		LayoutInflater layoutInflater = getLayoutInflater();
		LayoutFragmentDocumentsBinding layoutFragmentDocumentsBinding = (LayoutFragmentDocumentsBinding) BindingInflater
				.inflate(layoutInflater, R.layout.layout_fragment_documents, null);
		this.binding = layoutFragmentDocumentsBinding;
		setContentView(getBinding().rootView);

		this.bannerAdUnitId = getString(R.string.adaptive_banner);
		this.adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
		getBinding().loadingView.setVisibility(View.VISIBLE);

		// The remote "GridValue" flag is passed to GridUtils.getSpanCount to choose the grid's
		// column count.
		boolean grid = ((RemoteConfig) remoteConfigLazy.getValue()).getBoolean("GridValue");
		BaseBundle extras = getIntent().getExtras();

		if (extras != null) {
			this.fileType = ActivityAccessChecker.orEmpty(extras.getString("FileType"));
		}

		getBinding().othersTab.setText(getString(R.string.archive_others));
		String fallback = "";
		// Several values share a tab: ".doc" and ".docx" map to 1, and "others" and ".gz" map to
		// 9. "All Files" and "bookmark" set the title directly and hide the whole tab bar. Any
		// other value skips applyTab, so selectedTab stays 0 with no tab styling and no
		// headerTitle.
		switch (this.fileType) {
			case "others":
				applyTab(9);
				break;
			case ".7z":
				applyTab(8);
				break;
			case ".gz":
				applyTab(9);
				break;
			case ".doc":
				applyTab(1);
				break;
			case ".pdf":
				applyTab(0);
				break;
			case ".ppt":
				applyTab(2);
				break;
			case ".rar":
				applyTab(6);
				break;
			case ".rtf":
				applyTab(4);
				break;
			case ".txt":
				applyTab(5);
				break;
			case ".xls":
				applyTab(3);
				break;
			case ".zip":
				applyTab(7);
				break;
			case ".docx":
				applyTab(1);
				break;
			case ".pptx":
				applyTab(2);
				break;
			case ".xlsx":
				applyTab(3);
				break;
			case "All Files": {
				getBinding().toolbar.titleText.setText(getString(R.string.all_files));
				CharSequence text = getBinding().toolbar.titleText.getText();
				String title = text != null ? text.toString() : null;
				this.headerTitle = title != null ? title : fallback;
				getBinding().tabsContainer.setVisibility(View.GONE);
				break;
			}
			case "bookmark": {
				getBinding().toolbar.titleText.setText(getString(R.string.starred));
				CharSequence text = getBinding().toolbar.titleText.getText();
				String title = text != null ? text.toString() : null;
				this.headerTitle = title != null ? title : fallback;
				getBinding().tabsContainer.setVisibility(View.GONE);
				break;
			}
			default:
				break;
		}
		// The adapter is created after the tab switch, so applyTab above ran with a null adapter
		// and saved the title as headerTitle.
		this.adapter = new FileListAdapter(this, "Search");
		int spanCount = GridUtils.getSpanCount(this, grid);
		getBinding().filesRecycler.setLayoutManager(new GridLayoutManager(this, spanCount));
		RecyclerView recyclerView = getBinding().filesRecycler;
		FileListAdapter fileListAdapter = this.adapter;
		if (fileListAdapter == null) {
			KotlinIntrinsics.throwUninitialized("adapter");
			throw null;
		}
		recyclerView.setAdapter(fileListAdapter);
		this.storageCallback = new Callback(this, 0);
		this.onPermissionGranted = new Callback(this, 1);
		// initializes the permission helper
		getPermissionHelper();

		permissions: {
			// Below Android 11 the runtime permissions in StoragePermissions.REQUIRED are checked.
			// Any missing one launches the request for the whole array and skips the callback
			// through the labelled break. When all are granted, onPermissionGranted is invoked
			// directly.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
				String[] required = StoragePermissions.REQUIRED;
				// Only the first two entries of the array are checked.
				for (int i = 0; i < 2; i++) {
					if (CompatHelper.checkSelfPermission(this, required[i]) != PackageManager.PERMISSION_GRANTED) {
						this.permissionLauncher.launch(required, null);
						break permissions;
					}
				}
				Callback callback = this.onPermissionGranted;
				if (callback != null) {
					callback.invoke();
				}
			} else {
				// On Android 11 and later, all-files access is checked instead. Without it a
				// PermissionDialog is shown, and its onDismiss listener is attached right after
				// showDialog.
				getPermissionHelper();
				if (!StorageAccessChecker.hasAllFilesAccess()) {
					DialogHost host = getDialogHost();
					Bundle args = new Bundle();
					PermissionDialog permissionDialog = new PermissionDialog();
					permissionDialog.setArgs(args);
					permissionDialog.showDialog(host, permissionDialog.dialogTag);
					permissionDialog.onDismiss = new DismissListener(23, this);
				} else {
					Callback callback = this.onPermissionGranted;
					if (callback != null) {
						callback.invoke();
					}
				}
			}
		}
		FileListAdapter fileAdapter = this.adapter;
		if (fileAdapter == null) {
			KotlinIntrinsics.throwUninitialized("adapter");
			throw null;
		}
		fileAdapter.itemClickListener = new ItemListener(this, 10);
		fileAdapter.optionsListener = new ItemListener(this, 0);
		fileAdapter.selectionListener = new SelectionListener(1, this);
		fileAdapter.longClickListener = new ItemListener(this, 1);
		getBinding().searchBar.searchInput.addTextChangedListener(new SearchTextWatcher(1, this));
		getBinding().searchBar.startIcon.setOnClickListener(new ClickAction(this, 3));
		getBinding().toolbar.backButton.setOnClickListener(new ClickAction(this, 4));
		getBinding().toolbar.actionButton.setOnClickListener(new ClickAction(this, 5));
		getBinding().toolbar.selectAllButton.setOnClickListener(new ClickAction(this, 6));
		getBinding().searchBar.endIcon.setOnClickListener(new ClickAction(this, 7));
		getBinding().pdfTab.setOnClickListener(new ClickAction(this, 8));
		getBinding().wordTab.setOnClickListener(new ClickAction(this, 9));
		getBinding().pptTab.setOnClickListener(new ClickAction(this, 10));
		getBinding().excelTab.setOnClickListener(new ClickAction(this, 11));
		getBinding().rtfTab.setOnClickListener(new ClickAction(this, 12));
		getBinding().textTab.setOnClickListener(new ClickAction(this, 13));
		getBinding().rarTab.setOnClickListener(new ClickAction(this, 14));
		getBinding().zipTab.setOnClickListener(new ClickAction(this, 0));
		getBinding().othersTab.setOnClickListener(new ClickAction(this, 1));
		getBinding().sevenZipTab.setOnClickListener(new ClickAction(this, 2));
		// Called after all tab visibility and listeners are set, so the focus chain and the
		// initial focus use the final tab layout.
		setupTvFocus(true);
		View view = getBinding().rootView;
		ActivityCallback insetsCallback = new ActivityCallback(this, 2);
		InsetsHelper.applyInsets(view, insetsCallback);

		// The banner area is shown only when the screen check, the ad policy and the banner
		// feature flag all pass; otherwise adLayout is hidden.
		if (ScreenSizeUtils.canShowBanner(this) && AdPolicy.isAdsEnabled(this) && FeatureFlags.isBannerEnabled(this)) {
			getBinding().adLayout.setVisibility(View.VISIBLE);
			AdBannerView banner = this.bannerAd = AdUtils.createBanner(this.adContainer, this.bannerAd, this);
			AdUtils.attachBanner(this.adContainer, banner);

			if (AdPolicy.isAdsEnabled(this)) {
				boolean alternate;
				// AdFlags.alternateLoad is static and flips on each load, so successive banner
				// loads pass alternating values. If the flag starts false, the first load passes
				// false, the next true, and so on.
				if (AdFlags.alternateLoad) {
					AdFlags.alternateLoad = false;
					alternate = true;
				} else {
					AdFlags.alternateLoad = true;
					alternate = false;
				}

				AdBannerView adBannerView = this.bannerAd;
				String adUnitId = this.bannerAdUnitId;
				AdUtils.loadBanner(adBannerView, adUnitId, AdUtils.getAdSize(this, 0), alternate, null, null, 48);
			}
			return;
		}
		getBinding().adLayout.setVisibility(View.GONE);
	}

	@Override
	public final void onDestroy() {
		AdBannerView adBannerView = this.bannerAd;
		if (adBannerView != null) {
			adBannerView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public final void onResume() {
		super.onResume();
		getBinding().rootView.post(new DelayedTask(this, 0));
		if (!KotlinIntrinsics.documentsChanged && !ReaderAppState.filesChanged) {
			return;
		}
		KotlinIntrinsics.documentsChanged = false;
		ReaderAppState.filesChanged = false;

		if (KotlinIntrinsics.areEqual(this.fileType, ".pdf")) {
			getFilesViewModel().reloadPdfFiles(new ItemListener(this, 2));
			return;
		}
		getFilesViewModel().reloadFiles(new ItemListener(this, 3));
	}
}
