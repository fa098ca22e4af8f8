package com.wellenor.fileviewer.pdffiles.opener.activity_doc_search;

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
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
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
import unnamed.ReaderAppState;
import unnamed.RecycleBinManager;

@RunWith(RobolectricTestRunner.class)
public class DocumentsActivity_search_moduleTest {
    private final File root = Environment.getExternalStorageDirectory();
    private ActivityController<DocumentsActivity_search_module> controller;

    @Before
    public void writeFiles() throws Exception {
        for (String f : new String[] {"a.pdf", "Docs/b.pdf", "Docs/Report.docx", "notes.doc", "deck.pptx", "old.ppt",
                "sheet.xlsx", "readme.txt", "x.zip", "Android/data/hidden.pdf", ".trash/gone.pdf"}) write(f);
        access(true);
    }

    private void write(String name) throws Exception {
        File f = new File(root, name);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), name.getBytes());
    }

    private void access(boolean on) {
        RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), RuntimeEnvironment.getApplication().getPackageName(),
                on ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    private DocumentsActivity_search_module create(String type) {
        controller = Robolectric.buildActivity(DocumentsActivity_search_module.class,
                new Intent().putExtra("FileType", type)).setup();
        idle();
        return controller.get();
    }

    private DocumentsActivity_search_module start(String type) {
        DocumentsActivity_search_module a = create(type);
        waitFor(() -> a.getBinding().loadingView.getVisibility() == View.GONE);
        return a;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list loads off the main thread: idle the main looper until the screen shows what is awaited. */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle();
            LockSupport.parkNanos(10_000_000);
        }
        assertTrue(done.getAsBoolean());
    }

    private static List<String> names(DocumentsActivity_search_module a) {
        List<String> names = new ArrayList<>();
        ViewGroup list = a.getBinding().filesRecycler;
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.fileName)).getText().toString());
        }
        return names;
    }

    private static String title(DocumentsActivity_search_module a) {
        return a.getBinding().toolbar.titleText.getText().toString();
    }

    @Test
    public void listsTheFilesOfTheChosenType() {
        DocumentsActivity_search_module a = start(".pdf");
        assertEquals(Arrays.asList("a.pdf", "b.pdf"), names(a));
        assertEquals("PDF Files", title(a));
        assertEquals(View.GONE, a.getBinding().extraFilters.getVisibility());

        a = start(".docx");
        assertEquals(Arrays.asList("notes.doc", "Report.docx"), names(a));
        assertEquals("Word Files", title(a));
        assertEquals(View.GONE, a.getBinding().pdfTab.getVisibility());
        assertTrue(a.getBinding().pptTab.isShown());

        a = start("All Files");
        assertEquals(9, names(a).size());
        assertEquals("All Files", title(a));
        assertEquals(View.GONE, a.getBinding().tabsContainer.getVisibility());
    }

    @Test
    public void tabSwitchesTheTypeWithinItsGroup() {
        DocumentsActivity_search_module a = start(".doc");
        a.getBinding().pptTab.performClick();
        waitFor(() -> names(a).equals(Arrays.asList("deck.pptx", "old.ppt")));
        assertEquals("PPT Files", title(a));
        int yellow = a.getColor(R.color.md_yellow_800);
        assertEquals(yellow, a.getBinding().pptTab.getBackgroundTintList().getDefaultColor());
        assertNotEquals(yellow, a.getBinding().wordTab.getBackgroundTintList().getDefaultColor());
    }

    @Test
    public void searchNarrowsByName() {
        DocumentsActivity_search_module a = start("All Files");
        a.getBinding().searchBar.searchInput.setText("RE");
        assertEquals(Arrays.asList("readme.txt", "Report.docx"), names(a));
        a.getBinding().searchBar.searchInput.setText("");
        assertEquals(9, names(a).size());
    }

    @Test
    public void voiceResultFillsTheSearch() {
        DocumentsActivity_search_module a = start("All Files");
        a.getBinding().searchBar.endIcon.performClick();
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
        ArrayList<String> heard = new ArrayList<>(Arrays.asList("sheet", "she"));
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        assertEquals("sheet", a.getBinding().searchBar.searchInput.getText().toString());
        assertEquals(Arrays.asList("sheet.xlsx"), names(a));
    }

    @Test
    public void tapOpensTheReader() {
        DocumentsActivity_search_module a = start(".pdf");
        a.getBinding().filesRecycler.getChildAt(1).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(ViewFiles_Activity_Read_module.class.getName(), open.getComponent().getClassName());
        assertEquals(new File(root, "Docs/b.pdf").getPath(), open.getStringExtra("path"));
        assertEquals("b.pdf", open.getStringExtra("name"));
    }

    private static void fileAction(DocumentsActivity_search_module a, int row, int action) {
        a.getBinding().filesRecycler.getChildAt(row).findViewById(R.id.fileOptions).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(action);
    }

    @Test
    public void fileActionsRenameShareAndDelete() throws Exception {
        DocumentsActivity_search_module a = start(".pdf");
        fileAction(a, 1, 1);
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        fileAction(a, 0, 2);
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(rename).getView()).setText("z.pdf");
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(new File(root, "z.pdf").isFile());
        reloadsTo(a, "b.pdf", "z.pdf");
        fileAction(a, 0, 3);
        assertFalse(new File(root, "Docs/b.pdf").exists());
        assertEquals(new File(root, "Docs/b.pdf").getPath(),
                RecycleBinManager.Companion.create(a).getStats().getItems().get(0).getOriginalPath());
        reloadsTo(a, "z.pdf");
    }

    private static void reloadsTo(DocumentsActivity_search_module a, String... files) {
        assertEquals(View.VISIBLE, a.getBinding().loadingView.getVisibility());
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        waitFor(() -> names(a).equals(Arrays.asList(files)));
    }

    @Test
    public void selectionCountsAndSelectAllToggles() {
        DocumentsActivity_search_module a = start(".pdf");
        a.getBinding().filesRecycler.getChildAt(0).performLongClick();
        assertEquals("1 selected", title(a));
        TextView selectAll = a.getBinding().toolbar.selectAllButton;
        selectAll.performClick();
        assertEquals("2 selected", title(a));
        assertEquals("Deselect all", selectAll.getText().toString());
        selectAll.performClick();
        assertEquals("0 selected", title(a));
        assertFalse(a.getBinding().toolbar.actionButton.isEnabled());
        a.getBinding().filesRecycler.getChildAt(1).performClick();
        assertEquals("1 selected", title(a));
        a.getBinding().toolbar.actionButton.performClick();
        Intent compress = shadowOf(a).getNextStartedActivity();
        assertEquals(Compression_Activity.class.getName(), compress.getComponent().getClassName());
        assertEquals(Arrays.asList(new File(root, "Docs/b.pdf").getPath()), compress.getStringArrayListExtra("filepaths"));
    }

    @Test
    public void backLeavesTheSelectionFirst() {
        DocumentsActivity_search_module a = start(".pdf");
        a.getBinding().filesRecycler.getChildAt(0).performLongClick();
        a.getBinding().toolbar.backButton.performClick();
        assertFalse(a.isFinishing());
        assertEquals("PDF Files", title(a));
        assertEquals(View.GONE, a.getBinding().toolbar.selectAllButton.getVisibility());
        a.getBinding().toolbar.backButton.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void withoutAccessTheDialogAsksAndNothingIsListed() {
        access(false);
        DocumentsActivity_search_module a = create(".pdf");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(names(a).isEmpty());
        access(true);
        dialog.dismiss();
        waitFor(() -> names(a).equals(Arrays.asList("a.pdf", "b.pdf")));
    }

    @Test
    public void allowOpensTheAccessSettingsAndListsOnReturn() {
        access(false);
        DocumentsActivity_search_module a = create(".pdf");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        access(true);
        shadowOf(a).receiveResult(settings, Activity.RESULT_CANCELED, null);
        waitFor(() -> names(a).equals(Arrays.asList("a.pdf", "b.pdf")));
    }

    @Test
    public void resumingAfterAChangeReloads() throws Exception {
        DocumentsActivity_search_module a = start(".txt");
        write("new.txt");
        controller.pause().resume();
        idle();
        assertEquals(Arrays.asList("readme.txt"), names(a));
        ReaderAppState.filesChanged = true;
        controller.pause().resume();
        waitFor(() -> names(a).equals(Arrays.asList("new.txt", "readme.txt")));
        assertFalse(ReaderAppState.filesChanged);
    }
}
