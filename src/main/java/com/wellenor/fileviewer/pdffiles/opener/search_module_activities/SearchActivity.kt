/*
 * Search screen activity. onCreate inflates the binding, starts an ad load, shows the loading
 * view, checks storage access, sets up the adapter with one or two columns, wires the observer and
 * listeners, and only then sets the content view. Results arrive through updateSearchResults,
 * which picks an empty, single-item or list layout, hides the loading view and passes the list to
 * the adapter with current connectivity. updateAdState runs only for empty or single-item results.
 * It shows a shimmering native ad slot when online and hides it when offline.
 */
package com.wellenor.fileviewer.pdffiles.opener.search_module_activities

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Environment
import android.speech.RecognizerIntent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchTextWatcher
import callbacks.ActivityAction
import callbacks.ActivityCallback
import callbacks.AdapterListener
import callbacks.BottomSheetListener
import callbacks.ClickListener
import callbacks.DestroyTask
import callbacks.PauseTask
import com.wellenor.fileviewer.pdffiles.opener.R
import com.wellenor.fileviewer.pdffiles.opener.search_module_models.DataModel
import com.wellenor.fileviewer.pdffiles.opener.search_module_ui.latest_frag_bottomsheats.Latest_AllowPermissionBottomSheet_search_module
import databinding.LayoutActivitySearchBinding
import config.SearchDefaults
import ads.AdsHelper
import adapters.SearchAdapter
import listeners.SearchItemClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import observers.CallbackObserver
import helpers.SearchItemOpener
import results.ResultCallback

/**
 * Implements SearchItemClickListener through onItemClick, which hands the clicked item to
 * SearchItemOpener.
 */
class SearchActivity : Latest_M_BaseActivity_search_module(), SearchItemClickListener {

    lateinit var binding: LayoutActivitySearchBinding
    lateinit var adapter: SearchAdapter
    /**
     * Passed as-is to AdsHelper.showNative on each updateAdState call.
     */
    var nativeAdHolder: Any? = null
    /**
     * Nullable, so the safe call in onCreate does nothing if it was never set.
     */
    var pendingAction: ActivityAction? = null
    lateinit var checkAction: ActivityAction
    lateinit var pendingListener: ActivityCallback
    var items: MutableList<DataModel> = mutableListOf()
    val logTag = "SearchActivity"


    /**
     * Example: 0 items shows icon, title and subtitle and hides the list. 1 item keeps only the
     * icon and shows the list. 5 items hide the icon and show the list. The last branch leaves
     * title and subtitle untouched, so they keep the state an earlier call gave them.
     */
    fun updateSearchResults(newList: List<DataModel>) {
        if (newList.isEmpty()) {
            binding.emptyState.emptyIcon.visibility = View.VISIBLE
            binding.emptyState.emptyTitle.visibility = View.VISIBLE
            binding.emptyState.emptySubtitle.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            updateAdState()
        } else if (newList.size <= 1) {
            updateAdState()
            binding.emptyState.emptyIcon.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the layout space of these texts while hiding them.
            binding.emptyState.emptyTitle.visibility = View.INVISIBLE
            binding.emptyState.emptySubtitle.visibility = View.INVISIBLE
            binding.recyclerView.visibility = View.VISIBLE
        } else {
            binding.emptyState.emptyIcon.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }

        // Runs in all three cases, so the loading view never outlives a result.
        binding.loadingView.visibility = View.GONE

        // Update adapter data
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo can be null with no network.
        val activeNetwork = cm.activeNetworkInfo
        // Comparing with true turns that null into false.
        val isConnected = activeNetwork?.isConnectedOrConnecting == true
        adapter.updateItems(newList, isConnected, SearchDefaults.DEFAULT, ActivityAction(this, 5))
    }


