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

class ActivityAction(private val a: SearchActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // checkAction: once all-files access is granted, the pending load runs
            0 -> if (Environment.isExternalStorageManager()) a.pendingAction?.invoke()
            // pendingAction: lists every file on storage off the main thread, for pendingListener
            1 -> thread {
                val files = Environment.getExternalStorageDirectory().walk().filter { it.isFile }.map { DataModel(it) }.toList()
                a.runOnUiThread { a.pendingListener(files) }
            }
            // before Android R: storage permission granted / refused for good
            2 -> a.pendingAction?.invoke()
            3 -> a.finish()
            // the native ad is shown: its shimmer goes
            4 -> { a.binding.emptyState.shimmer.stopShimmer(); a.binding.emptyState.shimmer.visibility = View.GONE }
            // the list got new results: back to its top
            5 -> a.binding.recyclerView.scrollToPosition(0)
        }
    }
}

class ActivityCallback(private val a: SearchActivity, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val empty = a.binding.emptyState
        when (kind) {
            // pendingListener: the files are loaded; the current query runs over them
            0 -> {
                a.items = (value as List<DataModel>).toMutableList()
                SearchTextWatcher(3, a).afterTextChanged(a.binding.searchBar.searchEdt.text)
            }
            // before Android R: storage permission refused
            1 -> Toast.makeText(a, R.string.search_permission_needed, Toast.LENGTH_SHORT).show()
            // the loaded ad (none here) is kept for the native ad area
            2 -> a.nativeAdHolder = value
            // no native ad: shimmer and ad area go
            5 -> { empty.shimmer.stopShimmer(); empty.shimmer.visibility = View.GONE; empty.adContainer.visibility = View.GONE }
            6 -> a.onItemClick((value as DataModel).path, value)
            7 -> a.title = a.getString(R.string.selected_count, value)
        }
    }
}

class AdapterListener(private val kind: Int, private val a: SearchActivity) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // long click on a result selects it
            1 -> a.adapter.toggleSelection(value as DataModel)
        }
    }
}

class BottomSheetListener(private val kind: Int, private val a: SearchActivity) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Allow: the system's all-files access switch for this app; its result goes to ResultCallback(6)
            3 -> a.activityResultLauncher.launch(
                Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + a.packageName)), null)
        }
    }
}

class ClickListener(private val a: SearchActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> a.binding.searchBar.searchEdt.setText("")
            // voice search: the recognizer's answer comes back as request code 1
            1 -> a.startActivityForResult(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM), 1)
        }
    }
}

/** The screen is gone: its native ad goes with it. */
class DestroyTask(a: SearchActivity) {
    init { a.nativeAdHolder = null }
}

/** The screen is paused: the shimmer stops. */
class PauseTask(a: SearchActivity) {
    init { a.binding.emptyState.shimmer.stopShimmer() }
}
