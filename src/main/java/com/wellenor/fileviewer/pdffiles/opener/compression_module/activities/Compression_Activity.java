/*
 * An Android screen that works out which files to compress, lets the user pick an archive format
 * from a grid, and hands the job to a shared queue that a foreground service works through.
 * onCreate takes the files from the launch intent, or from a compression that can still be
 * resumed. It then names the archive after the first file, sets up the format adapter and builds a
 * header with a label, an icon and an image or video preview for that file. startCompression reads
 * the shared fields selectedFiles, selectedFormat and archiveName, so it depends on onCreate
 * having filled them. The CompressionController is built in onCreate, released in onPause and
 * onDestroy, and re-attached through handleIntent in onResume and onNewIntent.
 */
package com.wellenor.fileviewer.pdffiles.opener.compression_module.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.wellenor.fileviewer.pdffiles.opener.R;
import com.wellenor.fileviewer.pdffiles.opener.compression_module.service.CompressionForegroundService;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ActivityAccessChecker;
import unnamed.ActivityManagerHolder;
import unnamed.AdBannerView;
import unnamed.AdPolicy;
import unnamed.AdState;
import unnamed.AdUtils;
import unnamed.ActionCallback;
import unnamed.BackPressCallback;
import unnamed.BaseActivity;
import unnamed.ButtonClickListener;
import unnamed.CompressionController;
import unnamed.CompressionListener;
import unnamed.CompressionQueue;
import unnamed.CompressRequest;
import unnamed.CoroutineLauncher;
import unnamed.DialogHelper;
import unnamed.EmptyList;
import unnamed.ErrorListener;
import unnamed.FeatureFlags;
import unnamed.FileActionListener;
import unnamed.FileExtensions;
import unnamed.FileShareHelper;
import unnamed.FormatAdapter;
import unnamed.FormatCatalog;
import unnamed.FormatClickListener;
import unnamed.FormatItem;
import unnamed.GlideRequestBuilder;
import unnamed.GlideRequestManager;
import unnamed.KotlinIntrinsics;
import unnamed.LifecycleScopes;
import unnamed.ListUtils;
import unnamed.ScreenSizeUtils;
import unnamed.ServiceLauncher;
import unnamed.SizeCalculation;
import unnamed.StringSearchKt;
import unnamed.StringTrimUtils;
import unnamed.TextFileLoadTask;
import unnamed.ThemeHelper;
import unnamed.ThrowUtils;
import unnamed.UriHelper;
import unnamed.ViewTransitions;
import unnamed.ViewVisibility;
import unnamed.WindowHelper;
import unnamed.WindowInsetsHelper;
import unnamed.ConnectivityUtils;

/**
 * Activity that holds the selection state for one compression job and drives the controller,
 * adapter and preview views built from it.
 */
