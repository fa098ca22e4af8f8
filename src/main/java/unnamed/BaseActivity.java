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
    private final BackPressDispatcher backDispatcher = new BackPressDispatcher(() -> super.onBackPressed());
    private final List<ResultLauncher> launchers = new ArrayList<>();

    public BaseActivity() {
    }

    /** The layout id is set by the screen itself in onCreate. */
    public BaseActivity(int layoutId) {
    }

    public BackPressDispatcher getBackDispatcher() {
        return backDispatcher;
    }

    public BackPressDispatcher backDispatcher() {
        return backDispatcher;
    }

    public BackPressDispatcher getOnBackPressedDispatcher() {
        return backDispatcher;
    }

    public BackPressDispatcher b() {
        return backDispatcher;
    }

    @Override
    public void onBackPressed() {
        backDispatcher.onBackPressed();
    }

    public ResultLauncher registerLauncher(ResultLauncher.Callback callback, ResultLauncher.Contract contract) {
        ResultLauncher launcher = new ResultLauncher(this, 0x100 + launchers.size(), contract, callback);
        launchers.add(launcher);
        return launcher;
    }

    public ResultLauncher registerForResult(ResultLauncher.Callback callback, ResultLauncher.Contract contract) {
        return registerLauncher(callback, contract);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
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
        backDispatcher.removeOwner(this);
        super.onDestroy();
    }
}