    /**
     * Registered as a property initializer, so it exists before the activity starts, as the result
     * API requires.
     */
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(6, this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutActivitySearchBinding.inflate(
            layoutInflater
        )

        AdsHelper.loadAd(this, logTag, ActivityCallback(this, 2))
        binding.loadingView.visibility = View.VISIBLE
        showKeyboardOnView(binding.searchBar.searchEdt)
        // Read before the adapter is set up; it picks the column count below.
        val isGridActive = sharedPref.getBoolean("GridValue")
        binding.loadingView.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE

        // These must be assigned before the permission branch, which may invoke pendingAction
        // immediately.
        checkAction = ActivityAction(this, 0)
        pendingAction = ActivityAction(this, 1)
        pendingListener = ActivityCallback(this, 0)

        // On R and newer, all-files access decides the path: without it a permission bottom sheet
        // is shown, with it pendingAction runs at once. Older versions go through
        // requestPermissions instead.
        if (utilsViewModel.isRPlus()) {
            if (!Environment.isExternalStorageManager()) {
                val bottomSheetFragment =
                    Latest_AllowPermissionBottomSheet_search_module.newInstance(Bundle())
                bottomSheetFragment.show(
                    supportFragmentManager,
                    bottomSheetFragment.tag
                )
                bottomSheetFragment.setMListener(
                    BottomSheetListener(
                        3,
                        this
                    )
                )
            } else {
                pendingAction?.invoke()
            }
        } else {
            utilsViewModel.requestPermissions(
                this,
                ActivityAction(this, 2),
                ActivityCallback(this, 1),
                ActivityAction(this, 3)
            )
        }
        adapter = SearchAdapter("Search")
        // false gives a one-column list, true a two-column grid.
        if (!isGridActive) {
            binding.recyclerView.layoutManager = androidx.recyclerview.widget.GridLayoutManager(this, 1)
        } else {
            binding.recyclerView.layoutManager = androidx.recyclerview.widget.GridLayoutManager(this, 2)
        }
        binding.recyclerView.adapter = adapter

        // Observed with this activity as lifecycle owner, so updates stop when it is destroyed.
        getDataViewModel().isObserverChangeAll()
            .observe(this, CallbackObserver(2, ActivityCallback(this, 4)))

        adapter.setItemClickListener(ActivityCallback(this, 6))
        adapter.setLongClickListener(AdapterListener(1, this))
        adapter.setSelectionListener(ActivityCallback(this, 7))

        binding.searchBar.searchEdt.addTextChangedListener(SearchTextWatcher(3, this))

        binding.searchBar.clearButton.setOnClickListener(ClickListener(this, 0))

        binding.searchBar.voiceButton.setOnClickListener(ClickListener(this, 1))

        // The binding views exist from inflate, so configuring them before attaching the root
        // works.
        setContentView(binding.root)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            // Only request code 1 with a non-null Intent is handled.
            if (requestCode != 1 || data == null) return
            val matches =
                data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (!matches.isNullOrEmpty()) {
                // The recognizer orders matches by likelihood, so the first is its best guess.
                binding.searchBar.searchEdt.setText(matches[0])
                if (binding.searchBar.searchEdt.text.toString().isNotEmpty()) {
                    // Moves the cursor to the end of the inserted text.
                    binding.searchBar.searchEdt.setSelection(binding.searchBar.searchEdt.text.toString().length)
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // GlobalScope is not tied to this activity, so the task is posted to the main thread and
        // runs after super.onDestroy has returned.
        GlobalScope.launch(Dispatchers.Main) {
            DestroyTask(this@SearchActivity)
        }
    }

    override fun onItemClick(
        item: String,
        dataModel: DataModel
    ) {
        // Passes the root view and the shared data view model along with the item.
        SearchItemOpener.openItem(
            this,
            binding.root,
            item,
            dataModel,
            getDataViewModel()
        )
    }

    /**
     * Like onDestroy, posts its task to the main thread instead of running it inline.
     */
    override fun onPause() {
        super.onPause()
        GlobalScope.launch(Dispatchers.Main) {
            PauseTask(this@SearchActivity)
        }
    }

    /**
     * Shimmer starts on every call. Online, the ad container is shown and a native ad is requested
     * into it. Offline, shimmer and container are hidden and the shimmer is stopped.
     */
    fun updateAdState() {
        binding.emptyState.shimmer.visibility = View.VISIBLE
        binding.emptyState.shimmer.startShimmer()

        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        val isConnected = activeNetwork?.isConnectedOrConnecting == true
        if (isConnected) {
            binding.emptyState.adContainer.visibility = View.VISIBLE

            AdsHelper.showNative(
                this, binding.emptyState.adContainer, R.layout.layout_empty_screen_ad_layout, logTag, 2, nativeAdHolder, getString(
                    R.string.native_id
                ), ActivityAction(this, 4), ActivityCallback(this, 5)
            )
        } else {
            binding.emptyState.shimmer.visibility = View.GONE
            binding.emptyState.adContainer.visibility = View.GONE
            binding.emptyState.shimmer.stopShimmer()
        }
    }
}
