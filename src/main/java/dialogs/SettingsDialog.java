package dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ralvatro.apache.R;
import com.ralvatro.apache.activities.MainActivity;

import server.AppConfig;

/** The Settings menu item's dialog: the web port, document root, FTP port and FTP password. */
public class SettingsDialog {
    public MainActivity activity;

    public SettingsDialog(MainActivity activity) {
        this.activity = activity;
    }

    /** The banner is hidden while the dialog is open; closing it brings the banner back. */
    public void show() {
        AppConfig config = activity.config;
        activity.adsManager.hideBanner();
        new AlertDialog.Builder(activity)
                .setTitle(R.string.title_settings)
                .setMessage(activity.getString(R.string.msg_settings, config.webPort,
                        config.documentRoot, config.ftpPort, config.ftpPassword))
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    public void onDismiss(DialogInterface dialog) {
                        activity.adsManager.showBanner();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_info).show();
    }
}
