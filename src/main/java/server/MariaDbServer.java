package server;

import android.util.Log;

import com.ralvatro.apache.R;
import com.ralvatro.apache.activities.MainActivity;
import com.ralvatro.apache.bussiness.ServiceApache;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * The bundle's MariaDB server, run from <files>/mariadb on the port of R.string.mariadb_port, with
 * its data, socket, pid file and error log in that folder.
 */
public class MariaDbServer {
    public MainActivity activity;
    public int port;
    public String home;
    public File log;
    public Process process;

    public MariaDbServer(MainActivity activity) {
        this.activity = activity;
        port = Integer.parseInt(activity.getString(R.string.mariadb_port));
        home = activity.getFilesDir() + "/mariadb/";
        log = new File(home + "error.log");
    }

    /** Makes the data folder on the first start, then starts mariadbd. */
    public synchronized void start() throws Exception {
        if (!new File(home + "data/mysql").isDirectory()) {
            ServiceApache.exec(log, Arrays.asList(home + "bin/mariadb-install-db", "--datadir=" + home
                    + "data", "--skip-test-db", "--auth-root-authentication-method=normal")).waitFor();
        }
        process = ServiceApache.exec(log, Arrays.asList(home + "bin/mariadbd", "--datadir=" + home + "data",
                "--port=" + port, "--socket=" + home + "mysql.sock", "--pid-file=" + home + "mariadb.pid",
                "--log-error=" + log));
    }

    /**
     * Stops the server that start() ran once it answered (or 10 s went by): mariadb-admin shuts it
     * down (a root with a password refuses: then a TERM signal does), and it is killed if it has
     * not ended 10 s later.
     */
    public synchronized void onClickStopServer() {
        if (process == null) {
            return;
        }
        try {
            for (int i = 0; i < 100 && process.isAlive() && !WebStatusTask.answers(port, 0); i++) {
                Thread.sleep(100);
            }
            if (process.isAlive() && ServiceApache.exec(log, Arrays.asList(home + "bin/mariadb-admin",
                    "-h127.0.0.1", "-P" + port, "-uroot", "shutdown")).waitFor() != 0) {
                process.destroy();
            }
            if (!process.waitFor(10, TimeUnit.SECONDS)) {
                process.destroyForcibly();
            }
        } catch (Exception e) {
            Log.e("AWebServer", "MariaDB stop: " + e);
        }
        process = null;
    }
}
