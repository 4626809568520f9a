package dialogs;

import android.content.DialogInterface;

/** Once the password dialog shows, its field has the focus with the old password selected. */
public class PasswordShowListener implements DialogInterface.OnShowListener {
    public final PasswordDialog passwordDialog;

    public PasswordShowListener(PasswordDialog passwordDialog) {
        this.passwordDialog = passwordDialog;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        passwordDialog.passwordEditText.requestFocus();
        passwordDialog.passwordEditText.selectAll();
    }
}
