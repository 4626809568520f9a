package dialogs;

import android.app.Dialog;
import android.view.View;

import com.ralvatro.apache.R;

/**
 * Saves the typed number as the web server's port (the FTP dialog overrides save) and shows it.
 * Input that is no port number keeps the old port, says so in the field, and leaves it open.
 */
public class PortOkListener extends PortCancelListener {
    public PortOkListener(DialogHelper dialogHelper, Dialog dialog) {
        super(dialogHelper, dialog);
    }

    @Override
    public void onClick(View view) {
        int port;
        try {
            port = Integer.parseInt(dialogHelper.portEditText.getText().toString().trim());
        } catch (NumberFormatException e) {
            port = 0;
        }
        if (port < 1 || port > 65535) {
            dialogHelper.portEditText.setError(dialogHelper.activity.getString(R.string.invalid_port));
            return;
        }
        save(port);
        dialogHelper.activity.config.save();
        super.onClick(view);
    }

    /** Keeps the port as the web server's and shows it. */
    public void save(int port) {
        dialogHelper.activity.config.webPort = port;
        dialogHelper.activity.portText.setText(port + "");
    }
}
