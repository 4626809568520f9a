/*
 * Drives either the FTP panel (type 0) or the SQL panel (any other type) through one class that
 * branches on type in every method. The constructor inflates the matching layout into the
 * activity's root, stores its views on MainActivity, and creates the matching server object.
 * onStart and onStop switch the button, status and address labels between running and stopped.
 * showPanel shows this panel and hides the others. All state lives in MainActivity fields, so
 * showPanel needs every other tab's layout to exist already.
 */
package server.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;

import server.FtpServer;
import server.MariaDbServer;

import com.ralvatro.apache.R;
import com.ralvatro.apache.activities.MainActivity;

import dialogs.FtpPasswordListener;
import dialogs.DialogHelper;
import dialogs.SqlPasswordListener;

public class ServerPanel {
    public MainActivity activity;
    /**
     * Chosen once in the constructor: 0 selects FTP, and every other value, including negatives,
     * selects SQL.
     */
    public final int type;


    public ServerPanel(MainActivity activity, int type) {
        this.type = type;

        // Both branches do the same thing, and activity must be assigned before initViews reads
        // it.
        switch (type) {
            case 0:
                this.activity = activity;
                initViews();
                break;
            default:
                //SQL
                this.activity = activity;
                initViews();
                break;
        }
    }

    /**
     * inflate with a non-null root attaches the layout and returns that root. ftpView and sqlView
     * are therefore rootLayout itself, and the lookups search the whole content area.
     */
    public void initViews() {

        switch (type) {
            case 0:
                //Ftp Layout
                LayoutInflater inflater = activity.getLayoutInflater();
                activity.ftpView = inflater.inflate(R.layout.ftp, activity.rootLayout);

                activity.ftpLayout = activity.ftpView
                        .findViewById(R.id.linearLayoutFtpRoot);
                activity.ftpStatusText = activity.ftpView
                        .findViewById(R.id.textViewStatusFtp);

                activity.ftpAddressText = activity.ftpView
                        .findViewById(R.id.textViewAddressFtpValue);

                activity.ftpPortText = activity.ftpView
                        .findViewById(R.id.textViewFtpPort);

                activity.ftpServerButton = activity.ftpView
                        .findViewById(R.id.buttonStartStopFtpServer);

                activity.passwordText = activity.ftpView
                        .findViewById(R.id.textViewPasswordValue);
                // The password label is filled from config only here; later changes must update it
                // elsewhere.
                activity.passwordText.setText(activity.config.ftpPassword);

                activity.ftpSetPasswordButton = activity.ftpView
                        .findViewById(R.id.buttonSetPasswordFtp);
                // The set button's text comes from a string resource rather than the layout.
                activity.ftpSetPasswordButton.setText(activity.getResources().getString(R.string.button_set));

                //Ftp Server
                activity.ftpServer = new FtpServer(activity);
                break;
            default:
                //SQL
                LayoutInflater inflater2 = activity.getLayoutInflater();
                activity.sqlView = inflater2.inflate(R.layout.sql, activity.rootLayout);

                activity.sqlLayout = activity.sqlView
                        .findViewById(R.id.linearLayoutSqlRoot);
                activity.sqlStatusText = activity.sqlView
                        .findViewById(R.id.textViewStatusMariaDb);

                activity.sqlAddressText = activity.sqlView
                        .findViewById(R.id.textViewAddressMariaDbValue);

                activity.sqlServerButton = activity.sqlView
                        .findViewById(R.id.buttonStartStopSqlServer);
                // This label exists only after SQL inflation, so updateSqlAddress and the SQL
                // branches of onStart and onStop require a non-zero type.
                activity.phpMyAdminAddressText = activity.sqlView.findViewById(R.id.textViewAddressMariaDbPhpMyAdminValue);
                //Mysql Server
                activity.sqlServer = new MariaDbServer(activity);
                break;
        }
    }

    public final void updateAddress() {
        switch (type) {
            case 0:
                try {
                    WifiManager wifiManager = (WifiManager) activity.getApplicationContext()
                            .getSystemService(Context.WIFI_SERVICE);
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    int ip = wifiInfo.getIpAddress();
                    String ipString = Formatter.formatIpAddress(ip);
                    // The FTP port is read back from the port label, so updateFtpPort must run
                    // before this for the address to be current.
                    activity.ftpAddressText.setText(ipString
                            + ":"
                            + activity.ftpPortText.getText());
                } catch (Exception e) {
                }
                break;

            default:
                try {
                    WifiManager wifiManager = (WifiManager) activity.getApplicationContext()
                            .getSystemService(Context.WIFI_SERVICE);
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    int ip = wifiInfo.getIpAddress();
                    String ipString = Formatter.formatIpAddress(ip);
                    // The SQL port comes from a fixed string resource, not from config.
                    activity.sqlAddressText.setText(ipString
                            + ":"
                            + activity.getResources().getString(R.string.mariadb_port));
                } catch (Exception e) {
                }
                break;
        }
    }


