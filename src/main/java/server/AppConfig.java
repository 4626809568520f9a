/*
 * Reads the four settings from the activity's shared preferences when built, with defaults where a
 * key is absent: web port 8080, FTP port 2121 and an htdocs folder under external storage. save()
 * writes all four back in one edit.
 */
package server;

import android.content.SharedPreferences;
import android.os.Environment;

import com.ralvatro.apache.activities.MainActivity;

/**
 * The app's settings, kept in MainActivity's "AWebServer" preferences. A dialog that changes a
 * value calls save().
 */
public class AppConfig {
    public SharedPreferences preferences;
    public int webPort;
    public int ftpPort;
    public String documentRoot;
    public String ftpPassword;

    public AppConfig(MainActivity activity) {
        // The same preferences object the activity holds, so save() writes to the store that a new
        // AppConfig reads.
        preferences = activity.preferences;
        webPort = preferences.getInt("webPort", 8080);
        ftpPort = preferences.getInt("ftpPort", 2121);
        documentRoot = preferences.getString("documentRoot",
                Environment.getExternalStorageDirectory().getAbsolutePath() + "/htdocs");
        ftpPassword = preferences.getString("ftpPassword", "admin");
    }

    public void save() {
        // apply() commits in the background; a field changed without save() is not stored, and a
        // new AppConfig reads the old value.
        preferences.edit()
                .putInt("webPort", webPort)
                .putInt("ftpPort", ftpPort)
                .putString("documentRoot", documentRoot)
                .putString("ftpPassword", ftpPassword)
                .apply();
    }
}
