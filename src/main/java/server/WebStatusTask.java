package server;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ralvatro.apache.activities.MainActivity;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.TimerTask;

/**
 * Watches a start of the web server: once it answers on its port the web panel turns running and
 * the start progress closes; after a few tries the progress closes anyway.
 */
public class WebStatusTask extends TimerTask {
    public MainActivity activity;
    public int port;
    public int tries;

    /** The handler is the UI thread's; the codes go to the activity's serverStatusHandler. */
    public WebStatusTask(ArchiveUploader uploader, Handler handler) {
        this(uploader.activity, uploader.activity.config.webPort);
    }

    public WebStatusTask(MainActivity activity, int port) {
        this.activity = activity;
        this.port = port;
    }

    @Override
    public void run() {
        boolean answered = answers(port, 4000);
        if (answered) {
            onAnswer();
        }
        if (answered || ++tries == 4) {
            post(activity.serverStatusHandler, 5);
            cancel();
        }
    }

    /** The web panel turns running; SqlStatusTask paints nothing. */
    public void onAnswer() {
        post(activity.serverStatusHandler, 1);
    }

    /** Whether something accepts a connection on 127.0.0.1:port, trying again for wait ms. */
    public static boolean answers(int port, long wait) {
        long end = System.currentTimeMillis() + wait;
        while (true) {
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress("127.0.0.1", port), 1000);
                return true;
            } catch (IOException e) {
                if (System.currentTimeMillis() >= end) {
                    return false;
                }
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** Sends code as "check_web_server" to the handler. */
    public static void post(Handler handler, int code) {
        Message msg = handler.obtainMessage();
        Bundle data = new Bundle();
        data.putInt("check_web_server", code);
        msg.setData(data);
        handler.sendMessage(msg);
    }
}
