package dialogs;

import android.content.DialogInterface;

/** Once the password dialog shows, its field has the focus with the old password selected. */
public class PasswordShowListener implements DialogInterface.OnShowListener {
    public final DialogHelper dialogHelper;

    public PasswordShowListener(DialogHelper dialogHelper) {
        this.dialogHelper = dialogHelper;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        dialogHelper.passwordEditText.requestFocus();
        dialogHelper.passwordEditText.selectAll();
    }
}
