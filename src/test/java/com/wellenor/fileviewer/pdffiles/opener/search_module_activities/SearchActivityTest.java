/*
 * Drives SearchActivity under Robolectric over three files written to the emulated external
 * storage. Each test sets the all-files-access app op, builds the activity and waits until it has
 * listed files. It then types a query into the search bar and reads the names shown in the list
 * rows. Finally it checks which rows, empty-state views and started intents follow. Typing and
 * clicks only take effect after the main looper is idled, so the helpers idle it after each step.
 */
package com.wellenor.fileviewer.pdffiles.opener.search_module_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.wellenor.fileviewer.pdffiles.opener.R;
import com.wellenor.fileviewer.pdffiles.opener.activity_reader.ViewFiles_Activity_Read_module;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private final File root = Environment.getExternalStorageDirectory();

    @Before
    public void writeFiles() throws Exception {
        // The files sit at two depths in different folders. "report" matches two names with
        // different extensions and "notes" matches one, and the tests' expected lists rely on
        // this.
        for (String name : new String[] {"Download/report_may.pdf", "report_june.txt", "Documents/notes.doc"}) {
            File f = new File(root, name);
            // Download and Documents may not exist yet on the test storage, so the folders are
            // made first.
            f.getParentFile().mkdirs();
            Files.write(f.toPath(), name.getBytes());
        }
        // the storage volume Environment.isExternalStorageManager() looks at
        ShadowEnvironment.addExternalDir(root.getPath());
    }

    /** The user's all-files access switch for the app. */
    private static void allFilesAccess(boolean on) {
        Application app = RuntimeEnvironment.getApplication();
        // MODE_ALLOWED grants the manage-external-storage op that
        // Environment.isExternalStorageManager() reports, and MODE_ERRORED denies it.
        app.getSystemService(AppOpsManager.class).setMode("android:manage_external_storage", app.getApplicationInfo().uid,
            app.getPackageName(), on ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    private SearchActivity start(boolean access) throws Exception {
        // The op is set before the activity is built, so the activity's first check already sees
        // the chosen state.
        allFilesAccess(access);
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Without access no files are expected, so waiting would only spin for the full ten
        // seconds.
        if (access) awaitFiles(a);
        return a;
    }

    private static void awaitFiles(SearchActivity a) throws Exception {
        // Polls up to 1000 times at 10 ms, about 10 seconds, idling the main looper each round so
        // that results handed to it reach the activity. If nothing arrives, the loop ends silently
        // and later assertions fail instead.
        for (int i = 0; i < 1000 && a.getItems().isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void type(SearchActivity a, String text) {
        a.getBinding().searchBar.searchEdt.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> shown(SearchActivity a) {
        List<String> names = new ArrayList<>();
        ViewGroup list = a.getBinding().recyclerView;
        // Reads one name per child view, which works because the RecyclerView here keeps a child
        // for every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.search_item_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void typingListsExactlyTheMatchingFiles() throws Exception {
        SearchActivity a = start(true);
        type(a, "REPORT");
        // Upper-case "REPORT" matches lower-case names, and only bare file names without folders
        // are shown. The results are sorted because their order is not under test.
        assertEquals(List.of("report_june.txt", "report_may.pdf"), shown(a).stream().sorted().toList());
        assertEquals(View.VISIBLE, a.getBinding().recyclerView.getVisibility());
        assertEquals(View.GONE, a.getBinding().emptyState.emptyIcon.getVisibility());
        assertEquals(View.GONE, a.getBinding().loadingView.getVisibility());
    }

    @Test
    public void oneResultKeepsTheIconButHidesTheTexts() throws Exception {
        SearchActivity a = start(true);
        type(a, "notes");
        assertEquals(List.of("notes.doc"), shown(a));
        // With exactly one result the icon stays visible, while the title turns INVISIBLE rather
        // than GONE.
        assertEquals(View.VISIBLE, a.getBinding().emptyState.emptyIcon.getVisibility());
        assertEquals(View.INVISIBLE, a.getBinding().emptyState.emptyTitle.getVisibility());
    }

    @Test
    public void noMatchShowsTheEmptyState() throws Exception {
        SearchActivity a = start(true);
        type(a, "zzz");
        assertEquals(View.VISIBLE, a.getBinding().emptyState.emptyTitle.getVisibility());
        assertEquals(View.VISIBLE, a.getBinding().emptyState.emptySubtitle.getVisibility());
        assertEquals(View.GONE, a.getBinding().recyclerView.getVisibility());
    }

    @Test
    public void voiceResultBecomesTheQuery() throws Exception {
        SearchActivity a = start(true);
        a.getBinding().searchBar.voiceButton.performClick();
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());
        // The speech request goes out with request code 1, the code the result below is delivered
        // for.
        assertEquals(1, asked.requestCode);
        ArrayList<String> heard = new ArrayList<>(List.of("notes"));
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("notes", a.getBinding().searchBar.searchEdt.getText().toString());
        // The cursor is placed at 5, the end of "notes".
        assertEquals(5, a.getBinding().searchBar.searchEdt.getSelectionStart());
        assertEquals(List.of("notes.doc"), shown(a));
    }

    @Test
    public void clearEmptiesTheQuery() throws Exception {
        SearchActivity a = start(true);
        type(a, "report");
        a.getBinding().searchBar.clearButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", a.getBinding().searchBar.searchEdt.getText().toString());
        // Clearing to an empty query hides the list entirely.
        assertEquals(View.GONE, a.getBinding().recyclerView.getVisibility());
    }

    @Test
    public void tapOpensTheFileInTheReader() throws Exception {
        SearchActivity a = start(true);
        type(a, "may");
        a.getBinding().recyclerView.getChildAt(0).performClick();
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(ViewFiles_Activity_Read_module.class.getName(), opened.getComponent().getClassName());
        assertEquals(new File(root, "Download/report_may.pdf").getAbsolutePath(), opened.getStringExtra("path"));
    }

    @Test
    public void longClickSelectsAndTapThenToggles() throws Exception {
        SearchActivity a = start(true);
        type(a, "report");
        View first = a.getBinding().recyclerView.getChildAt(0);
        first.performLongClick();
        // Rows are looked up again rather than reusing first, because a notifyDataSetChanged makes
        // this RecyclerView replace every row view.
        assertTrue(a.getBinding().recyclerView.getChildAt(0).isActivated());
        assertEquals("1 selected", a.getTitle().toString());
        // Once a selection exists, a tap on another row adds that row to the selection instead of
        // opening the file, so no activity is started.
        a.getBinding().recyclerView.getChildAt(1).performClick();
        assertEquals("2 selected", a.getTitle().toString());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void withoutAccessTheSheetAsksThenSearchWorks() throws Exception {
        SearchActivity a = start(false);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.sheet_allow).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, asked.intent.getAction());
        // Access is granted before the settings screen returns, and the result comes back as
        // RESULT_CANCELED. The activity must therefore check the permission itself rather than
        // trust the result code.
        allFilesAccess(true);
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        awaitFiles(a);
        type(a, "may");
        assertEquals(List.of("report_may.pdf"), shown(a));
    }
}
