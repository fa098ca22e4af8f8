/*
 * Runs a language picker screen: it builds a fixed list of languages, shows it in a searchable
 * RecyclerView with the current choice marked, and asks a language installer to fetch the chosen
 * language. onCreate must run first, because it fills allLanguages, languageAdapter and
 * languageBackCallback, and the other methods throw if these are unset. filterLanguages turns a
 * query into a filtered, sorted copy of the list and submits it to the adapter's differ.
 * downloadLanguage locks the next button and custom back handling through isLoading, and
 * resetLoadingState unlocks them. The download manager view model holds the install listener
 * registration, which onDestroy undoes.
 */
package com.wellenor.fileviewer.pdffiles.opener.activity_doc_search;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellenor.fileviewer.pdffiles.opener.R;
import com.wellenor.fileviewer.pdffiles.opener.file_manager_module.File_Manager_Activity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import unnamed.ResultLauncher;
import unnamed.PremiumManager;
import unnamed.LoadingDialog;
import unnamed.LanguageRequestBuilder;
import unnamed.LanguageItemAnimator;
import unnamed.KotlinIntrinsics;
import unnamed.CollectionSorting;
import unnamed.BackCallback;
import unnamed.ListUtils;
import unnamed.AdBannerView;
import unnamed.LazyValue;
import unnamed.BackPressCallback;
import unnamed.DownloadState;
import unnamed.StringTrimUtils;
import unnamed.InstallFailureListener;
import unnamed.LanguageDownloadManager;
import unnamed.ItemComparator;
import unnamed.BackPressDispatcher;
import unnamed.ListLayoutManager;
import unnamed.SearchKeyListener;
import unnamed.ViewPostTask;
import unnamed.ListDiffer;
import unnamed.SubmitCallback;
import unnamed.MainThreadExecutor;
import unnamed.SearchActionListener;
import unnamed.LanguageScreenBinding;
import unnamed.ActionCallback;
import unnamed.ChangeLanguagesAction;
import unnamed.StartupConstants;
import unnamed.DeviceUtils;
import unnamed.AppInitializer;
import unnamed.LanguageResultCallback;
import unnamed.FocusHelper;
import unnamed.LanguageClickListener;
import unnamed.LanguagePrefs;
import unnamed.NativeAdLoader;
import unnamed.ResultContract;
import unnamed.InstallTask;
import unnamed.BaseActivity;
import unnamed.LanguageAdapter;
import unnamed.LanguageInstaller;
import unnamed.LanguageInstallRequest;
import unnamed.LanguageItem;
import unnamed.SuccessListenerAdapter;
import unnamed.QueryComparator;
import unnamed.SearchTextWatcher;

/**
 * The static prefs, isFirstTime and isRatingDialogVisible are shared by every instance. The
 * remaining fields are per-activity state, filled mostly in onCreate.
 */
public final class Change_Languages extends BaseActivity {
    /**
     * Created lazily on the first getBinding call, which onCreate makes when it sets the content
     * view.
     */
    public final LazyValue binding = new LazyValue(new ChangeLanguagesAction(this, 0));
    public BackPressCallback languageBackCallback;
    public LoadingDialog progressDialog;
    /**
     * Re-entry guard for downloadLanguage. It is set there and cleared in this class only by
     * resetLoadingState.
     */
    public boolean isLoading;
    /**
     * Holds "en" until onCreate replaces it with the saved language. filterLanguages marks the
     * item with this code as selected, and downloadLanguage installs it.
     */
    public String currentLanguage = "en";
    public LanguageAdapter languageAdapter;
    /**
     * Master list built once in onCreate. filterLanguages only reads it and derives new lists from
     * it.
     */
    public List<LanguageItem> allLanguages;
    public String searchQuery = "";
    /**
     * Layout manager state read back from the saved Bundle under key_list_state.
     */
    public Parcelable listState;
    public final ResultLauncher resultLauncher;
    public AdBannerView adLoader;
    public String adaptiveBannerText;
    public FrameLayout adViewContainer;
    public static boolean isFirstTime;
    /**
     * Static, so the preferences fetched by the most recently created instance are the ones every
     * instance sees.
     */
    public static SharedPreferences prefs;
    public static boolean isRatingDialogVisible;
    /**
     * Lazily resolved. downloadLanguage and onDestroy cast it to LanguageDownloadManager and share
     * its listenerRegistered flag and resultCallback.
     */
    public final LazyValue viewModel = new LazyValue(new ChangeLanguagesAction(this, 2));
    public boolean isListRestored;

