package results

import com.wellenor.fileviewer.pdffiles.opener.search_module_activities.SearchActivity
import unnamed.ResultLauncher

/** The search screen's activity results, by kind. */
class ResultCallback(private val kind: Int, private val activity: SearchActivity) : ResultLauncher.Callback {
    override fun onActivityResult(result: Any?) {
        when (kind) {
            // back from the all-files access switch: checkAction loads the files if access was granted
            6 -> activity.checkAction.invoke()
        }
    }
}
