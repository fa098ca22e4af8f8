/*
 * Gives every screen a back dispatcher and a registry of result launchers on top of the platform
 * Activity. onBackPressed goes through the dispatcher, which falls back to the platform back when
 * no enabled callback takes it. Each registered launcher gets its own request code, and
 * onActivityResult and onRequestPermissionsResult hand the answer to the launcher whose code
 * matches. The files view model, permission helper and dialog host are made on first use and then
 * kept.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import java.util.ArrayList;
import java.util.List;

/**
 * Every screen's base: owns the back dispatcher that onBackPressed goes through, and the result
 * and permission launchers that ride on startActivityForResult / requestPermissions.
 */
public class BaseActivity extends Activity {
    /**
     * The fallback calls the platform's own onBackPressed; calling this class's override instead
     * would loop straight back into the dispatcher.
     */
    private final BackPressDispatcher backDispatcher = new BackPressDispatcher(() -> super.onBackPressed());
    private final List<ResultLauncher> launchers = new ArrayList<>();
    public final LazyValue remoteConfigLazy = new LazyValue(RemoteConfig::new);
    private FilesViewModel filesViewModel;
    private StoragePermissions permissionHelper;
    private DialogHost dialogHost;

    public FilesViewModel getFilesViewModel() {
        if (filesViewModel == null) filesViewModel = new FilesViewModel();
        return filesViewModel;
    }

    public StoragePermissions getPermissionHelper() {
        if (permissionHelper == null) permissionHelper = new StoragePermissions();
        return permissionHelper;
    }

    public DialogHost getDialogHost() {
        if (dialogHost == null) dialogHost = new DialogHost(this);
        return dialogHost;
    }

    public BaseActivity() {
    }

    /** The layout id is set by the screen itself in onCreate. */
    public BaseActivity(int layoutId) {
    }

    public BackPressDispatcher getOnBackPressedDispatcher() {
        return backDispatcher;
    }

    @Override
    public void onBackPressed() {
        backDispatcher.onBackPressed();
    }

    public ResultLauncher registerForActivityResult(ResultLauncher.Contract contract, ResultLauncher.Callback callback) {
        // Request codes start at 0x100 and grow with the list, so the first launcher gets 256 and
        // the second 257. Registration order fixes each code, and codes stay clear of small codes
        // such as the 1 that voice search passes to startActivityForResult directly.
        ResultLauncher launcher = new ResultLauncher(this, 0x100 + launchers.size(), contract, callback);
        launchers.add(launcher);
        return launcher;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every launcher is checked, so an answer reaches each one registered under that code, and
        // the platform's own handling runs first.
        for (ResultLauncher launcher : launchers) {
            if (launcher.requestCode == requestCode) launcher.deliver(resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (ResultLauncher launcher : launchers) {
            if (launcher.requestCode == requestCode) launcher.deliverPermissions(permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the callbacks added with this screen as owner before the platform teardown;
        // callbacks added under another owner stay.
        backDispatcher.removeOwner(this);
        super.onDestroy();
    }
}