    public Change_Languages() {
        super(0);
        ResultContract contract = new ResultContract(5);
        // Registering in the constructor meets the AndroidX rule that result launchers be
        // registered before the activity reaches STARTED.
        this.resultLauncher = registerForActivityResult(contract, new LanguageResultCallback(this));
    }

    /**
     * Rebuilds the visible list for a query: filter allLanguages, sort the matches, recompute the
     * selection flag, then hand the result to the adapter's differ. isInitial is only passed on to
     * the submit callback.
     */
    public final void filterLanguages(String query, boolean isInitial) {
        // Trimming and lowercasing with Locale.ROOT match the lowercase terms from
        // createLanguageItem, so matching ignores case; for example "  FR " becomes "fr".
        String trim = StringTrimUtils.trim(query).toString();
        String lowerCase = trim.toLowerCase(Locale.ROOT);
        List<LanguageItem> languagelist = this.allLanguages;
        List<LanguageItem> filtered;
        if (languagelist == null) {
            // throwUninitialized throws, so the throw null after it is never reached. The same
            // pattern guards languageAdapter and languageBackCallback below.
            KotlinIntrinsics.throwUninitialized("allLanguages");
            throw null;
        } else {
            ArrayList arrayList = new ArrayList();
            languageLoop:
            for (Object element : languagelist) {
                LanguageItem language = (LanguageItem) element;
                // A blank query keeps every item, so filterLanguages("", false) in onCreate shows
                // the full list.
                if (!StringTrimUtils.isBlank(lowerCase)) {
                    // keep only items with a search term that contains the query
                    List<String> searchTerms = language.searchTerms;
                    // An item with no search terms can never match a non-blank query, so it is
                    // skipped.
                    if (searchTerms instanceof Collection && ((Collection) searchTerms).isEmpty()) {
                        continue;
                    }
                    // Walks the terms until one contains the query. Running out of terms continues
                    // the outer loop, which drops the item. For example "fi" keeps at least the
                    // items with codes "fi" and "fil", plus any whose names contain it.
                    Iterator<String> it = searchTerms.iterator();
                    do {
                        if (!it.hasNext()) {
                            continue languageLoop;
                        }
                    } while (!StringTrimUtils.contains((String) it.next(), lowerCase, false));
                }
                arrayList.add(element);
            }
            // Four comparators are chained, with the lowercased query given to the two middle
            // ones. The outer one sorts the matches into a new list, leaving arrayList unchanged.
            ItemComparator baseComparator = new ItemComparator(2, this);
            QueryComparator byName = new QueryComparator(baseComparator, lowerCase, 0);
            QueryComparator byCode = new QueryComparator(byName, lowerCase, 1);
            ItemComparator comparator = new ItemComparator(3, byCode);
            List<LanguageItem> sorted = CollectionSorting.sortedWith(arrayList, comparator);
            // Each item is copied with its selected flag recomputed, so only the item whose code
            // equals currentLanguage is marked. New objects are built because LanguageItem is
            // constructed rather than mutated here.
            Collection<LanguageItem> withSelection = new ArrayList<>(ListUtils.sizeOrDefault(sorted, 10));
            for (LanguageItem item : sorted) {
                withSelection.add(new LanguageItem(item.code, item.flagRes, item.name, item.nativeName, item.searchTerms, item.code.equals(this.currentLanguage)));
            }
            filtered = (List<LanguageItem>) withSelection;
            LanguageAdapter adapter = this.languageAdapter;
            if (adapter == null) {
                KotlinIntrinsics.throwUninitialized("languageAdapter");
                throw null;
            }
            // The callback is given this activity and isInitial and is passed along with the new
            // list to the differ's submit.
            SubmitCallback submitCallback = new SubmitCallback(this, isInitial, 1);
            ((ListDiffer) adapter.differ).submit(filtered, submitCallback);
        }
    }

