/*
 * Robolectric tests for the language-choice screen. They cover the list order, search ranking,
 * tapping a row, the Next flow that installs, saves and applies a language, install failure, back,
 * recreation and D-pad focus on TV. Every test starts the screen through start(), which first
 * checks that it is the manifest's launcher activity. Tests then drain the main looper so posted
 * work has run. Rows are read from the list's child views by name text and radio state.
 * MyPreferences entries can be written before a start to seed the saved language and the first-run
 * flag.
 */
package com.wellenor.fileviewer.pdffiles.opener.activity_doc_search;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import com.wellenor.fileviewer.pdffiles.opener.R;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import unnamed.LanguageDownloadManager;
import unnamed.LanguageInstaller;
import unnamed.LanguagePrefs;

@RunWith(RobolectricTestRunner.class)
public class Change_LanguagesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private ActivityController<Change_Languages> start() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Any change to the manifest's launcher activity makes every test here fail at this line.
        assertEquals(Change_Languages.class.getName(), launch.getComponent().getClassName());
        ActivityController<Change_Languages> c = Robolectric.buildActivity(Change_Languages.class, launch).setup();
        idle();
        return c;
    }

    /**
     * Runs the tasks already queued on the main looper. Without it, posted list updates and
     * install results would not be seen by the assertions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Row names in list order; checkedOnly: the marked ones. */
    private static List<String> rows(Change_Languages a, boolean checkedOnly) {
        // Reads the list's child views, so the order is the order on screen.
        List<String> names = new ArrayList<>();
        ViewGroup list = a.getBinding().languageList;
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            // When checkedOnly is false the condition short-circuits and the radio button is never
            // read.
            if (!checkedOnly || ((RadioButton) row.findViewById(R.id.rbSelected)).isChecked())
                names.add(((TextView) row.findViewById(R.id.tvLanguageName)).getText().toString());
        }
        return names;
    }

    private static void tap(Change_Languages a, String name) {
        ViewGroup list = a.getBinding().languageList;
        // A name that is not among the current rows gives index -1, getChildAt returns null, and
        // the click throws.
        list.getChildAt(rows(a, false).indexOf(name)).performClick();
        idle();
    }

    private void prefs(String language, boolean firstRunDone) {
        // commit() writes before it returns, so the activity started next reads these values.
        app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).edit().putString("app_language", language)
                .putBoolean("check_first_time", firstRunDone).commit();
    }

    @Test
    public void startListsAllSortedWithSavedMarked() {
        // French is saved and the first run is marked done.
        prefs("fr", true);
        Change_Languages a = start().get();
        List<String> names = rows(a, false);
        // Worked count: 47 rows, with the saved French first.
        assertEquals(47, names.size());
        assertEquals(List.of("French"), rows(a, true));
        assertEquals("French", names.get(0));
        // The other 46 names, positions 1 to 46, are copied and sorted to show they are already in
        // alphabetical order.
        List<String> rest = new ArrayList<>(names.subList(1, 47));
        Collections.sort(rest);
        assertEquals(rest, names.subList(1, 47));
        // Once the first run is done the title switches to this string; backButtonLeaves shows the
        // welcome title used before that.
        assertEquals(a.getString(R.string.choose_preferred_language_best_experience), a.getBinding().titleText.getText().toString());
        assertFalse(a.getBinding().nativeAdLayout.isShown());
    }

    @Test
    public void searchFiltersAsTyped() {
        Change_Languages a = start().get();
        // Spaces and case are ignored. French, whose name starts with the query, comes before
        // Afrikaans, which only contains it.
        a.getBinding().searchInput.setText(" Fr ");
        idle();
        assertEquals(List.of("French", "Afrikaans"), rows(a, false));
        a.getBinding().searchInput.setText("xyz");
        idle();
        // No match leaves the list empty.
        assertEquals(0, rows(a, false).size());
        a.getBinding().searchInput.setText("");
        idle();
        // Clearing the query brings back all 47 rows.
        assertEquals(47, rows(a, false).size());
    }

    @Test
    public void searchRanksNameStartThenCode() {
        Change_Languages a = start().get();
        // Expected order: names that start with the query (Arabic, Armenian), then the other
        // matches in alphabetical order.
        a.getBinding().searchInput.setText("AR");
        idle();
        assertEquals(List.of("Arabic", "Armenian", "Amharic", "Belarusian", "Bulgarian", "Hungarian", "Marathi"), rows(a, false));
        // German, whose code is de as tapSelectsLanguage shows, comes before Dutch and Fulah.
        a.getBinding().searchInput.setText("de");
        idle();
        assertEquals(List.of("German", "Dutch", "Fulah"), rows(a, false));
    }

    @Test
    public void tapSelectsLanguage() {
        Change_Languages a = start().get();
        // With nothing saved, English is marked.
        assertEquals(List.of("English"), rows(a, true));
        tap(a, "German");
        assertEquals(List.of("German"), rows(a, true));
        // The tap only sets the activity's currentLanguage; nothing is saved until Next.
        assertEquals("de", a.currentLanguage);
    }

    @Test
    public void nextInstallsSavesAppliesAndMovesOn() {
        Change_Languages a = start().get();
        tap(a, "French");
        // Before the looper runs, a dialog is showing and Next is disabled, so the install has not
        // finished yet.
        a.getBinding().nextButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.getBinding().nextButton.isEnabled());
        // Once idle has run, the installer lists fr, the saved language, the JVM default locale
        // and the app configuration are all fr, and the first-run flag is set.
        idle();
        assertTrue(new LanguageInstaller(app).getInstalledLanguages().contains("fr"));
        assertEquals("fr", LanguagePrefs.getLanguage());
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertEquals("fr", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertTrue(app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).getBoolean("check_first_time", false));
        // The screen then starts the permission screen and finishes, with the dialog gone.
        assertEquals(PermissionActivity_search_module.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void installedLanguagesSkipInstall() {
        Change_Languages en = start().get();
        // English needs no install, so Next finishes at once and no download listener is
        // registered.
        en.getBinding().nextButton.performClick();
        assertTrue(en.isFinishing());
        assertFalse(((LanguageDownloadManager) en.viewModel.getValue()).listenerRegistered);
        // Marks id as already installed, so choosing Indonesian also skips the download.
        app.getSharedPreferences("installed_languages", Context.MODE_PRIVATE).edit().putStringSet("codes", Set.of("id")).commit();
        Change_Languages a = start().get();
        tap(a, "Indonesian");
        a.getBinding().nextButton.performClick();
        assertTrue(a.isFinishing());
        assertFalse(((LanguageDownloadManager) a.viewModel.getValue()).listenerRegistered);
        // The saved code reads in, although the installed set holds id.
        assertEquals("in", LanguagePrefs.getLanguage());
        // Robolectric resets dialog state between tests, so null means no dialog was shown during
        // this test.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void installFailureIsShownAndScreenWorksAgain() {
        Change_Languages a = start().get();
        tap(a, "Thai");
        // A static flag that makes the next install fail.
        LanguageInstaller.failNext = true;
        a.getBinding().nextButton.performClick();
        idle();
        // The toast message is formatted with the language code, here th.
        assertEquals(a.getString(R.string.lang_install_failed, "th"), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(a.getBinding().nextButton.isEnabled());
        // On failure the saved language stays en, and back still works.
        assertEquals("en", LanguagePrefs.getLanguage());
        a.getBinding().backButton.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void backButtonLeaves() {
        Change_Languages a = start().get();
        // With no first-run flag the welcome title is shown.
        assertEquals(a.getString(R.string.welcome_select_preferred_language), a.getBinding().titleText.getText().toString());
        a.getBinding().backButton.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void recreateKeepsPositionAndSelection() {
        // German is saved and the first run is not done.
        prefs("de", false);
        ActivityController<Change_Languages> c = start();
        // Position 30 and the German mark must both survive recreate().
        c.get().getBinding().languageList.scrollToPosition(30);
        c.recreate();
        idle();
        Change_Languages a = c.get();
        assertEquals(30, a.getBinding().languageList.getLayoutManager().getPosition());
        assertEquals(List.of("German"), rows(a, true));
    }

    @Test
    @Config(qualifiers = "television")
    public void tvLinksFocusForDpad() {
        Change_Languages a = start().get();
        android.widget.EditText search = a.getBinding().searchInput;
        // On TV the search box's up link points to the Next button's id.
        assertEquals(R.id.next_click, search.getNextFocusUpId());
        // D-pad down from the search box moves focus to the first row.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        assertTrue(a.getBinding().languageList.getChildAt(0).isFocused());
    }
}
