/*
 * Takes the field's text as it stands, with no trimming or check, saves the config, and then
 * closes the dialog through the inherited cancel behaviour.
 */
package dialogs;

import android.app.Dialog;
import android.view.View;

/** Saves the typed FTP password and shows it. */
public class PasswordOkListener extends PortCancelListener {
    public PasswordOkListener(DialogHelper dialogHelper, Dialog dialog) {
        super(dialogHelper, dialog);
    }

    @Override
    public void onClick(View view) {
        dialogHelper.activity.config.ftpPassword = dialogHelper.passwordEditText.getText().toString();
        dialogHelper.activity.config.save();
        dialogHelper.activity.passwordText.setText(dialogHelper.activity.config.ftpPassword);
        // The inherited click dismisses the dialog and brings the banner back.
        super.onClick(view);
    }
}
