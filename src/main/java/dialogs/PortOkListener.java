package dialogs;

import android.app.Dialog;
import android.view.View;

import com.ralvatro.apache.R;

/**
 * Saves the typed number as the web server's port (the FTP dialog overrides save) and shows it.
 * Input that is no port number keeps the old port, says so in the field, and leaves it open.
 */
public class PortOkListener extends PortCancelListener {
    public PortOkListener(PasswordDialog passwordDialog, Dialog dialog) {
        super(passwordDialog, dialog);
    }

    @Override
    public void onClick(View view) {
        int port;
        try {
            port = Integer.parseInt(passwordDialog.portEditText.getText().toString().trim());
        } catch (NumberFormatException e) {
            port = 0;
        }
        if (port < 1 || port > 65535) {
            passwordDialog.portEditText.setError(passwordDialog.activity.getString(R.string.invalid_port));
            return;
        }
        save(port);
        passwordDialog.activity.config.save();
        super.onClick(view);
    }

    /** Keeps the port as the web server's and shows it. */
    public void save(int port) {
        passwordDialog.activity.config.webPort = port;
        passwordDialog.activity.portText.setText(port + "");
    }
}
