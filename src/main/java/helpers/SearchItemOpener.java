/*
 * Starts the reader screen for a tapped result, passing the path and file name as intent extras.
 */
package helpers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.wellenor.fileviewer.pdffiles.opener.activity_reader.ViewFiles_Activity_Read_module;
import com.wellenor.fileviewer.pdffiles.opener.search_module_activities.Latest_M_BaseActivity_search_module;
import com.wellenor.fileviewer.pdffiles.opener.search_module_models.DataModel;

/** Opens a tapped search result. */
public final class SearchItemOpener {
    private SearchItemOpener() {
    }

    /** Opens the file in the reader. */
    public static void openItem(Activity activity, View root, String path, DataModel item,
            Latest_M_BaseActivity_search_module.DataViewModel dataViewModel) {
        // The path extra comes from the argument, not from item.path; only the name is read from
        // the item.
        activity.startActivity(new Intent(activity, ViewFiles_Activity_Read_module.class)
                .putExtra("path", path).putExtra("name", item.name));
    }
}
