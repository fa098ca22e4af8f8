package callbacks

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.Settings
import android.speech.RecognizerIntent
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.SearchTextWatcher
import com.wellenor.fileviewer.pdffiles.opener.R
import com.wellenor.fileviewer.pdffiles.opener.search_module_activities.SearchActivity
import com.wellenor.fileviewer.pdffiles.opener.search_module_models.DataModel
import kotlin.concurrent.thread

// The search screen's callbacks (Kotlin, so they can reach SearchActivity): each class takes a
// kind and does what that call site of the screen needs.

class ActivityAction(private val activity: SearchActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // checkAction: once all-files access is granted, the pending load runs
            0 -> if (Environment.isExternalStorageManager()) activity.pendingAction?.invoke()
            // pendingAction: lists every file on storage off the main thread, for pendingListener
            1 -> thread {
                val files = Environment.getExternalStorageDirectory().walk().filter { it.isFile }.map { DataModel(it) }.toList()
                activity.runOnUiThread { activity.pendingListener(files) }
            }
            // before Android R: storage permission granted / refused for good
            2 -> activity.pendingAction?.invoke()
            3 -> activity.finish()
            // the native ad is shown: its shimmer goes
            4 -> { activity.binding.emptyState.shimmer.stopShimmer(); activity.binding.emptyState.shimmer.visibility = View.GONE }
            // the list got new results: back to its top
            5 -> activity.binding.recyclerView.scrollToPosition(0)
        }
    }
}

class ActivityCallback(private val activity: SearchActivity, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val empty = activity.binding.emptyState
        when (kind) {
            // pendingListener: the files are loaded; the current query runs over them
            0 -> {
                activity.items = (value as List<DataModel>).toMutableList()
                SearchTextWatcher(3, activity).afterTextChanged(activity.binding.searchBar.searchEdt.text)
            }
            // before Android R: storage permission refused
            1 -> Toast.makeText(activity, R.string.search_permission_needed, Toast.LENGTH_SHORT).show()
            // the loaded ad (none here) is kept for the native ad area
            2 -> activity.nativeAdHolder = value
            // no native ad: shimmer and ad area go
            5 -> { empty.shimmer.stopShimmer(); empty.shimmer.visibility = View.GONE; empty.adContainer.visibility = View.GONE }
            6 -> activity.onItemClick((value as DataModel).path, value)
            7 -> activity.title = activity.getString(R.string.selected_count, value)
        }
    }
}

class AdapterListener(private val kind: Int, private val activity: SearchActivity) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // long click on a result selects it
            1 -> activity.adapter.toggleSelection(value as DataModel)
        }
    }
}

class BottomSheetListener(private val kind: Int, private val activity: SearchActivity) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Allow: the system's all-files access switch for this app; its result goes to ResultCallback(6)
            3 -> activity.activityResultLauncher.launch(
                Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + activity.packageName)), null)
        }
    }
}

class ClickListener(private val activity: SearchActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> activity.binding.searchBar.searchEdt.setText("")
            // voice search: the recognizer's answer comes back as request code 1
            1 -> activity.startActivityForResult(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM), 1)
        }
    }
}

/** The screen is gone: its native ad goes with it. */
class DestroyTask(activity: SearchActivity) {
    init { activity.nativeAdHolder = null }
}

/** The screen is paused: the shimmer stops. */
class PauseTask(activity: SearchActivity) {
    init { activity.binding.emptyState.shimmer.stopShimmer() }
}
