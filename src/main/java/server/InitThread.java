package server;

import java.io.File;

import app.archive.FileHelper;

import com.ralvatro.apache.activities.MainActivity;

/**
 * Installs the server bundle (assets/server.zip: apache/ and mariadb/) into the app's files folder
 * on the first start, makes its programs executable, and makes the document root if it is missing.
 */
public class InitThread extends Thread {
    public MainActivity activity;

    public InitThread(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String files = activity.getFilesDir().getAbsolutePath() + "/";
        if (!new File(files + "apache/bin/httpd").exists()) {
            FileHelper.copyFromAssets("server.zip", files + "server.zip", activity);
            FileHelper.unzip(files, "server.zip", null);
            new File(files + "server.zip").delete();
            for (String dir : new String[] {"apache/bin", "mariadb/bin"}) {
                File[] programs = new File(files + dir).listFiles();
                if (programs != null) {
                    for (File program : programs) {
                        program.setExecutable(true);
                    }
                }
            }
        }
        new File(activity.config.documentRoot).mkdirs();
    }
}
