/*
 * Robolectric tests that drive FileChooser and FolderChooser through their menu, list clicks and
 * dialogs on real files in the emulated external storage. They then check the listed names, the
 * files on disk, the toasts and the result intent. setUp writes src/ with three files and a sub
 * folder plus an empty dst/, starts a chooser and opens src, so each test begins inside src. The
 * helpers find rows by name, fire menu items by id and drain the main looper; settle() also waits
 * for the background file work.
 */
package app.browser;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;

import app.browser.config.SettingsStore;
import app.browser.items.FileSizeInfo;

import com.aditya.filebrowser.FileChooser;
import com.aditya.filebrowser.FolderChooser;
import com.ralvatro.apache.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The browser activities as their callers start them, in a storage root holding src/ and dst/. */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    File root, src, dst;
    FileChooser activity;

    @Before
    public void setUp() throws Exception {
        // Clearing the static instance makes each test build its settings afresh, not reuse the
        // ones an earlier test left behind.
        SettingsStore.instance = null;
        root = Environment.getExternalStorageDirectory();
        src = new File(root, "src");
        dst = new File(root, "dst");
        // The sizes matter to the sort test: "hello" is 5 bytes, "hi" is 2 and "longer text" is
        // 11.
        FileUtils.writeStringToFile(new File(src, "a.txt"), "hello", UTF_8);
        FileUtils.writeStringToFile(new File(src, "b.png"), "hi", UTF_8);
        FileUtils.writeStringToFile(new File(src, "c.txt"), "longer text", UTF_8);
        new File(src, "sub").mkdir();
        dst.mkdir();
        start(FileChooser.class);
        click("src");
    }

    void start(Class<? extends FileChooser> type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("SELECTION_MODE", 0);
        activity = Robolectric.buildActivity(type, intent).setup().get();
        // Drains the main-looper work queued during setup, so the adapter's items are in place
        // before any click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    Menu menu() {
        // The menu is reached through the parent of the search item's view, which is an
        // ActionMenuView.
        return ((ActionMenuView) activity.findViewById(R.id.menu_search).getParent()).getMenu();
    }

    void menu(int id) {
        menu().performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    List<String> names() {
        List<String> names = new ArrayList<>();
        for (FileSizeInfo item : activity.adapter.items) {
            names.add(item.file.getName());
        }
        return names;
    }

    void click(String name) {
        // The position is the name's index in the adapter's current order, so filtering and
        // sorting change which row a name maps to.
        activity.list.performItemClick(null, names().indexOf(name), 0);
    }

    void longClick(String name) {
        // Calls the long-click listener directly, with a null view, which is how the tests begin
        // choosing items.
        activity.list.getOnItemLongClickListener().onItemLongClick(activity.list, null, names().indexOf(name), 0);
    }

    void goTo(String name) {
        // From src, back goes up to the storage root that lists dst and src; the named folder is
        // then opened from there.
        menu(R.id.menu_back);
        click(name);
    }

    AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    void answer(String text) {
        ((EditText) dialog().findViewById(android.R.id.edit)).setText(text);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Waits for the file work queued so far, then runs what it posted. */
    void settle() throws Exception {
        // Waiting on an empty task submitted last covers the earlier work only if the executor
        // runs its tasks one at a time, in order; the 10 s limit makes a hung operation fail with
        // a TimeoutException.
        activity.operations.executor.submit(new Runnable() {
            @Override
            public void run() {
            }
        }).get(10, TimeUnit.SECONDS);
        // Then runs the UI updates that the finished work posted, such as reloading the list or
        // showing a toast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsFolderWithSizes() {
        assertEquals(src.getPath(), activity.getTitle().toString());
        assertEquals(asList("a.txt", "b.png", "c.txt", "sub"), names());
        View row = activity.adapter.getView(0, null, activity.list);
        assertEquals("a.txt", ((TextView) row.findViewById(R.id.rowName)).getText().toString());
        // a.txt holds 5 bytes, so its size text starts with "5 bytes | "; the part after the bar
        // is not checked.
        assertTrue(((TextView) row.findViewById(R.id.rowSize)).getText().toString().startsWith("5 bytes | "));
    }

    @Test
    public void upRootsAndRefreshMoveAndReload() throws Exception {
        menu(R.id.menu_back);
        // The storage root holds only what setUp made, so just dst and src are listed.
        assertEquals(asList("dst", "src"), names());
        menu(R.id.menu_app_root);
        assertEquals(activity.getFilesDir(), activity.navigator.settings.currentDir);
        menu(R.id.menu_internal_storage);
        assertEquals(root, activity.navigator.settings.currentDir);
        new File(root, "new.txt").createNewFile();
        // Refresh reloads the folder, so a file created directly on disk appears in the list.
        menu(R.id.menu_refresh);
        assertEquals(asList("dst", "new.txt", "src"), names());
    }

    @Test
    public void filterSortAndSearchChangeTheList() {
        menu(R.id.menu_filter);
        // Clicks the option with id 2 in the filter dialog, which leaves only the folder sub.
        dialog().findViewById(2).performClick();
        assertEquals(asList("sub"), names());
        menu(R.id.menu_filter);
        dialog().findViewById(1).performClick();
        menu(R.id.menu_sort);
        dialog().findViewById(1).performClick();
        // Filter option 1 drops the folder, and sort option 1 orders by size: b.png (2 bytes),
        // a.txt (5), c.txt (11).
        assertEquals(asList("b.png", "a.txt", "c.txt"), names());
        ((SearchView) activity.findViewById(R.id.menu_search)).setQuery("TXT", false);
        assertEquals(asList("a.txt", "c.txt"), names());
    }

    /** Chooses two items of src/, copies or cuts them, and pastes them into dst/. */
    void pasteIntoDst(int operation, String first, String second) throws Exception {
        // From src this goes up and back into src, so the helper also works when called while dst
        // is open.
        goTo("src");
        longClick(first);
        click(second);
        menu(operation);
        goTo("dst");
        menu(R.id.menu_paste);
        settle();
    }

    @Test
    public void copyCutAndPasteSeveral() throws Exception {
        pasteIntoDst(R.id.menu_copy, "a.txt", "b.png");
        assertEquals(asList("a.txt", "b.png"), names());
        // The second call cuts a file and a folder, so a folder's move is covered as well.
        pasteIntoDst(R.id.menu_cut, "c.txt", "sub");
        assertEquals(asList("a.txt", "b.png", "c.txt", "sub"), names());
        // After the cut, src keeps only the two items that were copied, not moved.
        assertEquals(asList("a.txt", "b.png"), asList(src.list()).stream().sorted().toList());
    }

    /** A copy pasted onto itself closes the progress and says it failed. */
    @Test
    public void pasteOfCopyIntoItsOwnFolderFails() throws Exception {
        longClick("a.txt");
        menu(R.id.menu_copy);
        // The paste runs in src itself, the folder the copy came from.
        menu(R.id.menu_paste);
        settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(activity.getString(R.string.pasting_error), ShadowToast.getTextOfLatestToast());
        // The failed paste leaves the original's content unchanged.
        assertEquals("hello", FileUtils.readFileToString(new File(src, "a.txt"), UTF_8));
    }

    @Test
    public void makeFolderAndRename() throws Exception {
        menu(R.id.menu_new_folder);
        answer("made");
        settle();
        assertTrue(new File(src, "made").isDirectory());
        menu(R.id.menu_rename);
        // With nothing chosen, rename only shows this toast and opens no prompt.
        assertEquals(activity.getString(R.string.selection_error_single), ShadowToast.getTextOfLatestToast());
        click("a.txt");
        menu(R.id.menu_rename);
        answer("renamed.txt");
        settle();
        // The new folder is listed, and a.txt now appears only under its new name.
        assertEquals(asList("b.png", "c.txt", "made", "renamed.txt", "sub"), names());
    }

    @Test
    public void deleteTwoAfterTheQuestion() throws Exception {
        longClick("a.txt");
        click("c.txt");
        menu(R.id.menu_delete);
        AlertDialog question = dialog();
        // The question counts the chosen items: two here.
        assertEquals("Delete 2 items?", ((TextView) question.findViewById(android.R.id.message)).getText().toString());
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(asList("b.png", "sub"), names());
    }

    @Test
    public void deleteOfAFolderLeavesWhatItsLinkPointsAt() throws Exception {
        File kept = new File(dst, "kept.txt");
        FileUtils.writeStringToFile(kept, "kept", UTF_8);
        // sub/link points at dst, so deleting sub must remove the link itself and not what it
        // leads to.
        Files.createSymbolicLink(new File(src, "sub/link").toPath(), dst.toPath());
        longClick("sub");
        menu(R.id.menu_delete);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(asList("a.txt", "b.png", "c.txt"), names());
        // The file under the link's target survives the delete.
        assertTrue(kept.exists());
    }

    @Test
    public void chooseOneFileReturnsItsUri() {
        longClick("a.txt");
        click("c.txt");
        menu(R.id.menu_chooseitems);
        assertEquals(activity.getString(R.string.selection_error_single), ShadowToast.getTextOfLatestToast());
        // Two chosen items are refused with a toast, and the activity stays open.
        assertFalse(activity.isFinishing());
        click("a.txt");
        menu(R.id.menu_chooseitems);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result's data URI carries the chosen file's full path.
        assertEquals(new File(src, "a.txt").getPath(), shadowOf(activity).getResultIntent().getData().getPath());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void folderChooserReturnsTheFolder() {
        start(FolderChooser.class);
        // FolderChooser hides the choose-items action, so a folder is returned through menu_select
        // instead.
        assertFalse(menu().findItem(R.id.menu_chooseitems).isVisible());
        click("dst");
        menu(R.id.menu_select);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // After dst is clicked, menu_select returns dst's path and RESULT_OK.
        assertEquals(dst.getPath(), shadowOf(activity).getResultIntent().getData().getPath());
    }
}
