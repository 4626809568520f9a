package server;

import android.os.Handler;

import java.util.TimerTask;

public class SqlStatusTask extends TimerTask {
    public MariaDbServer server;
    public Handler handler;

    public SqlStatusTask(MariaDbServer server, Handler handler) {
        this.server = server;
        this.handler = handler;
    }

    @Override
    public void run() {
        cancel();
    }
}
