package com.ralvatro.apache.bussiness;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.WebStatusTask;

/**
 * The web server's service: starts the bundle's httpd on the port and document root of its Intent,
 * and stops that httpd when it is destroyed or started again.
 */
public class ServiceApache extends Service {
    public List<String> arguments;
    public File log;
    public int port;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stop();
        String apache = getFilesDir() + "/apache";
        log = new File(apache + "/logs/error_log");
        port = intent.getIntExtra("port", 8080);
        arguments = Arrays.asList(apache + "/bin/httpd", "-d", apache, "-f", "conf/httpd.conf",
                "-C", "Define port " + port,
                "-C", "Define docroot " + intent.getStringExtra("documentRoot"));
        httpd("start");
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        stop();
        super.onDestroy();
    }

    /**
     * Stops a started httpd and waits up to 10 s for its PidFile to go and its port to close (httpd
     * drops the PidFile just before it exits).
     */
    public void stop() {
        if (arguments != null) {
            httpd("stop");
            File pidFile = new File(getFilesDir(), "apache/logs/httpd.pid");
            try {
                for (int i = 0; i < 100 && (pidFile.exists() || WebStatusTask.answers(port, 0)); i++) {
                    Thread.sleep(100);
                }
            } catch (InterruptedException e) {
                Log.e("AWebServer", "httpd stop: " + e);
            }
        }
    }

    /** Runs httpd -k command with the start's arguments and waits for it. */
    public void httpd(String command) {
        List<String> line = new ArrayList<>(arguments);
        line.add("-k");
        line.add(command);
        try {
            exec(log, line).waitFor();
        } catch (Exception e) {
            Log.e("AWebServer", "httpd -k " + command + ": " + e);
        }
    }

    /** Starts a program of the server bundle; its output is added to the log. */
    public static Process exec(File log, List<String> command) throws IOException {
        log.getParentFile().mkdirs();
        return new ProcessBuilder(command).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.appendTo(log)).start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
