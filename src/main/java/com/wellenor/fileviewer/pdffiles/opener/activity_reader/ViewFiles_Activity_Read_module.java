/*
 * Hosts a document reader screen. onCreate checks access, inflates the layout and verifies each
 * required child view, and reads the path and flags from the intent. It then either hands a .txt
 * path to a single-thread executor, or builds a ReaderController with its state and crash handler
 * and posts startup work to appFrame. The reader calls back into handleAction with integer codes
 * and into getLocalizedString for text keys, while exitToNextScreen chooses where leaving goes
 * from a shared preference and ReaderAppState flags. onDestroy stops the executor, restores the
 * default uncaught-exception handler and disposes the controller, and several methods check
 * controller, destroyed or isFinishing so that work arriving after that does nothing.
 */
package com.wellenor.fileviewer.pdffiles.opener.activity_reader;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.wellenor.fileviewer.pdffiles.opener.R;
import com.wellenor.fileviewer.pdffiles.opener.activity_doc_search.PermissionActivity_search_module;
import com.wellenor.fileviewer.pdffiles.opener.file_manager_module.File_Manager_Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ReaderEventCallback;
import unnamed.ScreenSizeUtils;
import unnamed.ResourceUtils;
import unnamed.KotlinIntrinsics;
import unnamed.AdPolicy;
import unnamed.BackNavigationButton;
import unnamed.AdBannerView;
import unnamed.ReaderClickListener;
import unnamed.ReaderCrashHandler;
import unnamed.BackPressCallback;
import unnamed.ReaderRunnable;
import unnamed.StringTrimUtils;
import unnamed.ReaderThreadFactory;
import unnamed.TextFileLoadTask;
import unnamed.FeatureFlags;
import unnamed.LocalizedStringTable;
import unnamed.StringSearchKt;
import unnamed.ReaderCallback;
import unnamed.ViewFinder;
import unnamed.ReaderAppState;
import unnamed.BaseActivity;
import unnamed.ReaderActivityBinding;
import unnamed.ErrorUtils;
import unnamed.ActivityAccessChecker;
import unnamed.AdUtils;
import unnamed.ReaderState;
import unnamed.ReaderController;

/**
 * Most fields are assigned in onCreate and then read by callbacks and posted runnables, so those
 * callbacks depend on onCreate having passed its access and layout checks.
 */
public final class ViewFiles_Activity_Read_module extends BaseActivity {

    /**
     * Set to 0 in the static initializer below.
     */
    public static final int NONE;
    public ReaderActivityBinding binding;
    public FrameLayout adContainerView;
    public AdBannerView adBanner;
    public BackNavigationButton backHandler;
    /**
     * Resolved on the first saveBitmapToFile call and reused afterwards.
     */
    public String tempDirPath;
    public boolean fromAppActivity;
    /**
     * Comes from the "path" intent extra. onCreate needs it non-null, because new File(null)
     * throws NullPointerException.
     */
    public String filePath;
    /**
     * Null before onCreate builds it and again after onDestroy. attachControllerView relies on
     * this to skip work.
     */
    public ReaderController controller;
    /**
     * Set by onDestroy. checkChildViews stops walking views once it is true.
     */
    public boolean destroyed;
    /**
     * Set only when onCreate takes the .txt branch.
     */
    public boolean loadingTextFile;
    /**
     * Created lazily with a single thread, so text loads run one at a time. onDestroy shuts it
     * down and clears it.
     */
    public ExecutorService executor;
    public LinearLayout appFrame;
    public boolean pendingFlag;
    /**
     * Created empty in onCreate and reused by the search-not-found message, so repeated misses
     * update one toast instead of stacking new ones.
     */
    public Toast toast;
    /**
     * Assigned true by the constructor and never changed.
     */
    public final boolean backEnabled;

    public ViewFiles_Activity_Read_module() {
        backEnabled = true;
    }

