package dialogs;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.EditText;

import com.ralvatro.apache.R;
import com.ralvatro.apache.activities.MainActivity;

/**
 * Shared by the app's dialogs and their listeners: the progress dialog of a start command or an
 * upload, the port and password fields, and the FTP port dialog.
 */
public class DialogHelper {
    public MainActivity activity;
    public ProgressDialog progressDialog;
    public EditText portEditText;
    public EditText passwordEditText;

    public DialogHelper(MainActivity activity) {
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

    /** Asks for the FTP port; OK saves and shows it, input that is no port number keeps the old one. */
    public void showFtpPortDialog() {
        activity.adsManager.hideBanner();
        Dialog dialog = new Dialog(activity);
        dialog.setTitle(activity.getString(R.string.title_set_port_webserver));
        dialog.setContentView(R.layout.set_port);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        portEditText = dialog.findViewById(R.id.editTextSetPort);
        portEditText.setText(activity.config.ftpPort + "");
        dialog.setCancelable(false);
        dialog.findViewById(R.id.buttonOk).setOnClickListener(new PortOkListener(this, dialog) {
            @Override
            public void save(int port) {
                activity.config.ftpPort = port;
                activity.ftpPortText.setText(port + "");
            }
        });
        dialog.findViewById(R.id.buttonCancel).setOnClickListener(new PortCancelListener(this, dialog));
        dialog.setOnShowListener(new PortShowListener(this));
        dialog.show();
    }
}
