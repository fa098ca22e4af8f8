/*
 * Robolectric tests for the document list screen, which is opened with a FileType extra. They
 * cover filtering by type, titles, tab groups, name and voice search, opening the reader, per-file
 * share, rename and delete, multi-selection leading to compression, back handling, the
 * all-files-access prompt, and reloading after a recycle-bin restore. Before each test a fixed
 * tree of files is written under the emulated external storage root, and the
 * manage-external-storage app op is allowed. The list loads off the main thread, so start() waits
 * for the loading view to go away and waitFor polls the screen until it shows the expected state.
 */
package com.wellenor.fileviewer.pdffiles.opener.activity_doc_search;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.wellenor.fileviewer.pdffiles.opener.R;
import com.wellenor.fileviewer.pdffiles.opener.activity_reader.ViewFiles_Activity_Read_module;
import com.wellenor.fileviewer.pdffiles.opener.compression_module.activities.Compression_Activity;
import com.wellenor.fileviewer.pdffiles.opener.file_manager_module.file_manager_recyclebin.RecycleBinActivity;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import unnamed.LayoutFragmentDocumentsBinding;
import unnamed.ReaderAppState;
import unnamed.RecycleBinManager;

@RunWith(RobolectricTestRunner.class)
public class DocumentsActivity_search_moduleTest {
    /**
     * Robolectric's emulated external storage directory; every test file is written under it.
     */
    private final File root = Environment.getExternalStorageDirectory();
    private ActivityController<DocumentsActivity_search_module> controller;
    private DocumentsActivity_search_module activity;

    @Before
    public void writeFiles() throws Exception {
        // Of these 11 files, the two under Android/data and .trash are never listed, so All Files
        // shows 9.
        for (String f : new String[] {"a.pdf", "Docs/b.pdf", "Docs/Report.docx", "notes.doc", "deck.pptx", "old.ppt",
                "sheet.xlsx", "readme.txt", "x.zip", "Android/data/hidden.pdf", ".trash/gone.pdf"}) write(f);
        access(true);
    }

    private void write(String name) throws Exception {
        File f = new File(root, name);
        // Creates parent folders such as Docs before writing.
        f.getParentFile().mkdirs();
        // Each file's content is its own relative name.
        Files.write(f.toPath(), name.getBytes());
    }

    private void access(boolean on) {
        // Allows or denies the all-files-access app op for this app's uid and package; the access
        // dialog tests show the screen following it.
        RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), RuntimeEnvironment.getApplication().getPackageName(),
                on ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    private void create(String type) {
        // setup() runs create through resume but does not wait for the list to load.
        controller = Robolectric.buildActivity(DocumentsActivity_search_module.class,
                new Intent().putExtra("FileType", type)).setup();
        idle();
        activity = controller.get();
    }

    private void start(String type) {
        create(type);
        // The loading view turning GONE marks the end of the first load.
        waitFor(() -> b().loadingView.getVisibility() == View.GONE);
    }

