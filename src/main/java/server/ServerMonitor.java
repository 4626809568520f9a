package server;

import android.os.Handler;

import com.ralvatro.apache.activities.MainActivity;

/**
 * Keeps the web panel true: while the activity is visible it posts every 2 s whether the web server
 * answers on its port (check_web_server 1 or 0), until the activity is destroyed.
 */
public class ServerMonitor extends Thread {
    public static volatile boolean stopped;
    public MainActivity activity;
    public Handler handler;

    public ServerMonitor(MainActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
        setDaemon(true);
    }

    @Override
    public void run() {
        while (!activity.isDestroyed()) {
            if (!stopped) {
                WebStatusTask.post(handler, WebStatusTask.answers(activity.config.webPort, 0) ? 1 : 0);
            }
            try {
                sleep(2000);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
