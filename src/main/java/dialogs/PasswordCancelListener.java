package dialogs;

import android.app.Dialog;

public class PasswordCancelListener extends PortCancelListener {
    public PasswordCancelListener(PasswordDialog passwordDialog, Dialog dialog) {
        super(passwordDialog, dialog);
    }
}
