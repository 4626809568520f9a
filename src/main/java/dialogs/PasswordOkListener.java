package dialogs;

import android.app.Dialog;
import android.view.View;

/** Saves the typed FTP password and shows it. */
public class PasswordOkListener extends PortCancelListener {
    public PasswordOkListener(PasswordDialog passwordDialog, Dialog dialog) {
        super(passwordDialog, dialog);
    }

    @Override
    public void onClick(View view) {
        passwordDialog.activity.config.ftpPassword = passwordDialog.passwordEditText.getText().toString();
        passwordDialog.activity.config.save();
        passwordDialog.activity.passwordText.setText(passwordDialog.activity.config.ftpPassword);
        super.onClick(view);
    }
}
