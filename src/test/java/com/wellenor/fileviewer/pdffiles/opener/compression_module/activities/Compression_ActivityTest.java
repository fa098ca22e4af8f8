/*
 * Robolectric tests drive the compression screen from file selection through to a written archive.
 * The activity takes paths from intent extras, lists formats in a RecyclerView and, on compress,
 * stores the job in the static CompressionQueue and asks for CompressionForegroundService; the
 * tests build and run that service themselves, then poll the queue's progress and finished flags
 * while draining the main looper. Results are checked on disk under the app's external
 * "Compressed" folder, in toasts and in dialogs. Because the queue is static, each test resets it
 * first.
 */
package com.wellenor.fileviewer.pdffiles.opener.compression_module.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.wellenor.fileviewer.pdffiles.opener.R;
import com.wellenor.fileviewer.pdffiles.opener.compression_module.service.CompressionForegroundService;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import javax.imageio.ImageIO;
import org.apache.commons.compress.archivers.sevenz.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class Compression_ActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private File dir;

    /**
     * CompressionQueue fields are static and outlive each test, so a current, finished or
     * restorable job left behind would change how the next activity starts.
     */
    @Before
    public void setUp() {
        CompressionQueue.current = null;
        CompressionQueue.finished = false;
        CompressionQueue.restorable = false;
        dir = app.getExternalFilesDir("docs");
    }

    private File file(String name, String text) throws Exception {
        File f = new File(dir, name);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes());
        return f;
    }

    /**
     * One file travels as the "filepath" extra and two or more as "filepaths"; setup() runs the
     * activity through create, start and resume.
     */
    private Compression_Activity start(File... files) {
        Intent intent = new Intent(app, Compression_Activity.class);
        if (files.length == 1) intent.putExtra("filepath", files[0].getPath());
        else {
            ArrayList<String> paths = new ArrayList<>();
            for (File f : files) paths.add(f.getPath());
            intent.putStringArrayListExtra("filepaths", paths);
        }
        return Robolectric.buildActivity(Compression_Activity.class, intent).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Compression_Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Compression_Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private void runService() throws Exception {
        startService();
        waitUntil(() -> CompressionQueue.finished);
    }

    /**
     * Robolectric records startService without running it, so the recorded intent is checked for
     * the service class and replayed into a service built by hand.
     */
    private void startService() {
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(CompressionForegroundService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(CompressionForegroundService.class, started).create().startCommand(0, 1);
    }

    /**
     * Polls up to 1000 times with 10 ms sleeps, about ten seconds, draining the main looper each
     * round so results posted from background threads arrive; fails if the condition still does
     * not hold.
     */
    private static void waitUntil(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The meta line reads "Calculating" until the size is worked out, so the test waits for it to
     * change.
     */
    private static String waitMeta(Compression_Activity a) throws Exception {
        waitUntil(() -> !text(a, R.id.file_meta).startsWith("Calculating"));
        return text(a, R.id.file_meta);
    }

    @Test
    public void showsTheSelection() throws Exception {
        File pdf = file("report.v2.pdf", "0123456789");
        Compression_Activity one = start(pdf);
        assertEquals("report.v2.pdf", text(one, R.id.file_title));
        // The archive name drops everything from the first dot, so "report.v2.pdf" gives "report",
        // not "report.v2".
        assertEquals("report", one.archiveName);
        assertEquals("PDF document · " + Formatter.formatShortFileSize(one, 10), waitMeta(one));
        ImageView icon = one.findViewById(R.id.file_row_icon);
        assertEquals(R.drawable.ic_draw_pic_pdf_ic, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // With three files the title counts them, the meta line counts items and the open button
        // is hidden.
        Compression_Activity three = start(pdf, file("b.txt", "b"), file("c.txt", "c"));
        assertEquals("3 files", text(three, R.id.file_title));
        assertTrue(waitMeta(three).startsWith("3 items · "));
        assertEquals(View.GONE, three.findViewById(R.id.btn_open).getVisibility());
    }

    @Test
    public void nothingReadableShowsErrorThenCloses() {
        // Both paths name files never written, so no selected file is readable.
        Compression_Activity a = start(new File(dir, "gone.pdf"), new File(dir, "gone2.pdf"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("None of the selected files can be read.", shadowOf(dialog).getMessage().toString());
        dialog.dismiss();
        idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void formatsMoveOffWhatTheSelectionCannotTake() throws Exception {
        Compression_Activity one = start(file("one.txt", "x"));
        RecyclerView list = one.findViewById(R.id.formats_list);
        // Every catalog format gets a row, and a single plain file defaults to GZ.
        assertEquals(FormatCatalog.all.size(), list.getChildCount());
        assertEquals(FormatCatalog.GZ, one.selectedFormat.id);

        File folder = file("folder/inner.txt", "y").getParentFile();
        // A folder selection defaults to ZIP and leaves the first row disabled, so clicking it
        // keeps ZIP.
        Compression_Activity withFolder = start(folder);
        list = withFolder.findViewById(R.id.formats_list);
        assertEquals(FormatCatalog.ZIP, withFolder.selectedFormat.id);
        assertFalse(list.getChildAt(0).isEnabled());
        list.getChildAt(0).performClick();
        assertEquals(FormatCatalog.ZIP, withFolder.selectedFormat.id);
    }

    @Test
    public void renameChangesTheOutputName() throws Exception {
        Compression_Activity a = start(file("notes.txt", "n"));
        click(a, R.id.btn_edit_name);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(" holiday ");
        // The typed name has surrounding spaces; the queued output comes out trimmed with the
        // chosen format's extension.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        click(a, R.id.btn_compress_now);
        assertEquals("holiday.gz", CompressionQueue.current.outputFile().getName());
    }

    @Test
    public void compressWritesTheArchiveInTheChosenFormat() throws Exception {
        File folder = file("pics/in/deep.txt", "deep").getParentFile().getParentFile();
        Compression_Activity a = start(file("a.txt", "alpha"), folder);
        ((RecyclerView) a.findViewById(R.id.formats_list)).getChildAt(2).performClick();
        // Format row index 2 yields a .7z archive named after the first file; the button turns
        // into a progress label once the job is queued.
        click(a, R.id.btn_compress_now);
        assertEquals("Compressing… 0%", text(a, R.id.btn_compress_now));
        runService();
        File out = new File(app.getExternalFilesDir("Compressed"), "a.7z");
        assertEquals("Saved to " + out.getPath(), ShadowToast.getTextOfLatestToast());
        List<String> names = new ArrayList<>();
        try (SevenZFile z = SevenZFile.builder().setFile(out).get()) {
            for (SevenZArchiveEntry e; (e = z.getNextEntry()) != null; ) names.add(e.getName() + ":" + e.getSize());
        }
        // Entries are stored relative to the folder's parent, folders appear as zero-size entries
        // and each file keeps its byte count: "alpha" is 5 bytes and "deep" is 4.
        assertEquals(Arrays.asList("a.txt:5", "pics:0", "pics/in:0", "pics/in/deep.txt:4"), names);
        assertEquals("Compress now", text(a, R.id.btn_compress_now));
    }

    @Test
    public void secondRequestWhileRunningGetsBusyDialog() throws Exception {
        click(start(file("first.txt", "1")), R.id.btn_compress_now);
        // The first job is never run, so it is still current when the second request arrives and
        // the busy dialog appears.
        click(start(file("second.txt", "2")), R.id.btn_compress_now);
        assertEquals("Compression in progress",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void cancelLeavesNoArchiveAndBackLeaves() throws Exception {
        File big = new File(dir, "big.bin");
        // 4 << 20 is 4,194,304 random bytes from a fixed seed, large enough that progress above
        // zero can be seen before cancelling.
        byte[] noise = new byte[4 << 20];
        new Random(1).nextBytes(noise);
        Files.write(big.toPath(), noise);
        Compression_Activity a = start(big);
        ((RecyclerView) a.findViewById(R.id.formats_list)).getChildAt(7).performClick();
        // Format row index 7 yields the .xz archive checked after the cancel.
        click(a, R.id.btn_compress_now);
        startService();
        waitUntil(() -> CompressionQueue.progress > 0);
        // Cancelling closes the screen at once; the service still runs to finished, and no archive
        // may be left behind.
        click(a, R.id.btn_cancel_operation);
        assertTrue(a.isFinishing());
        waitUntil(() -> CompressionQueue.finished);
        assertFalse(new File(app.getExternalFilesDir("Compressed"), "big.xz").exists());

        Compression_Activity b = start(file("other.txt", "o"));
        click(b, R.id.btn_back);
        assertTrue(b.isFinishing());
    }

    @Test
    public void openShareAndFolderRefused() throws Exception {
        File pdf = file("doc.pdf", "%PDF");
        Compression_Activity a = start(pdf);
        click(a, R.id.btn_open);
        // Open and share go through a chooser, so the intent under test sits in its EXTRA_INTENT.
        Intent open = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.fromFile(pdf), open.getData());
        click(a, R.id.btn_share);
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.fromFile(pdf), share.getParcelableExtra(Intent.EXTRA_STREAM));

        Compression_Activity f = start(file("box/x.txt", "x").getParentFile());
        // A folder cannot be shared: a "Folder" toast appears and no activity is started.
        click(f, R.id.btn_share);
        assertEquals("Folder", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(f).getNextStartedActivity());
    }

    @Test
    public void imageShowsItsPreview() throws Exception {
        File png = new File(dir, "photo.png");
        // A 6 by 4 PNG; a preview bitmap 6 pixels wide shows the image was decoded and shown in
        // place of the hero icon.
        ImageIO.write(new BufferedImage(6, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        Compression_Activity a = start(png);
        ImageView preview = a.findViewById(R.id.file_video_preview);
        assertEquals(View.VISIBLE, preview.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.file_hero_icon).getVisibility());
        assertEquals(6, ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void reopenedDuringCompressionShowsItsFilesAndProgress() throws Exception {
        click(start(file("running.txt", "r")), R.id.btn_compress_now);
        // "fromCompressionProgress" rebuilds the screen from the job already held in
        // CompressionQueue.current instead of from file extras.
        Intent intent = new Intent(app, Compression_Activity.class).putExtra("fromCompressionProgress", true);
        Compression_Activity again = Robolectric.buildActivity(Compression_Activity.class, intent).setup().get();
        assertEquals("running.txt", text(again, R.id.file_title));
        assertEquals("Compressing… 0%", text(again, R.id.btn_compress_now));
    }

    @Test
    public void vanishedFileFailsWithoutArchive() throws Exception {
        File doomed = file("doomed.txt", "d");
        click(start(doomed), R.id.btn_compress_now);
        // The file is removed after queueing but before the service runs, so reading it fails and
        // no archive may remain.
        doomed.delete();
        runService();
        assertEquals("Compression failed", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(app.getExternalFilesDir("Compressed"), "doomed.gz").exists());
    }

    @Test
    public void viewIntentOfAnArchiveIsCopiedAndShown() throws Exception {
        File zip = file("bundle.zip", "PK");
        // A view intent carries a URI instead of path extras; the activity copies it into the
        // cache directory as "archive.zip" and works from that copy.
        Intent intent = new Intent(Intent.ACTION_VIEW).setClass(app, Compression_Activity.class)
                .setDataAndType(Uri.fromFile(zip), "application/zip");
        Compression_Activity a = Robolectric.buildActivity(Compression_Activity.class, intent).setup().get();
        assertEquals("archive.zip", text(a, R.id.file_title));
        assertEquals(new File(app.getCacheDir(), "archive.zip"), a.selectedFiles.get(0));
    }
}