    /**
     * Dispatches action codes from the reader. It returns true when the code is handled and false
     * for any unknown code, so the caller can fall back to its own handling. Codes 788529152 and
     * 25 need a non-null String in arg. Codes 536870939 and 536870940 accept any object: only
     * Boolean true counts as on.
     */
    public final boolean handleAction(int what, Object arg) {
        switch (what) {
            case 0:
                // Routes through the dispatcher, so backHandler gets the event while it is
                // enabled.
                getOnBackPressedDispatcher().onBackPressed();
                return true;

            case 15:
            // These codes are accepted as handled with no action.
            case 268435464:
                return true;

            case 1073741828:
                throw null;

            case 536870913:
                ArrayList arrayList = new ArrayList();
                Context applicationContext = getApplicationContext();
                // FileProvider turns the path into a content URI that other apps can read. The
                // authority string must match a provider declared for this app, or getUriForFile
                // throws.
                arrayList.add(FileProvider.getUriForFile(applicationContext, "com.wellenor.fileviewer.pdffiles.opener.provider", new File(String.valueOf(filePath))));
                // Uses SEND_MULTIPLE with a list even for a single file. The generic octet-stream
                // type lets the chooser offer any app that takes binary data.
                Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
                intent.putExtra("android.intent.extra.STREAM", arrayList);
                intent.setType("application/octet-stream");
                startActivity(Intent.createChooser(intent, getResources().getText(R.string.sys_share_title)));
                return true;

            case 536870938:
                controller.state.getControl().setMode(0);
                return true;

            case 536870939:
                if (arg instanceof Boolean && ((Boolean) arg)) {
                    controller.state.getControl().setMode(1);
                    // Posting to appFrame defers the runnable to the main thread, after the
                    // current call returns.
                    appFrame.post(new ReaderRunnable(this, 2));
                } else {
                    controller.state.getControl().setMode(0);
                }
                return true;

            case 536870940:
                try {
                    if (arg instanceof Boolean && ((Boolean) arg)) {
                        controller.state.getControl().setMode(2);
                    } else {
                        controller.state.getControl().setMode(0);
                    }
                } catch (Exception th) {
                    // A failure while switching mode goes to the error handler with false instead
                    // of propagating, so the case still returns true.
                    controller.state.getErrorHandler().report(th, false);
                }
                return true;

            case 536870937:
                controller.state.getControl().setMode(1);
                appFrame.post(new ReaderRunnable(this, 1));
                return true;

            case 788529152:
                // getClass() on arg throws NullPointerException when arg is null, so a null search
                // text fails here.
                arg.getClass();
                String trimmed = StringTrimUtils.trim((String) arg).toString();
                // Blank input is never searched. For example, "  " trims to "", the length test
                // fails, and control drops to the not-found toast, the same as a search with no
                // match.
                if (trimmed.length() != 0 && controller.mainControl.getFindControl().search(trimmed)) {
                    return true;
                }
                String findLocalString = getLocalizedString("DIALOG_FIND_NOT_FOUND");
                // Reuses the toast from onCreate. It is made here only if that one is missing.
                Toast toast = this.toast;
                if (toast == null) {
                    toast = Toast.makeText(getApplicationContext(), findLocalString, Toast.LENGTH_SHORT);
                }
                this.toast = toast;
                // setText is needed because the reused toast was created with empty text.
                toast.setText(findLocalString);
                toast.show();
                return true;

            case 20:
                checkChildViews();
                return true;

            case 25:
                arg.getClass();
                setTitle((String) arg);
                return true;

            default:
                return false;
        }
    }

    public final void exitToNextScreen() {
        // The default is true, so when the preference has never been written, leaving always opens
        // the permission screen.
        if (getSharedPreferences("MyPreferences", MODE_PRIVATE).getBoolean("permission_granted", true)) {
            startActivity(new Intent(this, PermissionActivity_search_module.class));
            finish();
        } else if (ReaderAppState.pendingFileManager) {
            // The flag is cleared before the file manager opens, so a later exit does not route
            // there again.
            ReaderAppState.pendingFileManager = false;
            startActivity(new Intent(this, File_Manager_Activity.class));
            finish();
        } else if (fromAppActivity && !ReaderAppState.pendingFileManager) {
            finish();
        } else {
            // Disables this activity's own callback before dispatching, so onBackPressed reaches
            // the next enabled callback or the default back behaviour instead of looping back
            // here. It then re-enables the callback.
            BackPressCallback backNavigationButton = backHandler;
            if (backNavigationButton != null) {
                backNavigationButton.setEnabled(false);
                getOnBackPressedDispatcher().onBackPressed();
                backNavigationButton = backHandler;
                backNavigationButton.getClass();
                backNavigationButton.setEnabled(true);
            } else {
                finish();
            }
        }
        // The slide transition applies after whichever branch ran.
        overridePendingTransition(R.anim.ic_anim_slide_from_left, R.anim.ic_anim_slide_to_right);
    }