    public void updateSqlAddress() {
        try {
            WifiManager wifiManager = (WifiManager) activity.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int ip = wifiInfo.getIpAddress();
            String ipString = Formatter.formatIpAddress(ip);
            activity.phpMyAdminAddressText.setText(ipString + ":" + activity.config.webPort + "/mysqladmin");
        } catch (Exception e) {
        }
    }

    /**
     * Only an FTP panel writes the port label; for the SQL type this method does nothing.
     */
    public final void updateFtpPort() {
        switch (type) {
            case 0:
                try {
                    activity.ftpPortText.setText(activity.config.ftpPort + "");
                } catch (Exception e) {
                }
                break;

            default:
                break;
        }
    }

    /**
     * Order matters: the port label is refreshed before updateAddress reads it. In the SQL branch
     * updateFtpPort is a no-op.
     */
    public void onStart() {
        switch (type) {
            case 0:
                updateFtpPort();
                updateAddress();
                activity.ftpServerButton.setText(activity.getResources().getString(R.string.button_stop));
                activity.ftpStatusText.setText(activity.getResources().getString(R.string.running));
                // #FF00574B is an opaque ARGB color used for the running state.
                activity.ftpStatusText.setTextColor(Color.parseColor("#FF00574B"));
                break;
            default:
                updateFtpPort();
                updateAddress();
                updateSqlAddress();
                activity.sqlServerButton.setText(activity.getResources().getString(R.string.button_stop));
                activity.sqlStatusText.setText(activity.getResources().getString(R.string.running));
                activity.sqlStatusText.setTextColor(Color.parseColor("#FF00574B"));
                activity.phpMyAdminAddressText.setTextColor(Color.BLUE);
                break;
        }
    }

    /**
     * Clears the address labels as well as resetting the button and status, so a stopped server
     * shows no address.
     */
    public void onStop() {
        switch (type) {
            case 0:

                activity.ftpServerButton.setText(activity.getResources().getString(R.string.button_start));
                activity.ftpStatusText.setText(activity.getResources().getString(R.string.stopped));
                activity.ftpAddressText.setText("");
                activity.ftpStatusText.setTextColor(Color.RED);
                break;
            default:
                activity.sqlServerButton.setText(activity.getResources().getString(R.string.button_start));
                activity.sqlStatusText.setText(activity.getResources().getString(R.string.stopped));
                activity.sqlAddressText.setText("");
                activity.sqlStatusText.setTextColor(Color.RED);
                activity.phpMyAdminAddressText.setText("");
                break;
        }
    }

    /**
     * Every one of the five layout fields must already be set by its own tab; a null one throws
     * here.
     */
    public void showPanel() {
        switch (type) {
            case 0:
                activity.logsLayout.setVisibility(View.GONE);//ServerScreen
                activity.webServerLayout.setVisibility(View.GONE);//apache
                activity.sqlLayout.setVisibility(View.GONE);//mysql
                activity.editorLayout.setVisibility(View.GONE);//noaccess
                activity.ftpLayout.setVisibility(View.VISIBLE);//ftp
                break;
            default:
                activity.sqlLayout.setVisibility(View.VISIBLE);//sql
                activity.editorLayout.setVisibility(View.GONE);//noaccess
                activity.logsLayout.setVisibility(View.GONE);//ServerScreen
                activity.webServerLayout.setVisibility(View.GONE);//apache
                activity.ftpLayout.setVisibility(View.GONE);//ftp
                break;
        }
    }

    /**
     * The banner is hidden before the dialog is shown. The two branches differ in
     * message and in the listener that handles OK.
     */
    public void showPasswordDialog() {

        // Each branch builds a fresh DialogHelper, hides the ad banner, and shows a dialog whose
        // OK button hands that helper to the branch's password listener.
        switch (type) {
            case 0: {
                DialogHelper passwordDialog = new DialogHelper(activity);
                activity.adsManager.hideBanner();
                new AlertDialog.Builder(passwordDialog.activity)
                        .setTitle(passwordDialog.activity.getResources().getString(R.string.title_set_password_ftp))
                        .setMessage(passwordDialog.activity.getResources().getString(R.string.msg_set_password_ftp))
                        .setPositiveButton(android.R.string.ok, new FtpPasswordListener(passwordDialog))
                        .setIcon(android.R.drawable.ic_dialog_info).show();
                break;
            }
            default: {
                DialogHelper passwordDialog = new DialogHelper(activity);
                activity.adsManager.hideBanner();
                // The SQL branch reuses the FTP title resource; only the message and the listener
                // differ from the FTP branch.
                new AlertDialog.Builder(passwordDialog.activity)
                        .setTitle(passwordDialog.activity.getResources().getString(R.string.title_set_password_ftp))
                        .setMessage(passwordDialog.activity.getResources().getString(R.string.info_set_password_sql))
                        .setPositiveButton(android.R.string.ok, new SqlPasswordListener(passwordDialog))
                        .setIcon(android.R.drawable.ic_dialog_info).show();
                break;
            }
        }

    }
}