public final class Compression_Activity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Starts empty and is replaced once in onCreate; startCompression reports an error instead of
     * queueing when it is still empty.
     */
    public List<File> selectedFiles = EmptyList.INSTANCE;

    /**
     * Defaults to the first catalog entry, then is overwritten in onCreate with whatever the
     * adapter ends up selecting for the current files.
     */
    public FormatItem selectedFormat = (FormatItem) ListUtils.first(FormatCatalog.all);
    /**
     * Base name for the output archive, without extension; onCreate sets it to the first file's
     * name cut at its first dot, for example "report.final.pdf" becomes "report".
     */
    public String archiveName = "archive";
    public CompressionController compressionController;
    public FormatAdapter formatAdapter;
    public ImageView heroIcon;
    public ImageView rowIcon;
    public ImageView videoPreview;
    public ImageView playOverlay;
    public TextView fileTitle;
    public TextView fileMeta;
    public RecyclerView formatsList;
    public AdBannerView adView;
    public FrameLayout adContainerView;
    /**
     * Read from the launch or new intent and passed to the controller's handleIntent on every
     * resume and new intent.
     */
    public boolean fromCompressionProgress;
    public String adaptiveBannerAdId;

    public Compression_Activity() {
        super(0);
    }

    /**
     * Folders are turned away with a toast. A regular file is shared only when
     * ActivityAccessChecker.canAccess passes; otherwise the call does nothing and shows no
     * message.
     */
    public final void openFile(File file) {
        if (file.isDirectory()) {
            Toast.makeText(this, getString(R.string.compress_folder), Toast.LENGTH_SHORT).show();
            return;
        }

        if (ActivityAccessChecker.canAccess(this)) {
            try {
                // Calls StrictMode's disableDeathOnFileUriExposure by reflection; if the lookup or
                // call throws, the exception is only printed and sharing still goes ahead.
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The callee declares no checked exceptions; this keeps the IOException handler valid.
                if (false) {
                    throw (IOException) null;
                }
                // Any IOException from sharing is printed and swallowed, so the caller never sees
                // a failure.
                FileShareHelper.shareFile(this, file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a CompressRequest from the current selection and output name and enqueues it. If the
     * queue accepts it, the controller is marked running, the foreground service is started and
     * progress is reset to 0. A missing controller or a rejected enqueue ends in the busy dialog
     * instead.
     */
    public final void startCompression(String outputName) {
        FormatItem format = selectedFormat;
        String extension = format.extension;
        // A format with no extension falls back to 7z; for example outputName "report" with a null
        // extension produces a request whose extension is ".7z".
        if (extension == null) extension = ".7z";

        CompressionController controller = compressionController;
        if (controller != null) {
            List files = selectedFiles;
            String name = archiveName;
            Context context = controller.context;
            // With no files the failure goes to the controller's listener rather than to a dialog,
            // and the manager is still told about this activity before returning.
            if (files.isEmpty()) {
                CompressionListener listener = controller.listener;
                if (listener != null) {
                    listener.onError(context.getString(R.string.compression_failed));
                }
                ActivityManagerHolder.instance.getManager().handle(this);
                return;
            }
            CompressRequest request = new CompressRequest(format, files, name, outputName, extension);
            // Only a true result from enqueue starts the service; false falls through to the busy
            // dialog below.
            if (CompressionQueue.INSTANCE.enqueue(request)) {
                controller.running = true;
                // The service is started before the progress reset so the controller's running
                // flag and the service are both in place when progress 0 is published.
                ServiceLauncher.startForegroundService(context, new Intent(context, CompressionForegroundService.class));
                controller.updateProgress(0);
                ActivityManagerHolder.instance.getManager().handle(this);
                return;
            }
        }

        // Reached both when no controller exists yet and when the queue rejects the request.
        DialogHelper.show(this,
                getString(R.string.compression_busy_title),
                getString(R.string.compression_busy_message),
                null, null, null, 120);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        WindowHelper.applyDefaults();
        super.onCreate(savedInstanceState);

        Intent startIntent = getIntent();
        // A missing intent or a missing extra both leave the flag false.
        fromCompressionProgress = startIntent != null && startIntent.getBooleanExtra("fromCompressionProgress", false);

        BackPressCallback backPressCallback = new BackPressCallback(this, false, 3);
        // Registering with the activity as lifecycle owner ties the back callback's lifetime to
        // this activity.
        getOnBackPressedDispatcher().addCallback(this, backPressCallback);

        setContentView(R.layout.activity_compression);
        ThemeHelper.apply(this);
        WindowHelper.applySystemBars(this);
        getSharedPreferences("prefrence", MODE_PRIVATE).edit();

        adaptiveBannerAdId = getString(R.string.adaptive_banner);
        adContainerView = findViewById(R.id.ad_view_container);

        // The banner slot is shown only when the screen size, the ad policy and the feature flag
        // all agree; otherwise the area below is hidden and no ad is created.
        if (ScreenSizeUtils.isSupported(this) && AdPolicy.canShowAds(this) && FeatureFlags.isEnabled(this)) {
            findViewById(R.id.below).setVisibility(View.VISIBLE);
            FrameLayout container = adContainerView;
            // Each throwUninitialized guard stops with an error if the field was never set;
            // findViewById returns null when the id is not in the inflated layout.
            if (container == null) {
                KotlinIntrinsics.throwUninitialized("adContainerView");
            }

            // The current adView, which is null on the first creation, is passed in and the
            // returned banner replaces it.
            AdBannerView banner = AdUtils.createBanner(container, adView, this);
            adView = banner;
            FrameLayout bannerContainer = adContainerView;
            if (bannerContainer == null) {
                KotlinIntrinsics.throwUninitialized("adContainerView");
            }

            AdUtils.attach(bannerContainer, banner);

            if (AdPolicy.canShowAds(this)) {
                boolean alternate;

                // Toggles on every banner load.
                if (AdState.flag) {
                    // AdState.flag is static, so it alternates across every instance of this
                    // screen. For example, if it is true on entry, it becomes false and this load
                    // uses alternate = true; the next load then uses false.
                    AdState.flag = false;
                    alternate = true;
                } else {
                    AdState.flag = true;
                    alternate = false;
                }

                String bannerId = adaptiveBannerAdId;
                if (bannerId == null) {
                    KotlinIntrinsics.throwUninitialized("adaptiveBannerAdId");
                }

                AdUtils.loadBanner(adView, bannerId, AdUtils.adSize(this, 0), alternate, null, null, 48);
            }
        } else {
            findViewById(R.id.below).setVisibility(View.GONE);
        }

        WindowInsetsHelper.applyInsets(this);

        // The controller is built and wired before the files are resolved, so startCompression and
        // the lifecycle hooks can reach it even when file resolution later fails.
        CompressionController compressionController = new CompressionController(this, false);
        compressionController.listener = new ErrorListener(17, this);
        compressionController.callback = new ActionCallback(this, 0);
        this.compressionController = compressionController;

        findViewById(R.id.btn_back)
                .setOnClickListener(new ButtonClickListener(this, 2));

        heroIcon = findViewById(R.id.file_hero_icon);
        rowIcon = findViewById(R.id.file_row_icon);
        videoPreview = findViewById(R.id.file_video_preview);
        playOverlay = findViewById(R.id.file_play_overlay);
        fileTitle = findViewById(R.id.file_title);
        fileMeta = findViewById(R.id.file_meta);
        formatsList = findViewById(R.id.formats_list);

        Intent sourceIntent = getIntent();
        List<File> result;

        // Sources are tried in a fixed order: the "filepaths" list extra, then a VIEW intent
        // carrying one of five archive MIME types, then the single "filepath" extra, and otherwise
        // an empty list.
        resolveFiles:
        {
            if (sourceIntent != null) {
                ArrayList<String> filePaths = sourceIntent.getStringArrayListExtra("filepaths");
                // Only paths that exist on disk are kept; for example ["/a.pdf", "/gone.txt"]
                // yields only a.pdf.
                if (filePaths != null && !filePaths.isEmpty()) {
                    ArrayList<File> existingFiles = new ArrayList<>();
                    Iterator<String> pathIterator = filePaths.iterator();
                    while (pathIterator.hasNext()) {
                        String addPath = pathIterator.next();
                        File item = new File(addPath);
                        File existing = item.exists() ? item : null;
                        if (existing != null) {
                            existingFiles.add(existing);
                        }
                    }

                    result = existingFiles;
                    // This exits even when every path was missing, so a non-empty "filepaths"
                    // extra stops the VIEW and "filepath" sources from being tried.
                    break resolveFiles;
                }

                String intentAction = sourceIntent.getAction();
                String intentType = sourceIntent.getType();

                // Any other action or MIME type skips straight to the "filepath" extra.
                if ("android.intent.action.VIEW".equals(intentAction) && intentType != null) {
                    switch (intentType) {
                        case "application/x-zip-compressed":
                        case "application/x-compressed":
                        case "application/rar":
                        case "application/zip":
                        case "application/x-compressed-zip":
                            Uri archiveUri = sourceIntent.getData();
                            if (archiveUri == null) {
                                // A VIEW intent with no data ends resolution at once with an empty
                                // list, and the "filepath" extra is not consulted.
                                result = EmptyList.INSTANCE;
                                break resolveFiles;
                            }
                            // The content is copied into the cache under a suffix made from the
                            // URI's extension, for example "zip" gives ".zip". A null path falls
                            // out of the switch to the "filepath" lookup.
                            String helperPath = UriHelper.copyToCache(this, archiveUri,
                                    "." + UriHelper.getExtension(this, archiveUri));
                            if (helperPath != null) {
                                result = ThrowUtils.listOf(new File(helperPath));
                                break resolveFiles;
                            }
                    }
                }

                String intentPath = sourceIntent.getStringExtra("filepath");
                // An empty string is treated the same as a missing extra.
                if (intentPath != null && intentPath.length() != 0) {
                    File singleFile = new File(intentPath);
                    if (singleFile.exists()) {
                        result = ThrowUtils.listOf(singleFile);
                        break resolveFiles;
                    }
                }
            }

            result = EmptyList.INSTANCE;
        }

        selectedFiles = result;

        if (result.isEmpty()) {
            // Fall back to the paths of a compression that can still be resumed.
            if (CompressionQueue.restorable && !CompressionQueue.finished) {
                // Saved paths that no longer exist are dropped in the same way as the "filepaths"
                // extra, so restoring can still leave the selection empty.
                List<String> savedPaths = CompressionQueue.savedPaths;
                ArrayList<File> restoredFiles = new ArrayList<>();
                for (String restorePath : savedPaths) {
                    File restoreFile = new File(restorePath);
                    File existing = restoreFile.exists() ? restoreFile : null;
                    if (existing != null) {
                        restoredFiles.add(existing);
                    }
                }

                selectedFiles = restoredFiles;
            }
        }
        // When nothing usable remains, an error dialog with a dismiss action is shown and onCreate
        // returns. The adapter and views below are then never set up, which the null check in
        // onResume allows for.
        if (selectedFiles.isEmpty()) {
            String errorTitle = getString(R.string.view_dialog_error_tit);
            String errorMessage = getString(R.string.compression_cant_read_file);
            ActionCallback onDismiss = new ActionCallback(this, 1);
            DialogHelper.show(this, errorTitle, errorMessage, null, null, onDismiss, 88);
            return;
        }

        List files = selectedFiles;
        String archiveNameResult;
        if (files.isEmpty()) {
            archiveNameResult = "archive";
        } else {
            archiveNameResult = ((File) ListUtils.first(files)).getName();
            // The cut happens only when the first dot is past index 0, so a name such as ".hidden"
            // is kept whole instead of becoming empty.
            int dotIndex = StringTrimUtils.indexOfChar(archiveNameResult, '.', 0, 6);
            if (dotIndex > 0) {
                archiveNameResult = archiveNameResult.substring(0, dotIndex);
            }
        }
        archiveName = archiveNameResult;

        // Reset to the first catalog entry before the adapter is built, then replaced from the
        // adapter once it has checked support.
        selectedFormat = (FormatItem) ListUtils.first(FormatCatalog.all);
        formatAdapter = new FormatAdapter(new FormatClickListener(this, 2));
        boolean hasFolder = false;

        // Stops at the first directory; any folder in the selection marks it as a folder job for
        // the adapter.
        for (File item : selectedFiles) {
            if (item.isDirectory()) {
                hasFolder = true;
                break;
            }
        }

        FormatAdapter adapter = formatAdapter;
        if (adapter == null) {
            KotlinIntrinsics.throwUninitialized("formatAdapter");
        }

        int size = selectedFiles.size();
        List<FormatItem> formats = adapter.formats;
        // The count given to the adapter is never below 1.
        adapter.fileCount = size < 1 ? 1 : size;
        adapter.hasFolder = hasFolder;
        // Switch to the first supported format when the current one no longer fits the selection.
        if (!adapter.supports(adapter.selectedFormat())) {
            // If no format supports the selection, the first listed format is chosen anyway.
            // onFormatSelected is invoked so listeners learn about the forced change.
            FormatItem fallback = null;
            for (FormatItem candidate : formats) {
                if (adapter.supports(candidate)) {
                    fallback = candidate;
                    break;
                }
            }
            if (fallback == null) {
                fallback = (FormatItem) ListUtils.first(formats);
            }
            adapter.selectedId = fallback.id;
            adapter.onFormatSelected.invoke(fallback);
        }
        // Refreshed after fileCount, hasFolder and selectedId change so the grid redraws with the
        // new support state.
        adapter.refresh();

        RecyclerView list = formatsList;
        if (list == null) {
            KotlinIntrinsics.throwUninitialized("formatsList");
        }

        // Two-column grid; change animations are turned off below and the size is not fixed, since
        // the item set can vary.
        list.setLayoutManager(new GridLayoutManager(this, 2));
        list = formatsList;
        if (list == null) {
            KotlinIntrinsics.throwUninitialized("formatsList");
        }

        adapter = formatAdapter;
        if (adapter == null) {
            KotlinIntrinsics.throwUninitialized("formatAdapter");
        }

        list.setAdapter(adapter);
        list = formatsList;
        if (list == null) {
            KotlinIntrinsics.throwUninitialized("formatsList");
        }

        list.setItemAnimator(null);
        list = formatsList;
        if (list == null) {
            KotlinIntrinsics.throwUninitialized("formatsList");
        }

        list.setHasFixedSize(false);
        adapter = formatAdapter;
        if (adapter == null) {
            KotlinIntrinsics.throwUninitialized("formatAdapter");
        }

        // Read back after the support check above, so the field matches any fallback the adapter
        // chose.
        selectedFormat = adapter.selectedFormat();

        // The first file alone drives the type label, the icon and the preview, even when many
        // files are selected.
        File primaryFile = (File) ListUtils.first(selectedFiles);
        // Checked in order: folder, pdf, doc/docx, xls/xlsx, ppt/pptx, mp3, mp4/avi, jpg/png, and
        // otherwise a generic file label.
        String typeLabel;
        if (primaryFile.isDirectory()) {
            typeLabel = getString(R.string.compress_folder);
        } else if (FileExtensions.hasExtension(primaryFile, ".pdf", true)) {
            typeLabel = getString(R.string.pdf_document_type);
        } else if (!FileExtensions.hasExtension(primaryFile, ".doc", true) && !FileExtensions.hasExtension(primaryFile, ".docx", true)) {
            if (FileExtensions.hasExtension(primaryFile, ".xls", true) || FileExtensions.hasExtension(primaryFile, ".xlsx", true)) {
                typeLabel = getString(R.string.excel_document_type);
            } else if (!FileExtensions.hasExtension(primaryFile, ".ppt", true) && !FileExtensions.hasExtension(primaryFile, ".pptx", true)) {
                if (FileExtensions.hasExtension(primaryFile, ".mp3", true)) {
                    typeLabel = getString(R.string.audio);
                } else if (!FileExtensions.hasExtension(primaryFile, ".mp4", true) && !FileExtensions.hasExtension(primaryFile, ".avi", true)) {
                    if (!FileExtensions.hasExtension(primaryFile, ".jpg", true) && !FileExtensions.hasExtension(primaryFile, ".png", true)) {
                        typeLabel = getString(R.string.file);
                    } else {
                        typeLabel = getString(R.string.image);
                    }
                } else {
                    typeLabel = getString(R.string.video);
                }
            } else {
                typeLabel = getString(R.string.presentation);
            }
        } else {
            typeLabel = getString(R.string.word_document_type);
        }

        TextView titleView = fileTitle;
        if (titleView == null) {
            KotlinIntrinsics.throwUninitialized("fileTitle");
        }

        String heroTitle;
        // One file shows its own name; two show the first name with an "and more" count of 1;
        // three or more show only the total, for example 5 for five files.
        if (selectedFiles.size() == 1) {
            heroTitle = primaryFile.getName();
        } else if (selectedFiles.size() == 2) {
            heroTitle = getString(R.string.compression_and_more, primaryFile.getName(), Integer.valueOf(1));
        } else {
            heroTitle = getString(R.string.compression_files_count, Integer.valueOf(selectedFiles.size()));
        }
        titleView.setText(heroTitle);
        // A single file shows its type label as meta text, several show e.g. "4 items". The view
        // first shows a calculating-size placeholder while SizeCalculation runs in the lifecycle
        // scope with this text.
        String heroMeta = selectedFiles.size() == 1 ? typeLabel : selectedFiles.size() + " items";

        TextView metaView = fileMeta;
        if (metaView == null) {
            KotlinIntrinsics.throwUninitialized("fileMeta");
        }

        metaView.setText(getString(R.string.compression_calculating_size));
        CoroutineLauncher.launch(LifecycleScopes.scopeOf(this), null, null,
                new SizeCalculation(this, heroMeta, null, 13), 3);
        ImageView image = heroIcon;
        if (image == null) {
            KotlinIntrinsics.throwUninitialized("heroIcon");
        }

        // Visibility is reset to the icon layout before any preview logic; the preview branches
        // below hide or show views on top of this default.
        image.setVisibility(View.VISIBLE);
        image = rowIcon;
        if (image == null) {
            KotlinIntrinsics.throwUninitialized("rowIcon");
        }

        image.setVisibility(View.VISIBLE);
        image = videoPreview;
        if (image == null) {
            KotlinIntrinsics.throwUninitialized("videoPreview");
        }

        image.setVisibility(View.GONE);
        image = playOverlay;
        if (image == null) {
            KotlinIntrinsics.throwUninitialized("playOverlay");
        }

        image.setVisibility(View.GONE);
        int icon;
        // Icons are checked in a different order from the labels and have no image or video case;
        // those files get the generic icon, which the preview below hides.
        if (primaryFile.isDirectory()) {
            icon = R.drawable.ic_draw_dra_folder_full;
        } else if (FileExtensions.hasExtension(primaryFile, ".doc", true) || FileExtensions.hasExtension(primaryFile, ".docx", true)) {
            icon = R.drawable.ic_draw_pic_all_doc_ic;
        } else if (FileExtensions.hasExtension(primaryFile, ".ppt", true) || FileExtensions.hasExtension(primaryFile, ".pptx", true)) {
            icon = R.drawable.ic_draw_ppt_ic;
        } else if (FileExtensions.hasExtension(primaryFile, ".pdf", true)) {
            icon = R.drawable.ic_draw_pic_pdf_ic;
        } else if (FileExtensions.hasExtension(primaryFile, ".xls", true) || FileExtensions.hasExtension(primaryFile, ".xlsx", true)) {
            icon = R.drawable.ic_draw_pic_excel_ic;
        } else if (FileExtensions.hasExtension(primaryFile, ".rtf", true)) {
            icon = R.drawable.ic_draw_pic_rtf_ic;
        } else if (FileExtensions.hasExtension(primaryFile, ".txt", true)) {
            icon = R.drawable.ic_draw_pic_text_ic;
        } else if (FileExtensions.hasExtension(primaryFile, ".mp3", true)) {
            icon = R.drawable.ic_draw_pic_root_audio;
        } else {
            icon = R.drawable.ic_draw_pic_other_ic;
        }

        ImageView iconView = heroIcon;
        if (iconView == null) {
            KotlinIntrinsics.throwUninitialized("heroIcon");
        }

        iconView.setImageResource(icon);
        iconView = rowIcon;
        if (iconView == null) {
            KotlinIntrinsics.throwUninitialized("rowIcon");
        }

        iconView.setImageResource(icon);

        String primaryName = primaryFile.getName();
        // Images (png, jpg, jpeg) hide the hero icon and show the preview view. Videos (mp4, avi)
        // do the same and also show the play overlay. Anything else keeps the icon.
        if (!StringSearchKt.endsWithIgnoreCase(primaryName, ".png", true)
                && !FileExtensions.hasExtension(primaryFile, ".jpg", true)
                && !FileExtensions.hasExtension(primaryFile, ".jpeg", true)) {
            if (FileExtensions.hasExtension(primaryFile, ".mp4", true) || FileExtensions.hasExtension(primaryFile, ".avi", true)) {
                ImageView preview = heroIcon;
                if (preview == null) {
                    KotlinIntrinsics.throwUninitialized("heroIcon");
                }

                preview.setVisibility(View.GONE);
                preview = videoPreview;
                if (preview == null) {
                    KotlinIntrinsics.throwUninitialized("videoPreview");
                }

                preview.setVisibility(View.VISIBLE);
                preview = playOverlay;
                if (preview == null) {
                    KotlinIntrinsics.throwUninitialized("playOverlay");
                }

                preview.setVisibility(View.VISIBLE);
                // Glide loads the file path into videoPreview, so the same view shows both still
                // images and video thumbnails.
                GlideRequestManager requestManager = Glide.with(this);
                String path = primaryFile.getPath();
                GlideRequestBuilder request = requestManager.as(Drawable.class).load(path);
                preview = videoPreview;
                if (preview == null) {
                    KotlinIntrinsics.throwUninitialized("videoPreview");
                }

                request.into(preview);
            }
        } else {
            ImageView preview = heroIcon;
            if (preview == null) {
                KotlinIntrinsics.throwUninitialized("heroIcon");
            }

            preview.setVisibility(View.GONE);
            preview = videoPreview;
            if (preview == null) {
                KotlinIntrinsics.throwUninitialized("videoPreview");
            }

            preview.setVisibility(View.VISIBLE);
            GlideRequestManager requestManager = Glide.with(this);
            String path = primaryFile.getPath();
            GlideRequestBuilder request = requestManager.as(Drawable.class).load(path);
            preview = videoPreview;
            if (preview == null) {
                KotlinIntrinsics.throwUninitialized("videoPreview");
            }

            request.into(preview);
        }

        findViewById(R.id.btn_edit_name)
                .setOnClickListener(new ButtonClickListener(this, 3));

        View btnOpen = findViewById(R.id.btn_open);
        View btnShare = findViewById(R.id.btn_share);
        File firstFile = (File) ListUtils.first(selectedFiles);
        // Open and share apply only to a single regular file; with several files or a folder both
        // buttons are hidden, though they still get listeners below.
        if (selectedFiles.size() > 1 || firstFile.isDirectory()) {
            btnOpen.setVisibility(View.GONE);
            btnShare.setVisibility(View.GONE);
        }

        findViewById(R.id.btn_compress_now)
                .setOnClickListener(new ButtonClickListener(this, 0));
        findViewById(R.id.btn_cancel_operation)
                .setOnClickListener(new ButtonClickListener(this, 1));

        ImageView overlay = playOverlay;
        if (overlay == null) {
            KotlinIntrinsics.throwUninitialized("playOverlay");
        }

        // The overlay, open and share listeners are all bound to the first file, with modes 0, 1
        // and 2.
        overlay.setOnClickListener(new FileActionListener(this, firstFile, 0));
        btnOpen.setOnClickListener(new FileActionListener(this, firstFile, 1));
        btnShare.setOnClickListener(new FileActionListener(this, firstFile, 2));

        View contentView = findViewById(android.R.id.content);
        View backBtn = findViewById(R.id.btn_back);
        View editNameBtn = findViewById(R.id.btn_edit_name);
        RecyclerView formatRv = formatsList;
        if (formatRv == null) {
            KotlinIntrinsics.throwUninitialized("formatsList");
        }

        View compressBtn = findViewById(R.id.btn_compress_now);
        View openBtn = findViewById(R.id.btn_open);
        View shareBtn = findViewById(R.id.btn_share);
        View cancelBtn = findViewById(R.id.btn_cancel_operation);

        // When ConnectivityUtils.isConnected reports false, onCreate ends here and the view
        // transitions below are never set up.
        if (!ConnectivityUtils.isConnected(contentView.getContext())) {
            return;
        }

        ViewTransitions.prepareRoot(contentView);

        // Every button is suspended first and then restored, in the same order, around the root
        // preparation.
        ViewVisibility.suspend(backBtn);
        ViewVisibility.suspend(editNameBtn);
        ViewVisibility.suspend(compressBtn);
        ViewVisibility.suspend(openBtn);
        ViewVisibility.suspend(shareBtn);
        ViewVisibility.suspend(cancelBtn);

        ViewVisibility.restore(backBtn);
        ViewVisibility.restore(editNameBtn);
        ViewVisibility.restore(compressBtn);
        ViewVisibility.restore(openBtn);
        ViewVisibility.restore(shareBtn);
        ViewVisibility.restore(cancelBtn);

        ViewTransitions.prepareRecycler(formatRv);

        // Hidden buttons are skipped when chaining the views.
        if (openBtn == null || openBtn.getVisibility() != View.VISIBLE) {
            openBtn = null;
        }
        // After this, null marks a hidden or missing button, and the link calls route around it.
        if (shareBtn == null || shareBtn.getVisibility() != View.VISIBLE) {
            shareBtn = null;
        }

        // The first target is the first non-null of compress, open, share and cancel.
        View first = compressBtn == null
                ? openBtn == null ? shareBtn == null ? cancelBtn : shareBtn : openBtn
                : compressBtn;

        // Back and edit-name both lead to the format list, the list leads to compress, and
        // compress leads to the next visible of open, share and cancel. Open and share are paired,
        // and both reach cancel.
        ViewTransitions.link(backBtn, formatRv);
        ViewTransitions.link(editNameBtn, formatRv);
        ViewTransitions.link(formatRv, compressBtn);
        ViewTransitions.link(compressBtn, openBtn == null ? shareBtn == null ? cancelBtn : shareBtn : openBtn);
        ViewTransitions.linkPair(openBtn, shareBtn);
        ViewTransitions.link(openBtn == null ? shareBtn : openBtn, cancelBtn);
        ViewTransitions.link(shareBtn, cancelBtn);

        // Posted to the list so it runs after the pending layout pass, starting from the first
        // target picked above.
        formatRv.post(new TextFileLoadTask(formatRv, first, 17));
    }

    @Override
    public final void onDestroy() {
        // Both the controller and the banner are released before super.onDestroy; each may be null
        // if onCreate stopped early.
        if (compressionController != null) {
            compressionController.release();
        }

        if (adView != null) {
            adView.destroy();
        }

        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls see the new extras. The file
        // selection is not resolved again; only the controller gets the new flag.
        setIntent(intent);
        this.fromCompressionProgress = intent.getBooleanExtra("fromCompressionProgress", false);
        if (this.compressionController != null) {
            this.compressionController.handleIntent(this.fromCompressionProgress);
        }
    }

    @Override
    public final void onPause() {
        // Released on every pause and re-attached in onResume through handleIntent, so the pair
        // brackets each foreground period.
        if (this.compressionController != null) {
            this.compressionController.release();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.compressionController != null) {
            this.compressionController.handleIntent(this.fromCompressionProgress);
        }

        // The adapter is null when onCreate returned at the empty-selection dialog, so the refresh
        // is skipped.
        if (this.formatAdapter != null) {
            this.formatAdapter.refresh();
        }
    }

}
