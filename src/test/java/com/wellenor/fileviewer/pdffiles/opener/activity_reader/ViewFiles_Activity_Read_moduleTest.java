/*
 * Robolectric tests for the reader screen. Each opens a file written to the app's files directory,
 * passing path, name and fromAppActivity extras. Text files are shown directly with no controller,
 * while pdf and docx files are shown through the controller's view. Other tests cover sharing
 * through the app's provider authority, back navigation driven by fromAppActivity, the saved
 * permission flag and the pending file-manager flag, find, localized string lookup and numeric
 * action codes. reset() clears two static fields after each test.
 */
package com.wellenor.fileviewer.pdffiles.opener.activity_reader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.wellenor.fileviewer.pdffiles.opener.R;
import com.wellenor.fileviewer.pdffiles.opener.activity_doc_search.PermissionActivity_search_module;
import com.wellenor.fileviewer.pdffiles.opener.file_manager_module.File_Manager_Activity;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import unnamed.LocalizedStringTable;
import unnamed.ReaderAppState;

@RunWith(RobolectricTestRunner.class)
public class ViewFiles_Activity_Read_moduleTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        // These static fields outlive the activity, so values set by one test would carry into the
        // next.
        LocalizedStringTable.instance = null;
        ReaderAppState.pendingFileManager = false;
    }

    private File write(String name, String text) throws Exception {
        File f = new File(app.getFilesDir(), name);
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    /**
     * fromApp fills the fromAppActivity extra, which the back rules below depend on.
     */
    private ViewFiles_Activity_Read_module open(File f, boolean fromApp) {
        Intent i = new Intent(app, ViewFiles_Activity_Read_module.class)
                .putExtra("path", f.getAbsolutePath()).putExtra("name", f.getName())
                .putExtra("fromAppActivity", fromApp);
        ViewFiles_Activity_Read_module a = Robolectric.buildActivity(ViewFiles_Activity_Read_module.class, i).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void readsTextFile() throws Exception {
        ViewFiles_Activity_Read_module a = open(write("notes.txt", "Hello reader"), true);
        // Text is loaded off the main thread; this polls up to 500 times, 10 ms apart, until the
        // frame has a child.
        for (int n = 0; n < 500 && a.appFrame.getChildCount() == 0; n++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The TextView is the first child of the frame's first child.
        TextView text = (TextView) ((ViewGroup) a.appFrame.getChildAt(0)).getChildAt(0);
        assertEquals("Hello reader", text.getText().toString());
        assertEquals("notes.txt", ((TextView) a.findViewById(R.id.header_title_text)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.progressBar).getVisibility());
        // Text files are shown without a controller.
        assertNull(a.controller);
    }

    @Test
    public void opensDocumentsThroughRenderer() throws Exception {
        for (String name : new String[] {"report.pdf", "letter.docx"}) {
            ViewFiles_Activity_Read_module a = open(write(name, "%doc"), true);
            // For pdf and docx the frame holds the controller's own view. Here it is a TextView
            // showing the file name and filling the frame's height.
            View view = a.appFrame.getChildAt(0);
            assertSame(a.controller.getView(), view);
            assertEquals(name, ((TextView) view).getText().toString());
            assertEquals(LinearLayout.LayoutParams.MATCH_PARENT, view.getLayoutParams().height);
            assertEquals(View.GONE, a.findViewById(R.id.progressBar).getVisibility());
        }
    }

    @Test
    public void sharesFileThroughProvider() throws Exception {
        File f = write("share.pdf", "shared bytes");
        ViewFiles_Activity_Read_module a = open(f, true);
        a.findViewById(R.id.img_share).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SEND_MULTIPLE intent carrying a list with one URI.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        Uri uri = uris.get(0);
        assertEquals("com.wellenor.fileviewer.pdffiles.opener.provider", uri.getAuthority());
        // Reading the URI back returns the file's bytes, so the provider serves the written file.
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertEquals("shared bytes", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void backFollowsExitRules() throws Exception {
        File f = write("back.pdf", "x");
        // Opened from outside the app with default prefs, back starts the permission screen and
        // finishes.
        ViewFiles_Activity_Read_module a = open(f, false);
        a.onBackPressed();
        assertEquals(PermissionActivity_search_module.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());

        // With permission_granted false and the pending flag set, back goes to the file manager
        // and clears the flag.
        app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).edit().putBoolean("permission_granted", false).commit();
        ReaderAppState.pendingFileManager = true;
        a = open(f, false);
        a.onBackPressed();
        assertEquals(File_Manager_Activity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ReaderAppState.pendingFileManager);

        // Opened from inside the app, back only finishes.
        a = open(f, true);
        a.onBackPressed();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(a.isFinishing());
    }

    @Test
    public void findMissShowsNotFound() throws Exception {
        ViewFiles_Activity_Read_module a = open(write("find.pdf", "x"), true);
        String notFound = app.getString(R.string.dialog_find_not_found);
        // Both a blank query and a word that is not in the file return true and show the not-found
        // toast.
        assertTrue(a.handleAction(788529152, "  "));
        assertEquals(notFound, ShadowToast.getTextOfLatestToast());
        // Clears the toast so the next assertion cannot pass on this toast.
        ShadowToast.reset();
        assertTrue(a.handleAction(788529152, " word "));
        assertEquals(notFound, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void localizedStrings() throws Exception {
        ViewFiles_Activity_Read_module a = open(write("strings.pdf", "x"), true);
        // A key found with a non-empty value returns that value.
        LocalizedStringTable.instance = new LocalizedStringTable();
        LocalizedStringTable.instance.strings.put("BUTTON_OK", "Okay");
        // An empty value falls back to the app's own string resource.
        LocalizedStringTable.instance.strings.put("BUTTON_CANCEL", "");
        assertEquals("Okay", a.getLocalizedString("BUTTON_OK"));
        assertEquals(app.getString(R.string.sys_button_cancel), a.getLocalizedString("BUTTON_CANCEL"));
        // An unknown key comes back unchanged, and an empty key gives the loading_pdf string.
        assertEquals("NO_SUCH_KEY", a.getLocalizedString("NO_SUCH_KEY"));
        assertEquals(app.getString(R.string.loading_pdf), a.getLocalizedString(""));
    }

    @Test
    public void handlesActionCodes() throws Exception {
        ViewFiles_Activity_Read_module a = open(write("actions.docx", "x"), true);
        // Code 25 sets the activity title to the argument.
        assertTrue(a.handleAction(25, "Chapter 1"));
        assertEquals("Chapter 1", a.getTitle().toString());
        // Worked trace of the control mode: null gives 1, then TRUE with the next code gives 2.
        assertTrue(a.handleAction(536870937, null));
        assertEquals(1, a.controller.state.getControl().mode);
        assertTrue(a.handleAction(536870940, Boolean.TRUE));
        assertEquals(2, a.controller.state.getControl().mode);
        // With this code, a non-Boolean argument gives 0 and TRUE gives 1; code 536870938 then
        // sets 0.
        assertTrue(a.handleAction(536870939, "yes"));
        assertEquals(0, a.controller.state.getControl().mode);
        assertTrue(a.handleAction(536870939, Boolean.TRUE));
        assertEquals(1, a.controller.state.getControl().mode);
        assertTrue(a.handleAction(536870938, null));
        assertEquals(0, a.controller.state.getControl().mode);
        // An unknown code returns false.
        assertFalse(a.handleAction(12345, null));
    }

    @Test
    public void backWithNoRuleGoesThroughDispatcher() throws Exception {
        // Permission not granted and no pending file-manager flag: no back rule matches.
        app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).edit().putBoolean("permission_granted", false).commit();
        ViewFiles_Activity_Read_module a = open(write("plain.pdf", "x"), false);
        a.onBackPressed();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(a.isFinishing());
        // The back handler stays enabled after the screen finishes.
        assertTrue(a.backHandler.isEnabled());
    }

    @Test
    public void textSuffixIgnoresCaseAndDot() throws Exception {
        // Both MEMO.TXT and log_txt are read as text, so the suffix check ignores case and needs
        // no dot.
        for (String name : new String[] {"MEMO.TXT", "log_txt"}) {
            ViewFiles_Activity_Read_module a = open(write(name, "t"), true);
            // Either the text is still loading or it is already shown.
            assertTrue(a.loadingTextFile || a.appFrame.getChildCount() == 1);
            assertNull(a.controller);
        }
    }
}