    private LayoutFragmentDocumentsBinding b() {
        return activity.getBinding();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list loads off the main thread: idle the main looper until the screen shows what is awaited. */
    private static void waitFor(BooleanSupplier done) {
        // At most 500 rounds with a 10 ms park each, about 5 s, before the assertion below fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle();
            LockSupport.parkNanos(10_000_000);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Reads the fileName text of each row the recycler holds as a child view.
     */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        ViewGroup list = b().filesRecycler;
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.fileName)).getText().toString());
        }
        return names;
    }

    private String title() {
        return b().toolbar.titleText.getText().toString();
    }

    @Test
    public void listsTheFilesOfTheChosenType() {
        // Only a.pdf and Docs/b.pdf are listed; the hidden and trashed pdfs are left out.
        start(".pdf");
        assertEquals(asList("a.pdf", "b.pdf"), names());
        assertEquals("PDF Files", title());
        assertEquals(View.GONE, b().extraFilters.getVisibility());

        start(".docx");
        // The .docx type also lists .doc files. notes.doc comes before Report.docx, so the sort
        // ignores case; a case-sensitive sort would put the capital R first.
        assertEquals(asList("notes.doc", "Report.docx"), names());
        assertEquals("Word Files", title());
        // The Word group hides the PDF tab and shows the PPT tab.
        assertEquals(View.GONE, b().pdfTab.getVisibility());
        assertTrue(b().pptTab.isShown());

        start("All Files");
        assertEquals(9, names().size());
        assertEquals("All Files", title());
        // All Files shows no tabs at all.
        assertEquals(View.GONE, b().tabsContainer.getVisibility());
    }

    @Test
    public void tabSwitchesTheTypeWithinItsGroup() {
        start(".doc");
        // The PPT tab changes the list and title inside the same group.
        b().pptTab.performClick();
        waitFor(() -> names().equals(asList("deck.pptx", "old.ppt")));
        assertEquals("PPT Files", title());
        // The active tab is tinted md_yellow_800 and the others are not.
        int yellow = activity.getColor(R.color.md_yellow_800);
        assertEquals(yellow, b().pptTab.getBackgroundTintList().getDefaultColor());
        assertNotEquals(yellow, b().wordTab.getBackgroundTintList().getDefaultColor());
    }

    @Test
    public void searchNarrowsByName() {
        start("All Files");
        // No wait is needed, so the filter runs as the text changes. RE matches readme.txt and
        // Report.docx regardless of case, in that order.
        b().searchBar.searchInput.setText("RE");
        assertEquals(asList("readme.txt", "Report.docx"), names());
        b().searchBar.searchInput.setText("");
        assertEquals(9, names().size());
    }

    @Test
    public void voiceResultFillsTheSearch() {
        start("All Files");
        // The end icon asks the speech recognizer for a result.
        b().searchBar.endIcon.performClick();
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
        // Only the first result, sheet, goes into the search box.
        ArrayList<String> heard = new ArrayList<>(asList("sheet", "she"));
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        assertEquals("sheet", b().searchBar.searchInput.getText().toString());
        assertEquals(asList("sheet.xlsx"), names());
    }

    @Test
    public void tapOpensTheReader() {
        start(".pdf");
        // Row 1 is Docs/b.pdf; the reader gets its full path and its name.
        b().filesRecycler.getChildAt(1).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewFiles_Activity_Read_module.class.getName(), open.getComponent().getClassName());
        assertEquals(new File(root, "Docs/b.pdf").getPath(), open.getStringExtra("path"));
        assertEquals("b.pdf", open.getStringExtra("name"));
    }

    /**
     * Opens the row's options menu and clicks an item by index; this test uses 1 to share, 2 to
     * rename and 3 to delete.
     */
    private void fileAction(int row, int action) {
        b().filesRecycler.getChildAt(row).findViewById(R.id.fileOptions).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(action);
    }

    @Test
    public void fileActionsRenameShareAndDelete() throws Exception {
        start(".pdf");
        fileAction(1, 1);
        // Sharing starts a chooser that wraps the send intent, and the stream is given as a
        // content URI.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        // Row 0, a.pdf, is renamed to z.pdf, which stays in the root folder.
        fileAction(0, 2);
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(rename).getView()).setText("z.pdf");
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(new File(root, "z.pdf").isFile());
        reloadsTo("b.pdf", "z.pdf");
        // After the reload row 0 is b.pdf, and deleting it moves it to the recycle bin with its
        // original path recorded.
        fileAction(0, 3);
        assertFalse(new File(root, "Docs/b.pdf").exists());
        assertEquals(new File(root, "Docs/b.pdf").getPath(),
                RecycleBinManager.Companion.create(activity).getStats().getItems().get(0).getOriginalPath());
        reloadsTo("z.pdf");
    }

    private void reloadsTo(String... files) {
        // The loading view must already be showing when the action returns.
        assertEquals(View.VISIBLE, b().loadingView.getVisibility());
        // Moves the main looper's clock on 1500 ms, so tasks posted with a delay up to then can
        // run.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        waitFor(() -> names().equals(asList(files)));
    }

    @Test
    public void selectionCountsAndSelectAllToggles() {
        start(".pdf");
        // A long click enters selection mode with one file selected.
        b().filesRecycler.getChildAt(0).performLongClick();
        assertEquals("1 selected", title());
        TextView selectAll = b().toolbar.selectAllButton;
        // With two pdfs listed, select all gives 2, and the label flips to Deselect all.
        selectAll.performClick();
        assertEquals("2 selected", title());
        assertEquals("Deselect all", selectAll.getText().toString());
        // A second press clears the selection to 0 and disables the action button.
        selectAll.performClick();
        assertEquals("0 selected", title());
        assertFalse(b().toolbar.actionButton.isEnabled());
        // In selection mode a tap toggles the row instead of opening it.
        b().filesRecycler.getChildAt(1).performClick();
        assertEquals("1 selected", title());
        // The action sends the selected paths, here only Docs/b.pdf, to the compression screen.
        b().toolbar.actionButton.performClick();
        Intent compress = shadowOf(activity).getNextStartedActivity();
        assertEquals(Compression_Activity.class.getName(), compress.getComponent().getClassName());
        assertEquals(asList(new File(root, "Docs/b.pdf").getPath()), compress.getStringArrayListExtra("filepaths"));
    }

    @Test
    public void backLeavesTheSelectionFirst() {
        start(".pdf");
        b().filesRecycler.getChildAt(0).performLongClick();
        // The first back only leaves selection mode and restores the title; the second one
        // finishes the screen.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals("PDF Files", title());
        assertEquals(View.GONE, b().toolbar.selectAllButton.getVisibility());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAccessTheDialogAsksAndNothingIsListed() {
        // Without access the dialog shows and nothing is listed.
        access(false);
        create(".pdf");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(names().isEmpty());
        access(true);
        // Dismissing the dialog after access is granted makes the list load.
        dialog.dismiss();
        waitFor(() -> names().equals(asList("a.pdf", "b.pdf")));
    }

    @Test
    public void allowOpensTheAccessSettingsAndListsOnReturn() {
        access(false);
        // The positive button opens the all-files-access settings for a result.
        create(".pdf");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        access(true);
        // Even a cancelled result reloads, because access is now granted.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        waitFor(() -> names().equals(asList("a.pdf", "b.pdf")));
    }

    @Test
    public void restoringFromTheBinReloads() throws Exception {
        // readme.txt is moved to the bin before the screen starts, so the .txt list starts empty.
        assertTrue(RecycleBinManager.Companion.create(RuntimeEnvironment.getApplication()).moveToBin(new File(root, "readme.txt")));
        start(".txt");
        // A file added after loading does not show on a plain pause and resume.
        write("new.txt");
        controller.pause().resume();
        idle();
        assertEquals(asList(), names());
        RecycleBinActivity bin = Robolectric.buildActivity(RecycleBinActivity.class).setup().get();
        idle();
        // Selects the first bin entry and restores it.
        bin.listView.getChildAt(0).performLongClick();
        bin.findViewById(R.id.recycle_action_restore).performClick();
        // After the restore, resuming reloads and shows both files.
        controller.pause().resume();
        waitFor(() -> names().equals(asList("new.txt", "readme.txt")));
        // The shared filesChanged flag is clear again after that reload.
        assertFalse(ReaderAppState.filesChanged);
    }
}
