package unnamed;

import android.content.Intent;
import android.widget.Toast;
import com.wellenor.fileviewer.pdffiles.opener.R;
import com.wellenor.fileviewer.pdffiles.opener.activity_doc_search.Change_Languages;
import com.wellenor.fileviewer.pdffiles.opener.activity_doc_search.PermissionActivity_search_module;

/**
 * Takes the language install's states. Ready: the language is saved and applied, the first run is
 * over and the permission screen follows. Downloading: the loading dialog shows. A failure says so
 * and re-enables the screen.
 */
public final class LanguageResultCallback implements ResultLauncher.Callback {
    private final Change_Languages activity;

    public LanguageResultCallback(Change_Languages activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        if (result == DownloadState.Ready) {
            LanguagePrefs.setLanguage(activity.currentLanguage);
            LanguagePrefs.apply(activity, activity.currentLanguage);
            Change_Languages.prefs.edit().putBoolean("check_first_time", true).apply();
            activity.resetLoadingState();
            activity.startActivity(new Intent(activity, PermissionActivity_search_module.class));
            activity.finish();
        } else if (result == DownloadState.Downloading) {
            activity.progressDialog = new LoadingDialog(activity);
            activity.progressDialog.setOnCancelListener(d -> activity.resetLoadingState());
            activity.progressDialog.show();
        } else {
            String language = ((DownloadState) result).failedLanguage;
            Toast.makeText(activity, activity.getString(R.string.lang_install_failed, language), Toast.LENGTH_LONG).show();
            activity.resetLoadingState();
        }
    }
}
