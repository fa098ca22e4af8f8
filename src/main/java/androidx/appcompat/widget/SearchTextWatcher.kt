package androidx.appcompat.widget

import android.text.Editable
import android.text.TextWatcher
import com.wellenor.fileviewer.pdffiles.opener.search_module_activities.SearchActivity

/** The search screen's text watchers, by kind. */
class SearchTextWatcher(private val kind: Int, private val activity: SearchActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            // searches as typed: the loaded files whose names hold the query, ignoring case
            3 -> {
                val query = s.toString().trim()
                activity.updateSearchResults(if (query.isEmpty()) emptyList() else activity.items.filter { it.name.contains(query, true) })
            }
        }
    }
}
