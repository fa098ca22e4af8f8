package helpers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;
import com.wellenor.fileviewer.pdffiles.opener.R;
import com.wellenor.fileviewer.pdffiles.opener.activity_reader.ViewFiles_Activity_Read_module;
import com.wellenor.fileviewer.pdffiles.opener.search_module_activities.Latest_M_BaseActivity_search_module;
import com.wellenor.fileviewer.pdffiles.opener.search_module_models.DataModel;
import java.io.File;

/** Opens a tapped search result. */
public final class SearchItemOpener {
    private SearchItemOpener() {
    }

    /** A file that is gone is reported and the lists reload; any other opens in the reader. */
    public static void openItem(Activity activity, View root, String path, DataModel item,
            Latest_M_BaseActivity_search_module.DataViewModel dataViewModel) {
        if (!new File(path).exists()) {
            Toast.makeText(activity, R.string.search_file_missing, Toast.LENGTH_SHORT).show();
            dataViewModel.isObserverChangeAll().setValue(true);
            return;
        }
        activity.startActivity(new Intent(activity, ViewFiles_Activity_Read_module.class)
                .putExtra("path", path).putExtra("name", item.name));
    }
}