    public final String getLocalizedString(String key) {
        String defaultValue = null;
        try {
            // The shared table is consulted first. Any exception during lookup is swallowed, so a
            // failed lookup falls back to resources like a missing entry.
            LocalizedStringTable instance = LocalizedStringTable.instance;
            if (instance != null) {
                defaultValue = (String) instance.strings.get(key);
            }
        } catch (Exception unused) {
        }
        // An empty table value is treated as absent and falls through to the resource mapping.
        if (defaultValue != null && defaultValue.length() != 0) {
            return defaultValue;
        }
        // Known keys map to string resources. For example, "BUTTON_OK" returns
        // R.string.sys_button_ok when the table has no usable entry.
        switch (key) {
            case "BUTTON_OK":
                return getString(R.string.sys_button_ok);

            case "BUTTON_CANCEL":
                return getString(R.string.sys_button_cancel);

            case "DIALOG_LOADING":
                return getString(R.string.loading_pdf);

            case "DIALOG_ENTER_PASSWORD":
                return getString(R.string.password);

            case "DIALOG_PDF_SEARCHING":
                return getString(R.string.dialog_pdf_searching);

            case "DIALOG_INSUFFICIENT_MEMORY":
                return getString(R.string.dialog_insufficient_memory);

            case "DIALOG_CANNOT_ENCRYPTED_FILE":
                return getString(R.string.dialog_cannot_encrypted_file);

            case "DIALOG_PASSWORD_INCORRECT":
                return getString(R.string.dialog_password_incorrect);

            case "DIALOG_OLD_DOCUMENT":
                return getString(R.string.dialog_old_document);

            case "DIALOG_ENCODING_TITLE":
                return getString(R.string.dialog_encoding_title);

            case "DIALOG_RTF_FILE":
                return getString(R.string.dialog_rtf_file);

            case "DIALOG_FORMAT_ERROR":
                return getString(R.string.dialog_format_error);

            case "DIALOG_PARSE_ERROR":
                return getString(R.string.dialog_parse_error);

            case "DIALOG_FIND_NOT_FOUND":
                return getString(R.string.dialog_find_not_found);

            case "DIALOG_FIND_TO_END":
                return getString(R.string.dialog_find_to_end);

            case "DIALOG_FIND_TO_BEGIN":
                return getString(R.string.dialog_find_to_begin);

            case "SD_CARD_NOSPACELEFT":
                return getString(R.string.sd_card_no_space);

            case "SD_CARD_ERROR":
                return getString(R.string.sd_card_error);

            case "SD_CARD_WRITEDENIED":
                return getString(R.string.sd_card_write_denied);

            case "DIALOG_SYSTEM_CRASH":
                return getString(R.string.dialog_system_crash);

            case "EXIT_SLIDESHOW":
                return getString(R.string.exit_slideshow);
        }
        // An unknown key is returned unchanged, so "FOO" yields "FOO". Only the empty key is
        // replaced, with the loading text.
        if (key.length() == 0) {
            key = getString(R.string.loading_pdf);
            return key;
        } else {
            return key;
        }
    }

    static {
        NONE = 0;
    }

    @Override
    public final Dialog onCreateDialog(int id) {
        // Throws if the controller has not been created. Otherwise it returns null, so no dialog
        // is built through this path.
        controller.getClass();
        return null;
    }

    public final void loadBannerAd() {
        FrameLayout frameLayout = adContainerView;
        if (frameLayout == null) {
            // Throws if called before onCreate has assigned the ad container.
            KotlinIntrinsics.throwUninitialized("adContainerView");
            throw null;
        }
        // The previous banner is passed in and the returned one replaces it, so onDestroy later
        // destroys the current banner.
        AdBannerView adBannerView = AdUtils.createBanner(frameLayout, adBanner, this);
        adBanner = adBannerView;
        frameLayout = adContainerView;
        if (frameLayout == null) {
            KotlinIntrinsics.throwUninitialized("adContainerView");
            throw null;
        }
        AdUtils.attachBanner(frameLayout, adBannerView);
        // The banner is attached either way, but an ad is requested only when the policy allows
        // it.
        if (AdPolicy.shouldShowAds(this)) {
            AdBannerView banner = adBanner;
            banner.getClass();
            AdUtils.loadBanner(banner, getString(R.string.banner_reader), AdUtils.getAdSize(this, 0), false, null, null, 48);
        }
    }

