package server;

import android.content.Intent;

import com.ralvatro.apache.activities.MainActivity;
import com.ralvatro.apache.bussiness.ServiceApache;

/** Starts the web server's service with the port and document root of the settings. */
public class ServiceThread extends Thread {
    public ArchiveUploader uploader;

    public ServiceThread(ArchiveUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public void run() {
        MainActivity activity = uploader.activity;
        activity.startService(new Intent(activity, ServiceApache.class)
                .putExtra("port", activity.config.webPort)
                .putExtra("documentRoot", activity.config.documentRoot));
    }
}
