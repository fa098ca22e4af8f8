/*
 * Gives search screens small helpers: a reader for saved boolean settings, a storage permission
 * request that reports one of three outcomes, a keyboard opener and a files-changed flag. The two
 * view models are created once per screen and returned by their getters, while SharedPref is made
 * fresh on each call and opens the preferences file on each lookup.
 */
package com.wellenor.fileviewer.pdffiles.opener.search_module_activities;

import android.Manifest;
import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.BaseActivity;

/** The search module's base screen: saved settings, storage permission and data-change helpers. */
public class Latest_M_BaseActivity_search_module extends BaseActivity {
    private final UtilsViewModel utilsViewModel = new UtilsViewModel();
    private final DataViewModel dataViewModel = new DataViewModel();

    public SharedPref getSharedPref() {
        return new SharedPref(this);
    }

    public UtilsViewModel getUtilsViewModel() {
        return utilsViewModel;
    }

    public DataViewModel getDataViewModel() {
        return dataViewModel;
    }

    public void showKeyboardOnView(View view) {
        // Focus comes first because the input method shows the keyboard for the focused view.
        view.requestFocus();
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Returns the platform fragment manager under the support-library name, so framework
     * DialogFragments can be shown with it.
     */
    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }

    /** The app's saved settings. */
    public static class SharedPref {
        private final Context context;

        SharedPref(Context context) {
            this.context = context;
        }

        public boolean getBoolean(String key) {
            // The package name plus _preferences is the file that default preferences use; a
            // missing key reads as false.
            return context.getSharedPreferences(context.getPackageName() + "_preferences", MODE_PRIVATE).getBoolean(key, false);
        }
    }

    public static class UtilsViewModel {
        public boolean isRPlus() {
            // R is API level 30.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
        }

        /** Before Android R: asks for storage; granted, refused (may ask again) or refused for good. */
        public void requestPermissions(Activity activity, Function0<Unit> granted, Function1<Object, Unit> denied, Function0<Unit> blocked) {
            String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
            // Already granted: granted runs at once with no prompt.
            if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                granted.invoke();
                return;
            }
            ((BaseActivity) activity).registerForActivityResult(null, result -> {
                // Example: refused once, the platform still allows asking again, so the rationale
                // check is true and denied gets the result map; refused with don't-ask-again, it
                // is false and blocked runs.
                if (Boolean.TRUE.equals(((Map<?, ?>) result).get(permission))) granted.invoke();
                else if (activity.shouldShowRequestPermissionRationale(permission)) denied.invoke(result);
                else blocked.invoke();
            }).launch(new String[] {permission}, null);
        }
    }

    /** Would tell the screen's observers that files changed; nothing in this program reports a change. */
    public static class DataViewModel {
        private final ChangeFlag observerChangeAll = new ChangeFlag();

        public ChangeFlag isObserverChangeAll() {
            return observerChangeAll;
        }
    }

    /** The files-changed flag; nothing raises it here, so no observer is kept. */
    public static class ChangeFlag {
        public void observe(Object owner, Object observer) {
        }
    }
}
