package server;

import android.os.Handler;

/**
 * Watches a start of MariaDB on its port: the start progress closes once it answers, or after a
 * few tries. The SQL panel was painted running when the start was sent.
 */
public class SqlStatusTask extends WebStatusTask {
    public SqlStatusTask(MariaDbServer server, Handler handler) {
        super(server.activity, server.port);
    }

    @Override
    public void onAnswer() {
    }
}
