/*
 * Calls MariaDbServer.start() on its own thread; any exception is only logged under the AWebServer
 * tag and goes no further.
 */
package server;

import android.util.Log;

/** Starts MariaDB off the UI thread. */
public class SqlServiceThread extends Thread {
    public MariaDbServer server;

    public SqlServiceThread(MariaDbServer server) {
        this.server = server;
    }

    @Override
    public void run() {
        try {
            server.start();
        } catch (Exception e) {
            Log.e("AWebServer", "MariaDB start: " + e);
        }
    }
}
