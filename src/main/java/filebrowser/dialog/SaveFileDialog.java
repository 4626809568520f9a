/*
 * Builds the save-file dialog from its layout, pre-fills the name and folder, and hands the OK and
 * Cancel buttons back to the caller. The banner ad is hidden while the dialog shows, and Cancel
 * dismisses the dialog and restores the banner. Tapping the folder button or the folder field
 * launches FolderChooser for a result with request code 3. The dialog and both inputs are kept in
 * public fields so they can be read or updated after the method returns.
 */
package filebrowser.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.aditya.filebrowser.FolderChooser;
import com.ralvatro.apache.R;
import com.ralvatro.apache.activities.MainActivity;

public class SaveFileDialog {

    public Dialog dialog;
    public MainActivity activity;
    public EditText fileNameInput;
    public TextView folderInput;

    public SaveFileDialog(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Hides the banner while the dialog is up. Returns {OK, Cancel}. Only Cancel gets a
     * listener here, so the caller wires OK and brings the banner back itself.
     */
    public Button[] showSaveDialog(String fileName, String folder) {
        activity.adsManager.hideBanner();
        Button[] buttons = new Button[2];
        // A new Dialog is built on every call and replaces the one held in the dialog field.
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_confim_file_save);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.windowAnimations = R.style.DialogAnimation;
        // Only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        buttons[0] = dialog.findViewById(R.id.buttonOkSaveFile);
        buttons[1] = dialog.findViewById(R.id.buttonCancelSaveFile);
        Button buttonChooseFolder = dialog.findViewById(R.id.buttonChooseFolder);

        fileNameInput = dialog.findViewById(R.id.editTextFileName);
        folderInput = dialog.findViewById(R.id.editTextFolder);
        fileNameInput.setText(fileName);
        folderInput.setText(folder);
        // Not cancelable, so back presses and outside taps do not close it.
        dialog.setCancelable(false);
        buttons[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                activity.adsManager.showBanner();
            }
        });
        buttonChooseFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity.getApplicationContext(), FolderChooser.class);
                intent.putExtra("SELECTION_MODE", 0);
                // The folder result comes back with request code 3. The dialog stays open, but the
                // banner comes back here.
                activity.startActivityForResult(intent, 3);
                activity.adsManager.showBanner();

            }
        });
        // Tapping the folder text does the same as the choose-folder button.
        folderInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity.getApplicationContext(), FolderChooser.class);
                intent.putExtra("SELECTION_MODE", 0);
                activity.startActivityForResult(intent, 3);
                activity.adsManager.showBanner();

            }
        });
        // Shown before returning, so the caller attaches its OK listener to a dialog that is
        // already visible.
        dialog.show();
        folderInput.setSelected(true);

        return buttons;
    }
}