    /**
     * Prepares currentLanguage, at most once until resetLoadingState clears isLoading. The outcome
     * goes through the manager's state. English or an already installed language gets Ready at
     * once. Otherwise the state becomes Downloading and an install request is started, and its
     * listeners report the result.
     */
    public final void downloadLanguage() {
        // A second call while a download is in progress does nothing.
        if (this.isLoading) {
        } else {
            this.isLoading = true;
            // The next button and the back callback stay disabled for the whole operation, and
            // only resetLoadingState re-enables them. isLoading also stays true on the Ready
            // paths, until resetLoadingState runs.
            getBinding().nextButton.setEnabled(false);
            BackCallback backCallback = languageBackCallback;
            if (backCallback == null) {
                KotlinIntrinsics.throwUninitialized("languageBackCallback");
                throw null;
            }
            backCallback.setEnabled(false);
            LanguageDownloadManager vm = (LanguageDownloadManager) viewModel.getValue();
            String language = this.currentLanguage;
            LanguageResultCallback callback = new LanguageResultCallback(this);
            LanguageInstaller languageStore = vm.installer;
            // The getClass() call here throws NullPointerException if currentLanguage is null, and
            // has no other effect.
            language.getClass();
            // Stored before any setState call below, so it is in place whichever branch sets the
            // state.
            vm.resultCallback = callback;
            List<String> candidateCodes;
            // English, in any letter case, needs no download and goes straight to Ready without
            // touching the installer.
            if (!language.equalsIgnoreCase("en")) {
                Set<String> installed = languageStore.getInstalledLanguages();
                installed.getClass();
                // Installed codes are lowercased so the contains check below ignores case.
                ArrayList<String> downloadedLangsLower = new ArrayList<>(ListUtils.sizeOrDefault(installed, 10));
                for (String code : installed) {
                    code.getClass();
                    String lower = code.toLowerCase(Locale.ROOT);
                    downloadedLangsLower.add(lower);
                }
                String requested = language.toLowerCase(Locale.ROOT);
                // some languages are known under more than one code
                switch (requested.hashCode()) {
                    case 3355:
                        if (!requested.equals("id")) {
                            candidateCodes = ListUtils.listOfSingle(requested);
                            break;
                        }

                        candidateCodes = ListUtils.listOf(new String[]{"in", "id"});
                        break;
                    case 3365:
                        if (!requested.equals("in")) {
                            candidateCodes = ListUtils.listOfSingle(requested);
                            break;
                        }

                        candidateCodes = ListUtils.listOf(new String[]{"in", "id"});
                        break;
                    case 3508:
                        if (!requested.equals("nb")) {
                            candidateCodes = ListUtils.listOfSingle(requested);
                            break;
                        }

                        candidateCodes = ListUtils.listOf(new String[]{"no", "nb", "nn"});
                        break;
                    case 3520:
                        if (!requested.equals("nn")) {
                            candidateCodes = ListUtils.listOfSingle(requested);
                        } else {
                            candidateCodes = ListUtils.listOf(new String[]{"no", "nb", "nn"});
                        }
                        break;
                    case 3521:
                        if (!requested.equals("no")) {
                            candidateCodes = ListUtils.listOfSingle(requested);
                        } else {
                            candidateCodes = ListUtils.listOf(new String[]{"no", "nb", "nn"});
                        }
                        break;
                    case 3704:
                        if (!requested.equals("tl")) {
                            candidateCodes = ListUtils.listOfSingle(requested);
                            break;
                        }

                        candidateCodes = ListUtils.listOf(new String[]{"fil", "tl"});
                        break;
                    case 101385:
                        if (!requested.equals("fil")) {
                            candidateCodes = ListUtils.listOfSingle(requested);
                            break;
                        }

                        candidateCodes = ListUtils.listOf(new String[]{"fil", "tl"});
                        break;
                    default:
                        candidateCodes = ListUtils.listOfSingle(requested);
                }

                // Becomes true when any candidate is among the installed codes. An empty candidate
                // list leaves it false.
                boolean alreadyInstalled = false;
                if (!candidateCodes.isEmpty()) {
                    Iterator<String> codeIterator = candidateCodes.iterator();
                    while (codeIterator.hasNext()) {
                        if (downloadedLangsLower.contains(codeIterator.next())) {
                            alreadyInstalled = true;
                            break;
                        }
                    }
                }

                if (alreadyInstalled) {
                    vm.setState(DownloadState.Ready);
                    return;
                }

                vm.setState(DownloadState.Downloading);
                // The listenerRegistered flag keeps repeated downloads from registering the same
                // listener twice. onDestroy unregisters it and clears the flag.
                if (!vm.listenerRegistered) {
                    languageStore.registerListener(vm.installListener);
                    vm.listenerRegistered = true;
                }

                LanguageRequestBuilder requestBuilder = new LanguageRequestBuilder(28);

                Locale locale;
                // The code "in" gets a Locale built from the bare language code. Every other code
                // is parsed as a language tag, using currentLanguage in its original case, not the
                // lowercased form.
                if (language.equals("in")) {
                    locale = new Locale("in");
                } else {
                    locale = Locale.forLanguageTag(language);
                }

                requestBuilder.languages.add(locale);
                // Only the requested code is sent to the installer, not its aliases.
                InstallTask installTask = languageStore.startInstall(new LanguageInstallRequest(requestBuilder));
                ActionCallback onInstalled = new ActionCallback(22, vm);
                SuccessListenerAdapter successListener = new SuccessListenerAdapter(6, onInstalled);
                installTask.getClass();
                // Success is delivered through the main-thread executor. The failure listener
                // receives the language and the view model.
                installTask.addSuccessListener(MainThreadExecutor.INSTANCE, successListener);
                installTask.addFailureListener(new InstallFailureListener(language, vm, 14));
            } else {
                vm.setState(DownloadState.Ready);
            }
        }
    }

