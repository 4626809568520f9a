/*
 * Cancel on the password dialog: closes it unchanged and restores the banner.
 */
package dialogs;

import android.app.Dialog;

public class PasswordCancelListener extends PortCancelListener {
    public PasswordCancelListener(DialogHelper dialogHelper, Dialog dialog) {
        super(dialogHelper, dialog);
    }
}
