/*
 * Runs Editor_SaveForegroundService under Robolectric against PDFs made with PDFBox in the app's
 * files directory. Each test puts a task object into TaskRegistry.tasks under an id and starts the
 * service with that id in the "extra_task_id" extra. It then waits until the service's coroutine
 * scope has no child jobs left and loads the output with PDFBox to check pages, text, encryption
 * or size. The last tests read the progress broadcasts and the notification, and check that
 * unreadable input leaves neither an output nor a temporary file.
 */
package com.wellenor.fileviewer.pdffiles.opener.pdf_module.editor.editor_misc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.util.SizeF;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Random;
import javax.imageio.ImageIO;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class Editor_SaveForegroundServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private File file(String name) {
        return new File(app.getFilesDir(), name);
    }

    private Uri uri(String name) {
        return Uri.fromFile(file(name));
    }

    /** A PDF whose pages are 200 high and as wide as given; a password protects it when one is given. */
    private Uri pdf(String name, String password, float... widths) throws Exception {
        try (PDDocument d = new PDDocument()) {
            // Each width becomes one 200-high page, so pages can be told apart by width: widths
            // 100, 101, 102 give pages 0, 1 and 2, and a test can see where each one ended up.
            for (float w : widths) d.addPage(new PDPage(new PDRectangle(w, 200)));
            // The owner password is always "owner". The given password becomes the user password,
            // which is needed to open the file at all, and the default AccessPermission grants
            // every right.
            if (password != null) d.protect(new StandardProtectionPolicy("owner", password, new AccessPermission()));
            d.save(file(name));
        }
        return uri(name);
    }

    /**
     * Page order (2, 0) keeps input pages 2 and 0 in that order, so from widths 100, 101, 102 the
     * output holds 102 then 100. The text box names page 0, and the first test finds its "Hello"
     * on output page 2, so that index counts input pages.
     */
    private PdfTaskSimple edited(Uri in, String out, List<PdfImageItem> images) {
        return new PdfTaskSimple(in, uri(out), List.of(new PdfStroke(2, Color.RED, 2, 0, 0, 40, 50)), new SizeF(50, 100),
                List.of(new PdfTextBox(0, 5, 5, "Hello", 6, Color.BLUE)), images, List.of(2, 0), null);
    }

    /** Starts the service with the task, as the editor screens do, and waits until its work has ended. */
    private Editor_SaveForegroundService run(String id, Object task) throws Exception {
        // With a null task nothing is registered, so the service gets an id it cannot resolve,
        // which the failure test relies on.
        if (task != null) TaskRegistry.tasks.put(id, task);
        Editor_SaveForegroundService service = Robolectric.buildService(Editor_SaveForegroundService.class,
                new Intent().putExtra("extra_task_id", id)).create().startCommand(0, 1).get();
        // The private field "scope" is read by reflection, so renaming it in the service makes
        // every test here fail with NoSuchFieldException.
        Field scope = service.getClass().getDeclaredField("scope");
        scope.setAccessible(true);
        Job job = (Job) ((CoroutineScope) scope.get(service)).getCoroutineContext().get(Job.Key);
        // The service's work runs as children of the scope's Job. Polling every 50 ms for up to
        // 1200 rounds waits at most 60 seconds, and the test goes on regardless after that.
        for (int i = 0; i < 1200 && job.getChildren().iterator().hasNext(); i++) Thread.sleep(50);
        // Runs what the service posted to the main looper, such as stopping itself, before
        // anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    @Test
    public void savesEditsWithPagesInOrder() throws Exception {
        assertTrue(shadowOf(run("t1", edited(pdf("in.pdf", null, 100, 101, 102), "out.pdf", null))).isStoppedBySelf());
        try (PDDocument out = Loader.loadPDF(file("out.pdf"))) {
            assertEquals(2, out.getNumberOfPages());
            assertEquals(102, out.getPage(0).getMediaBox().getWidth(), 0);
            assertEquals(100, out.getPage(1).getMediaBox().getWidth(), 0);
            PDFTextStripper text = new PDFTextStripper();
            // Text is taken from page 2 onward only, so "Hello" must sit on the page that came
            // from input page 0.
            text.setStartPage(2);
            assertEquals("Hello", text.getText(out).trim());
        }
    }

    @Test
    public void compressedSaveIsSmallerThanEdited() throws Exception {
        BufferedImage noise = new BufferedImage(150, 150, BufferedImage.TYPE_INT_RGB);
        // A fixed seed makes every run write the same noise image, which keeps the size comparison
        // repeatable.
        Random r = new Random(1);
        for (int x = 0; x < 150; x++) for (int y = 0; y < 150; y++) noise.setRGB(x, y, r.nextInt());
        ImageIO.write(noise, "png", file("img.png"));
        List<PdfImageItem> images = List.of(new PdfImageItem(0, 0, 0, 50, 50, file("img.png").getPath()));
        Uri in = pdf("in.pdf", null, 100, 101, 102);
        run("t2a", edited(in, "edited.pdf", images));
        PdfTaskSimple e = edited(in, "small.pdf", images);
        // small.pdf is first filled with 1 << 20 = 1,048,576 zero bytes, so the size check fails
        // unless the service replaces the old content.
        java.nio.file.Files.write(file("small.pdf").toPath(), new byte[1 << 20]);
        // Every field except the task type comes from the edit task, so compression is the only
        // thing that sets the two outputs apart.
        run("t2b", new PdfTaskCompress(in, e.outputUri, e.annotations, e.viewSize, e.textBoxes, images, e.pageOrder, null));
        try (PDDocument out = Loader.loadPDF(file("small.pdf"))) {
            assertEquals(2, out.getNumberOfPages());
        }
        assertTrue(file("small.pdf").length() < file("edited.pdf").length());
    }

    @Test
    public void protectsWithPasswordAndPermissions() throws Exception {
        // The assertions below expect printing and annotation changes to be allowed, and content
        // extraction and general modification to be denied, for a reader holding the user
        // password.
        run("t3", new PdfTaskWithOptions(pdf("in.pdf", null, 100), uri("out.pdf"), "owner", "user",
                new PdfTaskWithOptions.Permissions(true, false, false, true)));
        assertThrows(InvalidPasswordException.class, () -> Loader.loadPDF(file("out.pdf")));
        try (PDDocument out = Loader.loadPDF(file("out.pdf"), "user")) {
            AccessPermission p = out.getCurrentAccessPermission();
            assertTrue(p.canPrint() && p.canModifyAnnotations());
            assertFalse(p.canExtractContent() || p.canModify());
        }
    }

    @Test
    public void mergesAllPages() throws Exception {
        run("t4", new PdfTaskMulti(List.of(pdf("a.pdf", null, 100, 100), pdf("b.pdf", null, 100, 100, 100)), uri("out.pdf")));
        try (PDDocument out = Loader.loadPDF(file("out.pdf"))) {
            assertEquals(5, out.getNumberOfPages());
        }
    }

    @Test
    public void removesKnownPasswordOnly() throws Exception {
        Uri in = pdf("in.pdf", "secret", 100);
        run("t5a", new PdfTaskStream(in, "secret", uri("open.pdf")));
        // The same encrypted input with a wrong password must produce no file at all.
        run("t5b", new PdfTaskStream(in, "wrong", uri("bad.pdf")));
        try (PDDocument out = Loader.loadPDF(file("open.pdf"))) {
            assertFalse(out.isEncrypted());
        }
        assertFalse(file("bad.pdf").exists());
    }

    @Test
    public void splitsAtClampedIndexButNotOnePage() throws Exception {
        // Index 10 on four pages is clamped: the first part gets three pages and the second part
        // gets only the last page, which is 103 wide.
        run("t6a", new PdfTaskSplitMerge(pdf("in.pdf", null, 100, 101, 102, 103), 10, uri("p1.pdf"), uri("p2.pdf")));
        // A one-page document is not split, so neither output appears.
        run("t6b", new PdfTaskSplitMerge(pdf("one.pdf", null, 100), 1, uri("q1.pdf"), uri("q2.pdf")));
        try (PDDocument p1 = Loader.loadPDF(file("p1.pdf")); PDDocument p2 = Loader.loadPDF(file("p2.pdf"))) {
            assertEquals(3, p1.getNumberOfPages());
            assertEquals(103, p2.getPage(0).getMediaBox().getWidth(), 0);
        }
        assertFalse(file("q1.pdf").exists() || file("q2.pdf").exists());
    }

    @Test
    public void reportsProgressToHundredAndFailureForUnknownTask() throws Exception {
        run("t7", new PdfTaskMulti(List.of(pdf("a.pdf", null, 100)), uri("out.pdf")));
        // The service's notification is looked up under id 6403, and after a finished task its
        // progress extra reads 100.
        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(6403);
        assertEquals(100, n.extras.getInt(Notification.EXTRA_PROGRESS));
        run("nope", null);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The last broadcast is the failure for "nope" and carries progress -1. Every earlier one
        // is a "pdf_task_progress" for t7, and the loop keeps the last value to check that it
        // reached 100.
        Intent failed = sent.remove(sent.size() - 1);
        assertEquals("nope", failed.getStringExtra("extra_task_id"));
        assertEquals(-1, failed.getIntExtra("extra_progress", 0));
        int last = -1;
        for (Intent i : sent) {
            assertEquals("pdf_task_progress", i.getAction());
            assertEquals("t7", i.getStringExtra("extra_task_id"));
            last = i.getIntExtra("extra_progress", -1);
        }
        assertEquals(100, last);
    }

    @Test
    public void badInputWritesNothing() throws Exception {
        java.nio.file.Files.writeString(file("in.pdf").toPath(), "not a pdf");
        run("t8", edited(uri("in.pdf"), "out.pdf", null));
        // Besides the missing output, the temporary file named after the task id in the cache
        // directory must also be gone.
        assertFalse(file("out.pdf").exists() || new File(app.getCacheDir(), "pdf_task_t8.tmp").exists());
    }
}
