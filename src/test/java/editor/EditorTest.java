/*
 * Tests the editor panel. Each test starts MainActivity, selects the Editor menu item and keeps
 * the promo dialog that this shows. The save test closes the promo and opens a PHP file through a
 * picker result. It then edits the text and saves it under a new name into a folder picked the
 * same way: request code 1 opens a file and 3 picks a folder. The promo tests page through its
 * texts, check Don't show again and follow Install.
 */
package editor;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvatro.apache.R;
import com.ralvatro.apache.activities.MainActivity;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The Editor item: its promo; a PHP file opened, changed and saved as another. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    MainActivity activity;
    Dialog promo;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.editorItem));
        // Captured right after selecting Editor, so it is the promo and not a later dialog.
        promo = ShadowDialog.getLatestDialog();
    }

    @Test
    public void savesAnOpenedFileUnderAnotherName() throws Exception {
        File php = new File(activity.getFilesDir(), "www/index.php");
        File folder = new File(activity.getFilesDir(), "other");
        FileUtils.writeStringToFile(php, "<?=1?>\n", UTF_8);
        folder.mkdirs();
        // Cancel closes the promo without installing, leaving the editor panel behind it to be
        // used.
        click(promo, R.id.buttonCancelInstall);
        activity.findViewById(R.id.buttonOpenFile).performClick();
        // The open button starts a picker for a result, and its request code 1 is the one fed to
        // onActivityResult next.
        assertEquals(1, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        // Delivers the picker's answer directly: RESULT_OK with the PHP file's Uri, which loads
        // its text and path into the panel.
        activity.onActivityResult(1, MainActivity.RESULT_OK, new Intent().setData(Uri.fromFile(php)));
        EditText text = activity.findViewById(R.id.editTextEditor);
        assertEquals("<?=1?>\n", text.getText().toString());
        assertEquals(php.getPath(), activity.editorFileText.getText().toString());

        text.setText("<?=2?>\n");
        activity.findViewById(R.id.buttonSaveFile).performClick();
        // The save button opens a dialog that asks for the new file name and folder.
        Dialog save = ShadowDialog.getLatestDialog();
        ((EditText) save.findViewById(R.id.editTextFileName)).setText("two.php");
        click(save, R.id.buttonChooseFolder);
        // Choosing the folder uses request code 3, distinct from the open request, so
        // onActivityResult can tell the two apart.
        assertEquals(3, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        activity.onActivityResult(3, MainActivity.RESULT_OK, new Intent().setData(Uri.fromFile(folder)));
        click(save, R.id.buttonOkSaveFile);
        assertFalse(save.isShowing());
        // The new file holds the edited text.
        assertEquals("<?=2?>\n", FileUtils.readFileToString(new File(folder, "two.php"), UTF_8));
    }

    @Test
    public void promoPagesMoveAndDontShowAgainIsKept() {
        String[] pages = activity.getResources().getStringArray(R.array.promo_pages);
        TextView features = promo.findViewById(R.id.editTextFeatures);
        // The first page shows when the promo opens.
        assertEquals(pages[0], "" + features.getText());
        click(promo, R.id.buttonNext);
        click(promo, R.id.buttonNext);
        assertEquals(pages[2], "" + features.getText());
        // Next is disabled on the third page, so a further Next could not move on.
        assertFalse(promo.findViewById(R.id.buttonNext).isEnabled());
        click(promo, R.id.buttonPrevious);
        assertEquals(pages[1], "" + features.getText());

        click(promo, R.id.checkBoxDontShow);
        click(promo, R.id.buttonCancelInstall);
        assertFalse(promo.isShowing());
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.editorItem));
        // With Don't show checked, selecting Editor again shows no new dialog: the latest is still
        // the closed promo.
        assertSame(promo, ShadowDialog.getLatestDialog());
    }

    @Test
    public void promoInstallOpensTheStorePage() {
        click(promo, R.id.buttonInstall);
        Intent store = shadowOf(activity).getNextStartedActivity();
        // Action and data are joined so that one assert checks both: a VIEW intent at the
        // promo_store_url string.
        assertEquals(Intent.ACTION_VIEW + activity.getString(R.string.promo_store_url), store.getAction() + store.getData());
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }
}
