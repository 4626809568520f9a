package server;

import android.os.Handler;

import java.util.TimerTask;

public class WebStatusTask extends TimerTask {
    public ArchiveUploader uploader;
    public Handler handler;

    public WebStatusTask(ArchiveUploader uploader, Handler handler) {
        this.uploader = uploader;
        this.handler = handler;
    }

    @Override
    public void run() {
        cancel();
    }
}
