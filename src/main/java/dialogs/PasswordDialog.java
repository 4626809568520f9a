package dialogs;

import android.app.ProgressDialog;
import android.widget.EditText;

import com.ralvatro.apache.R;
import com.ralvatro.apache.activities.MainActivity;

/**
 * Shared by the app's dialogs and their listeners: the progress dialog of a start command or an
 * upload, the port and password fields, and the FTP port dialog.
 */
public class PasswordDialog {
    public MainActivity activity;
    public ProgressDialog progressDialog;
    public EditText portEditText;
    public EditText passwordEditText;

    public PasswordDialog(MainActivity activity) {
        this.activity = activity;
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.wait));
        progressDialog.setCancelable(false);
    }

    public void showProgress() {
        progressDialog.show();
    }

    /** The upload of a picked file runs behind this progress, which closes when it ends. */
    public void onFileSelected() {
        showProgress();
    }

    public void showFtpPortDialog() {
    }
}
