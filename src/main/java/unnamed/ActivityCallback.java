package unnamed;

import android.view.WindowInsets;
import com.wellenor.fileviewer.pdffiles.opener.activity_doc_search.DocumentsActivity_search_module;
import java.util.Map;

/** Gets a launcher's result (or the window insets); the kind says what the screen does with it. */
public final class ActivityCallback implements ResultLauncher.Callback {
    private final Object owner;
    private final int kind;

    public ActivityCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        DocumentsActivity_search_module activity = (DocumentsActivity_search_module) owner;
        switch (kind) {
            case 0: // documents: storage permissions answered
                if (!((Map<?, ?>) result).containsValue(false)) activity.onPermissionGranted.invoke();
                break;
            case 1: // documents: back from the all-files access settings
                if (StorageAccessChecker.hasAllFilesAccess()) activity.onPermissionGranted.invoke();
                break;
            case 2: // documents: keep the screen clear of the system bars
                WindowInsets insets = (WindowInsets) result;
                activity.getBinding().rootView.setPadding(0, insets.getSystemWindowInsetTop(), 0, insets.getSystemWindowInsetBottom());
                break;
            default:
                break;
        }
    }
}