    public final LanguageScreenBinding getBinding() {
        return (LanguageScreenBinding) binding.getValue();
    }

    /**
     * Undoes the lock taken by downloadLanguage, then closes the progress dialog if one is
     * showing.
     */
    public final void resetLoadingState() {
        this.isLoading = false;
        BackCallback backCallback = languageBackCallback;
        if (backCallback == null) {
            KotlinIntrinsics.throwUninitialized("languageBackCallback");
            throw null;
        } else {
            backCallback.setEnabled(true);
            getBinding().nextButton.setEnabled(true);
            LoadingDialog dialog;
            // The field is cleared before the dialog is dismissed, so a later call finds null and
            // skips it. A dialog that exists but is not showing is dropped without being
            // dismissed.
            dialog = progressDialog;
            progressDialog = null;
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.setOnCancelListener(null);
                    dialog.dismiss();
                }
            }
        }
    }

    /**
     * Builds an unselected item from string resource ids. Its search terms are the lowercased
     * display name, native name and code; for example, code "fil" adds the term "fil".
     * filterLanguages sets the selected flag later.
     */
    public final LanguageItem createLanguageItem(int drawable, int name, int n_name, String code) {
        String displayName = getString(name);
        String nativeName = getString(n_name);
        List allAliases = ListUtils.listOf(new String[]{displayName.toLowerCase(Locale.ROOT), nativeName.toLowerCase(Locale.ROOT), code.toLowerCase(Locale.ROOT)});
        return new LanguageItem(code, drawable, displayName, nativeName, allAliases, false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        String[] startupNames = StartupConstants.NAMES;
        AppInitializer.init();
        super.onCreate(savedInstanceState);
        // This first getBinding call creates the lazy binding, and its root becomes the content
        // view.
        this.setContentView(this.getBinding().root);
        SharedPreferences sharedPreferences = this.getSharedPreferences("MyPreferences", MODE_PRIVATE);
        // Kept in the static field, and the two flags below are read from it.
        prefs = sharedPreferences;
        sharedPreferences.getClass();
        // A missing key reads as false.
        isFirstTime = sharedPreferences.getBoolean("check_first_time", false);
        SharedPreferences preferences = prefs;
        preferences.getClass();
        preferences.getBoolean("rating_check_dialog_visibility", false);
        adaptiveBannerText = this.getString(R.string.adaptive_banner);
        this.adViewContainer = (FrameLayout) this.findViewById(R.id.ad_view_container);
        boolean firstTime = isFirstTime;
        // When the flag is false the welcome title is shown; otherwise the other prompt is shown.
        this.getBinding().titleText.setText(!firstTime ? R.string.welcome_select_preferred_language
                : R.string.choose_preferred_language_best_experience);
        // The native ad loads only when check_first_time is set, the user is not premium and the
        // device is not a TV. In every other case the ad layout is hidden.
        if (this.getSharedPreferences("MyPreferences", MODE_PRIVATE).getBoolean("check_first_time", false)) {
            String sharedTag = File_Manager_Activity.staticTag;
            if (!PremiumManager.getInstance().isPremium() && !DeviceUtils.isTv(this)) {
                NativeAdLoader.load(this, new ChangeLanguagesAction(this, 3), false);
            } else {
                this.getBinding().nativeAdLayout.setVisibility(View.GONE);
            }
        } else {
            this.getBinding().nativeAdLayout.setVisibility(View.GONE);
        }

        this.getBinding().backButton.setOnClickListener(new LanguageClickListener(this, 0));
        // Must be assigned here, because downloadLanguage and resetLoadingState throw if it is
        // null. addCallback ties it to this activity's lifecycle.
        this.languageBackCallback = new BackPressCallback(this, false, 2);
        BackPressDispatcher dispatcher = this.getOnBackPressedDispatcher();
        BackPressCallback backCallback = this.languageBackCallback;
        if (backCallback == null) {
            KotlinIntrinsics.throwUninitialized("languageBackCallback");
            throw null;
        }
        dispatcher.addCallback(this, backCallback);
        // Read before the list is first filtered, so the saved language is already marked when the
        // list first appears.
        this.currentLanguage = LanguagePrefs.getLanguage();
        // A fixed list of 47 entries with distinct codes. It includes "in", "no" and "fil", which
        // downloadLanguage matches together with their alias codes.
        this.allLanguages = ListUtils.listOf(new LanguageItem[]{
                this.createLanguageItem(R.drawable.ic_draw_english, R.string.english, R.string.united_kingdom, "en"),
                this.createLanguageItem(R.drawable.ic_draw_russia, R.string.russian, R.string.n_russian, "ru"),
                this.createLanguageItem(R.drawable.ic_draw_arabic, R.string.arabic, R.string.n_arabic, "ar"),
                this.createLanguageItem(R.drawable.ic_draw_french, R.string.franch, R.string.french, "fr"),
                this.createLanguageItem(R.drawable.ic_draw_german, R.string.german, R.string.name_german, "de"),
                this.createLanguageItem(R.drawable.ic_draw_turkey, R.string.turkish, R.string.name_turkish, "tr"),
                this.createLanguageItem(R.drawable.ic_draw_spanish, R.string.spanish, R.string.n_spanish, "es"),
                this.createLanguageItem(R.drawable.ic_draw_portuguese, R.string.portuguese, R.string.n_portuguese, "pt"),
                this.createLanguageItem(R.drawable.ic_draw_polish, R.string.polish, R.string.n_polish, "pl"),
                this.createLanguageItem(R.drawable.ic_draw_danish, R.string.danish, R.string.n_danish, "da"),
                this.createLanguageItem(R.drawable.ic_draw_sweden, R.string.swedish, R.string.n_swedish, "sv"),
                this.createLanguageItem(R.drawable.ic_draw_italian, R.string.italian, R.string.n_italian, "it"),
                this.createLanguageItem(R.drawable.ic_draw_japan, R.string.japanese, R.string.n_japanese, "ja"),
                this.createLanguageItem(R.drawable.ic_draw_korean, R.string.korean, R.string.n_korean, "ko"),
                this.createLanguageItem(R.drawable.ic_draw_dutch, R.string.dutch, R.string.n_dutch, "nl"),
                this.createLanguageItem(R.drawable.ic_draw_azerbaijan, R.string.azerbijani, R.string.n_azerbijani, "az"),
                this.createLanguageItem(R.drawable.ic_draw_bangla, R.string.bangla, R.string.n_bangla, "bn"),
                this.createLanguageItem(R.drawable.ic_draw_belarus, R.string.belarusian, R.string.n_belarusian, "be"),
                this.createLanguageItem(R.drawable.ic_draw_bulgaria, R.string.bulgarian, R.string.n_bulgarian, "bg"),
                this.createLanguageItem(R.drawable.ic_draw_czech, R.string.czech, R.string.n_czech, "cs"),
                this.createLanguageItem(R.drawable.ic_draw_philippines, R.string.philippines, R.string.n_philippines, "fil"),
                this.createLanguageItem(R.drawable.ic_draw_finnish, R.string.finnish, R.string.n_finnish, "fi"),
                this.createLanguageItem(R.drawable.ic_draw_fulah, R.string.fulah, R.string.n_fulah, "ff"),
                this.createLanguageItem(R.drawable.ic_draw_greek, R.string.greek, R.string.n_greek, "el"),
                this.createLanguageItem(R.drawable.ic_draw_hindi, R.string.hindi, R.string.n_hindi, "hi"),
                this.createLanguageItem(R.drawable.ic_draw_indonesia, R.string.indonesian, R.string.n_indonesian, "in"),
                this.createLanguageItem(R.drawable.ic_draw_irish, R.string.irish, R.string.n_irish, "ga"),
                this.createLanguageItem(R.drawable.ic_draw_tajikistan, R.string.tajik, R.string.n_tajik, "tg"),
                this.createLanguageItem(R.drawable.ic_draw_thailand, R.string.thai, R.string.n_thai, "th"),
                this.createLanguageItem(R.drawable.pakistan, R.string.urdu, R.string.n_urdu, "ur"),
                this.createLanguageItem(R.drawable.africaans, R.string.afrikaans, R.string.n_afrikaans, "af"),
                this.createLanguageItem(R.drawable.armenian, R.string.armenian, R.string.n_armenian, "hy"),
                this.createLanguageItem(R.drawable.catalan, R.string.catalan, R.string.n_catalan, "ca"),
                this.createLanguageItem(R.drawable.lithuania, R.string.lithuanian, R.string.n_lithuanian, "lt"),
                this.createLanguageItem(R.drawable.marathi, R.string.marathi, R.string.n_marathi, "mr"),
                this.createLanguageItem(R.drawable.norway, R.string.norwegian, R.string.n_norwegian, "no"),
                this.createLanguageItem(R.drawable.sinhala, R.string.sinhala, R.string.n_sinhala, "si"),
                this.createLanguageItem(R.drawable.swahili, R.string.swahili, R.string.n_swahili, "sw"),
                this.createLanguageItem(R.drawable.tamil, R.string.tamil, R.string.n_tamil, "ta"),
                this.createLanguageItem(R.drawable.amharic_ethiopia, R.string.amharic, R.string.n_amharic, "am"),
                this.createLanguageItem(R.drawable.burmese, R.string.burmese, R.string.n_burmese, "my"),
                this.createLanguageItem(R.drawable.china, R.string.chinese, R.string.n_chinese, "zh"),
                this.createLanguageItem(R.drawable.croation, R.string.croatian, R.string.n_croatian, "hr"),
                this.createLanguageItem(R.drawable.hungary, R.string.hungarian, R.string.n_hungarian, "hu"),
                this.createLanguageItem(R.drawable.persion, R.string.persian, R.string.n_persian, "fa"),
                this.createLanguageItem(R.drawable.ukraine, R.string.ukrainian, R.string.n_ukrainian, "uk"),
                this.createLanguageItem(R.drawable.romania, R.string.romanian, R.string.n_romanian, "ro")});
        ActionCallback onLanguageClick = new ActionCallback(7, this);
        this.languageAdapter = new LanguageAdapter(onLanguageClick, new ChangeLanguagesAction(this, 4));
        // The adapter is created above before it is attached here; the layout manager is chosen
        // from the current orientation.
        RecyclerView languageList = this.getBinding().languageList;
        // Landscape gets a two-column grid; otherwise a vertical list is used.
        languageList.setLayoutManager(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? new GridLayoutManager(this, 2)
                : new LinearLayoutManager(this));
        LanguageAdapter adapter = this.languageAdapter;
        if (adapter == null) {
            KotlinIntrinsics.throwUninitialized("languageAdapter");
            throw null;
        }
        languageList.setAdapter(adapter);
        languageList.setItemAnimator(new LanguageItemAnimator());
        this.getBinding().searchInput.addTextChangedListener(new SearchTextWatcher(0, this));
        // An empty query with isInitial false fills the list with every language when the screen
        // is created.
        this.filterLanguages("", false);
        this.getBinding().nextButton.setOnClickListener(new LanguageClickListener(this, 1));
        RecyclerView rvLanguages = this.getBinding().languageList;
        View rootView = this.getBinding().root;
        rootView.getClass();
        View backBtn = this.getBinding().backButton;
        RelativeLayout nextText = this.getBinding().nextButton;
        EditText searchEditText = this.getBinding().searchInput;
        // the focus setup below is only needed for D-pad navigation
        if (!DeviceUtils.isTv(rootView.getContext())) {
            return;
        }
        // Makes both buttons focusable and links them: back and next sit side by side, and both
        // lead down to the search box.
        FocusHelper.makeFocusable(backBtn);
        FocusHelper.makeFocusable(nextText);
        FocusHelper.setupListFocus(rvLanguages);
        searchEditText.setFocusable(true);
        // The search box leads up to the view with id next_click.
        searchEditText.setNextFocusUpId(R.id.next_click);
        FocusHelper.linkLeftRight(backBtn, nextText);
        FocusHelper.linkUpDown(backBtn, searchEditText);
        FocusHelper.linkUpDown(nextText, searchEditText);
        nextText.setNextFocusDownId(R.id.etLanguageSearch);
        nextText.setNextFocusLeftId(R.id.backBtn);
        backBtn.setNextFocusRightId(R.id.next_click);
        backBtn.setNextFocusDownId(R.id.etLanguageSearch);
        if (DeviceUtils.isTv(searchEditText.getContext())) {
            // Both listeners receive the list view, and the key listener also receives the next
            // button.
            searchEditText.setOnKeyListener(new SearchKeyListener(rvLanguages, nextText));
            searchEditText.setOnEditorActionListener(new SearchActionListener(rvLanguages));
        }
        // Posted, so it runs from the list's message queue after the current setup has finished.
        rvLanguages.post(new ViewPostTask(rootView, rvLanguages, 18));
    }

    @Override
    public final void onDestroy() {
        // Releases what downloadLanguage set up. Clearing resultCallback drops the manager's
        // reference to a callback built on this activity.
        LanguageDownloadManager vm = (LanguageDownloadManager) this.viewModel.getValue();
        vm.resultCallback = null;
        if (vm.listenerRegistered) {
            // Unregisters only if registered. Clearing the flag and session id lets a later
            // download register the listener again.
            vm.installer.unregisterListener(vm.installListener);
            vm.listenerRegistered = false;
            vm.sessionId = 0;
        }

        AdBannerView banner = this.adLoader;
        if (banner != null) {
            // The banner, if one was created, is destroyed before the superclass tears the
            // activity down.
            banner.destroy();
        }

        super.onDestroy();
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        savedInstanceState.getClass();
        super.onRestoreInstanceState(savedInstanceState);
        // This is null when nothing was saved under the key.
        this.listState = savedInstanceState.getParcelable("key_list_state");
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.getClass();
        ListLayoutManager layoutManager = this.getBinding().languageList.getLayoutManager();
        // Saves null when the list has no layout manager. The key matches the one
        // onRestoreInstanceState reads.
        outState.putParcelable("key_list_state", layoutManager != null ? layoutManager.saveState() : null);
        super.onSaveInstanceState(outState);
    }
}
