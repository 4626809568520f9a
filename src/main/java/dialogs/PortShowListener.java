package dialogs;

import android.content.DialogInterface;

/** Once the port dialog shows, its field has the focus with the old port selected. */
public class PortShowListener implements DialogInterface.OnShowListener {
    public final PasswordDialog passwordDialog;

    public PortShowListener(PasswordDialog passwordDialog) {
        this.passwordDialog = passwordDialog;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        passwordDialog.portEditText.requestFocus();
        passwordDialog.portEditText.selectAll();
    }
}
