package server;

import android.os.Handler;

import com.ralvatro.apache.activities.MainActivity;

public class ServerMonitor extends Thread {
    public static boolean stopped;
    public MainActivity activity;
    public Handler handler;

    public ServerMonitor(MainActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }
}