    /**
     * Hides the progress bar, then fills appFrame with the controller's view. It does nothing once
     * onDestroy has cleared the controller.
     */
    public final void attachControllerView() {
        setProgressVisible(false);
        ReaderController readerController = controller;
        if (readerController == null) {
            return;
        }
        // When the controller has no view yet, appFrame is left unchanged apart from hiding the
        // progress bar above.
        View controllerView = readerController.getView();
        if (controllerView != null) {
            new View(getApplicationContext()).setBackgroundColor(getColor(R.color.main_screen_background_color));
            appFrame.setBackgroundColor(getColor(R.color.main_screen_background_color));
            // The controller view fills appFrame in both directions.
            appFrame.addView(controllerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public final void saveBitmapToFile(Bitmap bitmap) {
        String filesPath;
        String tempDirPath = this.tempDirPath;
        // The export directory is resolved once and cached in the field for later calls.
        if (tempDirPath == null) {
            // getExternalFilesDir can return null when shared storage is unavailable, so internal
            // storage is the fallback.
            File filesDir = getExternalFilesDir(null);
            if (filesDir == null) {
                filesDir = getFilesDir();
                filesDir.getClass();
            }
            File tempPicDir = new File(filesDir, "tempPic");
            if (!tempPicDir.exists()) {
                tempPicDir.mkdirs();
            }
            filesPath = tempPicDir.getAbsolutePath();
            tempDirPath = filesPath;
            this.tempDirPath = filesPath;
        }
        // The file name is fixed, so each export replaces the previous export_image.jpg.
        filesPath = tempDirPath + File.separatorChar + "export_image.jpg";
        File exportImage = new File(filesPath);
        try {
            // Deleting first means createNewFile starts from an empty file instead of leaving old
            // bytes past the new data.
            if (exportImage.exists()) {
                exportImage.delete();
            }
            exportImage.createNewFile();
            FileOutputStream fos = new FileOutputStream(exportImage);
            try {
                // Writes a JPEG at quality 90 of 100.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
                try {
                    fos.close();
                } catch (IOException e) {
                    String message = "saveBitmapToFile: ";
                    Log.e("ViewFiles_Activity_Read_module", message, e);
                }
            } catch (Throwable th) {
                try {
                    ResourceUtils.closeSuppressed(fos, th);
                    throw th;
                } catch (IOException e) {
                    String message = "saveBitmapToFile: ";
                    Log.e("ViewFiles_Activity_Read_module", message, e);
                }
            }
        } catch (IOException e) {
            // I/O failures are only logged, so the caller is not told whether the file was
            // written.
            String message = "saveBitmapToFile: ";
            Log.e("ViewFiles_Activity_Read_module", message, e);
        }
    }

    /**
     * Skips the update once the activity is finishing or destroyed, since this can be reached
     * after the user leaves.
     */
    public final void setProgressVisible(boolean visible) {
        if (!(isFinishing() || isDestroyed())) {
            binding.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        // getClass() acts as a null check on the configuration before it is handed to super.
        configuration.getClass();
        super.onConfigurationChanged(configuration);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On denial, onCreate returns with no views or controller, so later callbacks find those
        // fields unset.
        if (!ActivityAccessChecker.canAccess(this)) {
            return;
        }
        // The callback is registered with this activity as its lifecycle owner, so it is dropped
        // when the activity is destroyed.
        backHandler = new BackNavigationButton(this, false, 15);
        getOnBackPressedDispatcher().addCallback(this, backHandler);
        View rootView = getLayoutInflater().inflate(R.layout.layout_activity_view_files, null, false);
        RelativeLayout rootLayout = (RelativeLayout) rootView;
        TextView titleText = null;
        ImageView backButton = null;
        ImageView shareButton = null;
        ProgressBar progressBar = null;
        // Each required child is looked up in turn; the first one missing is reported.
        int missingId;
        if (ViewFinder.findChildViewById(rootView, R.id.ad_view_container) == null) {
            missingId = R.id.ad_view_container;
        } else if (ViewFinder.findChildViewById(rootView, R.id.adtext) == null) {
            missingId = R.id.adtext;
        } else if (ViewFinder.findChildViewById(rootView, R.id.appFrame) == null) {
            missingId = R.id.appFrame;
        } else if (ViewFinder.findChildViewById(rootView, R.id.below) == null) {
            missingId = R.id.below;
        } else if ((titleText = (TextView) ViewFinder.findChildViewById(rootView, R.id.header_title_text)) == null) {
            missingId = R.id.header_title_text;
        } else if ((backButton = (ImageView) ViewFinder.findChildViewById(rootView, R.id.img_back)) == null) {
            missingId = R.id.img_back;
        } else if ((shareButton = (ImageView) ViewFinder.findChildViewById(rootView, R.id.img_share)) == null) {
            missingId = R.id.img_share;
        } else if ((progressBar = (ProgressBar) ViewFinder.findChildViewById(rootView, R.id.progressBar)) == null) {
            missingId = R.id.progressBar;
        } else {
            missingId = 0;
        }
        if (missingId != 0) {
            // Reports the resource name of the first missing view and stops, so neither the
            // binding nor the content view is set.
            ErrorUtils.raise("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
            return;
        }
        binding = new ReaderActivityBinding(rootLayout, titleText, backButton, shareButton, progressBar);
        setContentView(rootLayout);
        FrameLayout frameLayout = findViewById(R.id.ad_view_container);
        frameLayout.getClass();
        adContainerView = frameLayout;
        ReaderAppState.initialized = true;
        binding.backButton.setOnClickListener(new ReaderClickListener(this, 0));
        binding.shareButton.setOnClickListener(new ReaderClickListener(this, 1));
        LinearLayout appFrame = findViewById(R.id.appFrame);
        appFrame.getClass();
        this.appFrame = appFrame;
        // fromAppActivity defaults to false when the extra is absent, which sends exitToNextScreen
        // past its finish-only branch.
        if (getIntent() != null) {
            filePath = getIntent().getStringExtra("path");
            getIntent().getStringExtra("name");
            fromAppActivity = getIntent().getBooleanExtra("fromAppActivity", false);
            binding.titleText.setMaxLines(1);
        }
        // Requires the "path" extra. A missing path makes this constructor throw.
        File fileData = new File(filePath);
        binding.titleText.setText(fileData.getName());

        ResourceUtils.setupTextView(binding.titleText);
        String t = filePath;
        if (t != null) {
            t = t.toLowerCase(Locale.ROOT);
            // The path is lowercased first, so the match ignores case. For example,
            // "/docs/Notes.TXT" becomes "/docs/notes.txt" and takes the text branch.
            boolean equalsText = StringSearchKt.endsWith(t, "txt", false);
            if (equalsText) {
                loadingTextFile = true;
                binding.progressBar.setVisibility(View.VISIBLE);
                ExecutorService service = executor;
                if (service == null) {
                    service = Executors.newSingleThreadExecutor(new ReaderThreadFactory(6));
                    executor = service;
                }
                // The text branch returns here, so text files skip the banner, the toast and
                // controller setup below. The loading task runs on the executor thread.
                service.execute(new TextFileLoadTask(this, this, 27));
                return;
            }
        }
        // The banner row is shown and loaded only on tablets where both the ad policy and the
        // feature flag allow it. Otherwise it is hidden.
        if (ScreenSizeUtils.isTablet(this) && AdPolicy.shouldShowAds(this) && FeatureFlags.isFeatureEnabled(this)) {
            findViewById(R.id.below).setVisibility(View.VISIBLE);
            loadBannerAd();
        } else {
            findViewById(R.id.below).setVisibility(View.GONE);
        }
        // Created with empty text so the search-not-found path can reuse it.
        toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);
        ReaderController readerController = new ReaderController();
        // -1 marks that no item is current yet.
        readerController.currentIndex = -1;
        ReaderState readerState = new ReaderState();
        // Controller and state point at each other, and handleAction reaches the mode control
        // through controller.state.
        readerState.controller = readerController;
        readerController.state = readerState;
        readerController.activity = this;
        // The crash handler holds the controller, so uncaught errors can be routed through it.
        ReaderCrashHandler crashHandler = new ReaderCrashHandler();
        crashHandler.controller = readerController;
        readerController.crashHandler = crashHandler;
        // This replaces the default uncaught-exception handler for every thread in the process,
        // not only this activity, until onDestroy.
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        readerController.callback = new ReaderCallback(3, readerController);
        readerController.appToast = Toast.makeText(readerController.activity.getApplicationContext(), "", Toast.LENGTH_SHORT);
        String autoTest = readerController.activity.getIntent().getStringExtra("autoTest");
        // Only the exact string "true" enables autoTest. Null or any other value leaves it false.
        readerController.autoTest = autoTest != null && autoTest.equals("true");
        controller = readerController;
        t = filePath;
        // getClass() throws if filePath is null.
        t.getClass();
        t = t.toLowerCase(Locale.ROOT);
        // The results of these extension checks are not used.
        if (!StringSearchKt.endsWith(t, "doc", false) && !StringSearchKt.endsWith(t, "docx", false)
                && !StringSearchKt.endsWith(t, "txt", false) && !StringSearchKt.endsWith(t, "dot", false)
                && !StringSearchKt.endsWith(t, "dotx", false) && !StringSearchKt.endsWith(t, "dotm", false)
                && !StringSearchKt.endsWith(t, "xls", false) && !StringSearchKt.endsWith(t, "xlsx", false)
                && !StringSearchKt.endsWith(t, "xlt", false) && !StringSearchKt.endsWith(t, "xltx", false)
                && !StringSearchKt.endsWith(t, "xltm", false) && !StringSearchKt.endsWith(t, "xlsm", false)
                && !StringSearchKt.endsWith(t, "ppt", false) && !StringSearchKt.endsWith(t, "pptx", false)
                && !StringSearchKt.endsWith(t, "pot", false) && !StringSearchKt.endsWith(t, "pptm", false)
                && !StringSearchKt.endsWith(t, "potx", false) && !StringSearchKt.endsWith(t, "potm", false)) {
            StringSearchKt.endsWith(t, "pdf", false);
        }
        // The posted runnable cannot run before onCreate returns on the main thread, so
        // eventCallback, assigned on the next line, is already set when it runs.
        appFrame.post(new ReaderRunnable(this, 0));
        controller.eventCallback = new ReaderEventCallback(1, this);
    }

    @Override
    public final void onDestroy() {
        if (executor != null) {
            // shutdownNow interrupts a text load that is still running and drops queued ones.
            executor.shutdownNow();
        }
        executor = null;
        // Set before teardown, so checkChildViews stops walking views from this point.
        destroyed = true;
        if (controller != null) {
            // The process-wide handler set at create goes back to the one it replaced.
            if (Thread.getDefaultUncaughtExceptionHandler() == controller.crashHandler) {
                Thread.setDefaultUncaughtExceptionHandler(controller.crashHandler.previous);
            }
            controller.dispose();
        }
        // Clearing the field makes later attachControllerView calls return early.
        controller = null;
        if (appFrame != null) {
            // Detaches the controller view from the frame before the activity finishes tearing
            // down.
            appFrame.removeAllViews();
        }
        if (adBanner != null) {
            // Releases the banner that loadBannerAd created, if one exists.
            adBanner.destroy();
        }
        super.onDestroy();
    }

    public final void checkChildViews() {
        LinearLayout linearLayout = appFrame;
        if (linearLayout == null) {
            // Throws if onCreate never assigned appFrame, for example after the access check
            // failed.
            KotlinIntrinsics.throwUninitialized("appFrame");
            throw null;
        }
        // Child views are visited only while the activity has not been destroyed.
        if (!destroyed) {
            int childCount = linearLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                ViewGroup linearLayout2 = appFrame;
                if (linearLayout2 == null) {
                    KotlinIntrinsics.throwUninitialized("appFrame");
                    throw null;
                }
                linearLayout2.getChildAt(i);
            }
        }
    }

}
