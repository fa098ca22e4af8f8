/*
 * Robolectric tests exercise the recycle bin screen against a RecycleBinManager acting on files
 * under the app's external files directory. Each test bins a fixed set of files through the
 * manager, starts a fresh activity and reads row names from the RecyclerView children. Overflow
 * menu items are fired by numeric id: 0 to 6 pick sort orders, 7 and 8 switch to list and grid.
 * Selection starts on long click, and restore, delete, properties and clear-all are checked
 * against the list, the manager's stats and the "recycle_bin" folder under internal files.
 */
package com.wellenor.fileviewer.pdffiles.opener.file_manager_module.file_manager_recyclebin;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.wellenor.fileviewer.pdffiles.opener.R;
import java.io.File;
import java.nio.file.Files;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import unnamed.RecycleBinItem;
import unnamed.RecycleBinManager;

@RunWith(RobolectricTestRunner.class)
public class RecycleBinActivityTest {
    private Context ctx;
    private File docs;
    private RecycleBinManager bin;
    private RecycleBinActivity a;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        docs = ctx.getExternalFilesDir(null);
        // The manager and the activity act on the same storage, so files binned here appear in the
        // next activity started.
        bin = RecycleBinManager.Companion.create(ctx);
    }

    /**
     * Files hold the given number of zero bytes; that length is what size sorts and properties
     * read.
     */
    private File write(String path, int size) throws Exception {
        File f = new File(docs, path);
        f.getParentFile().mkdirs();
        return Files.write(f.toPath(), new byte[size]).toFile();
    }

    /** Bins, one second apart: Photos (x.jpg 50 B, Trip/y.jpg 20 B), m.txt 100 B, z.pdf 400 B, b.txt 300 B. */
    private void fill() throws Exception {
        write("Photos/x.jpg", 50);
        write("Photos/Trip/y.jpg", 20);
        write("m.txt", 100);
        write("z.pdf", 400);
        write("b.txt", 300);
        // Photos goes in as one item with its Trip subfolder inside, and the three loose files
        // each become their own item, so the bin holds four.
        for (String name : new String[] {"Photos", "m.txt", "z.pdf", "b.txt"}) {
            assertTrue(bin.moveToBin(new File(docs, name)));
            Thread.sleep(5); // binned times must differ for the newest-first order
        }
        assertFalse(new File(docs, "Photos").exists());
    }

    private void start() {
        a = Robolectric.buildActivity(RecycleBinActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads names from the children currently laid out, which with four or fewer rows are all the
     * items.
     */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < a.listView.getChildCount(); i++) names.add(text(a.listView.getChildAt(i), R.id.recycle_item_name));
        return names;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private View row(String name) {
        return a.listView.getChildAt(names().indexOf(name));
    }

    private void click(int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * Opens the overflow popup and fires the item whose id is the given number, the same path a
     * tap takes.
     */
    private void menu(int item) {
        click(R.id.recycle_btn_overflow);
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(item, 0);
        idle();
    }

    private void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private boolean shown(int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void listShowsBinWithTitleOrEmptyView() throws Exception {
        start();
        assertTrue(shown(R.id.recycle_bin_empty));
        assertFalse(shown(R.id.recycle_bin_list));
        fill();
        start();
        assertEquals("Recycle bin", a.toolbarTitle.getText().toString());
        // The default order is newest binned first, the reverse of fill's order.
        assertEquals(asList("b.txt", "z.pdf", "m.txt", "Photos"), names());
        assertFalse(shown(R.id.recycle_bin_empty));
        // A root row's info line shows the original path.
        assertEquals(new File(docs, "z.pdf").getPath(), text(row("z.pdf"), R.id.recycle_item_info));
    }

    @Test
    public void eachSortOrderFromMenu() throws Exception {
        fill();
        start();
        // Sizes decide orders 4 and 5: z.pdf 400, b.txt 300, m.txt 100, and Photos 70 from its two
        // files. Orders 2 and 3 sort names ignoring case, so "Photos" falls between m.txt and
        // z.pdf.
        List<?>[] expected = {asList("b.txt", "z.pdf", "m.txt", "Photos"), asList("Photos", "m.txt", "z.pdf", "b.txt"),
                asList("b.txt", "m.txt", "Photos", "z.pdf"), asList("z.pdf", "Photos", "m.txt", "b.txt"),
                asList("z.pdf", "b.txt", "m.txt", "Photos"), asList("Photos", "m.txt", "b.txt", "z.pdf"),
                asList("Photos", "z.pdf", "b.txt", "m.txt")};
        // Running from 6 down to 0 leaves the default order for last, so it is shown to be
        // reachable again after another order.
        for (int order = 6; order >= 0; order--) {
            menu(order);
            assertEquals("order " + order, expected[order], names());
        }
    }

    @Test
    public void viewModeFromMenuSetsLayoutManagerAndIsKept() throws Exception {
        fill();
        start();
        // Grid mode uses three columns, and a new activity opens in grid again, so the mode is
        // stored.
        menu(8);
        assertEquals(3, ((GridLayoutManager) a.listView.getLayoutManager()).getSpanCount());
        start();
        assertTrue(a.listView.getLayoutManager() instanceof GridLayoutManager);
        menu(7);
        assertTrue(a.listView.getLayoutManager() instanceof LinearLayoutManager);
    }

    @Test
    public void openFolderShowsContentAndBackReturnsToRoot() throws Exception {
        fill();
        start();
        row("Photos").performClick();
        assertEquals("Photos", a.toolbarTitle.getText().toString());
        assertEquals(asList("Trip", "x.jpg"), names());
        // Inside a folder clear-all is hidden and the title shows the folder name.
        assertFalse(shown(R.id.recycle_normal_clear_all));
        row("Trip").performClick();
        assertEquals("Trip", a.toolbarTitle.getText().toString());
        assertEquals(asList("y.jpg"), names());
        // A long click inside a folder starts no selection; each back press climbs one level, and
        // the screen stays open at the root.
        row("y.jpg").performLongClick();
        assertFalse(a.hasSelection());
        a.onBackPressed();
        a.onBackPressed();
        assertEquals("Recycle bin", a.toolbarTitle.getText().toString());
        assertEquals(4, names().size());
        assertFalse(a.isFinishing());
    }

    @Test
    public void selectionCountSelectAllAndClose() throws Exception {
        fill();
        start();
        row("z.pdf").performLongClick();
        assertTrue(shown(R.id.recycle_selection_toolbar));
        assertEquals("1 selected", a.selectionCountText.getText().toString());
        // Properties is enabled only while exactly one item is selected.
        assertTrue(a.findViewById(R.id.recycle_action_properties).isEnabled());
        row("m.txt").performClick();
        assertEquals("2 selected", a.selectionCountText.getText().toString());
        assertFalse(a.findViewById(R.id.recycle_action_properties).isEnabled());
        // Select all picks all four and relabels itself; clicking it again clears the selection
        // and hides the selection toolbar.
        click(R.id.recycle_btn_select_all);
        assertEquals("4 selected", a.selectionCountText.getText().toString());
        assertEquals("Deselect all", a.selectAllButton.getText().toString());
        click(R.id.recycle_btn_select_all);
        assertFalse(shown(R.id.recycle_selection_toolbar));
        row("b.txt").performLongClick();
        click(R.id.recycle_btn_close_selection);
        assertTrue(shown(R.id.recycle_bin_toolbar));
        assertFalse(a.hasSelection());
    }

    @Test
    public void restorePutsSelectionBackAtOriginalPaths() throws Exception {
        fill();
        start();
        row("z.pdf").performLongClick();
        row("Photos").performClick();
        click(R.id.recycle_action_restore);
        // Both the lone file and the folder with its nested file go back to their original paths,
        // and only the two unselected items remain.
        assertEquals(400, new File(docs, "z.pdf").length());
        assertEquals(20, new File(docs, "Photos/Trip/y.jpg").length());
        assertEquals(asList("b.txt", "m.txt"), names());
    }

    @Test
    public void restoreKeepsItemWhoseOriginalPathIsTaken() throws Exception {
        fill();
        // Occupies m.txt's original path with a 5-byte file; restore leaves that file at 5 bytes
        // and keeps the binned item.
        write("m.txt", 5);
        start();
        row("m.txt").performLongClick();
        click(R.id.recycle_action_restore);
        assertEquals(5, new File(docs, "m.txt").length());
        assertTrue(names().contains("m.txt"));
    }

    @Test
    public void deleteForGood() throws Exception {
        fill();
        start();
        row("Photos").performLongClick();
        click(R.id.recycle_action_delete);
        assertEquals(asList("b.txt", "z.pdf", "m.txt"), names());
        assertEquals(3, bin.getStats().getItems().size());
        // The bin folder holds one entry besides the three remaining items.
        assertEquals(3, new File(ctx.getFilesDir(), "recycle_bin").list().length - 1);
        assertFalse(new File(docs, "Photos").exists());
    }

    @Test
    public void propertiesOfOneItem() throws Exception {
        fill();
        start();
        row("z.pdf").performLongClick();
        click(R.id.recycle_action_properties);
        // Index 1 is z.pdf in newest-first order; its deletedAt feeds the expected date line.
        RecycleBinItem item = a.displayedItems.get(1);
        String expected = "Name: z.pdf\nOriginal path: " + new File(docs, "z.pdf").getPath() + "\nSize: "
                + Formatter.formatFileSize(ctx, 400) + "\nDeleted: "
                + DateFormat.getDateTimeInstance().format(new Date(item.getDeletedAt()));
        assertEquals(expected, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void clearAllAfterConfirmEmptiesBin() throws Exception {
        fill();
        start();
        click(R.id.recycle_normal_clear_all);
        // The clear-all click only asks; nothing is removed until confirmed.
        assertEquals(4, names().size());
        confirm();
        assertTrue(shown(R.id.recycle_bin_empty));
        assertTrue(bin.getStats().getItems().isEmpty());
        // Clearing removes the whole bin folder, not just its contents.
        assertFalse(new File(ctx.getFilesDir(), "recycle_bin").exists());
        assertFalse(shown(R.id.recycle_normal_clear_all));
    }

    @Test
    public void backLeavesSelectionThenScreen() throws Exception {
        fill();
        start();
        row("b.txt").performLongClick();
        // The first back press ends the selection; only the toolbar back button then closes the
        // screen.
        a.onBackPressed();
        assertFalse(a.hasSelection());
        assertFalse(a.isFinishing());
        click(R.id.recycle_btn_back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void moveToBinRefusesMissingFile() {
        // A missing file returns false and leaves the bin empty.
        assertFalse(bin.moveToBin(new File(docs, "missing.pdf")));
        assertTrue(bin.getStats().getItems().isEmpty());
    }
}
