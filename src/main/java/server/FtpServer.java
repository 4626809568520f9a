package server;

import com.ralvatro.apache.activities.MainActivity;

public class FtpServer {
    public MainActivity activity;
    public org.apache.ftpserver.FtpServer server;

    public FtpServer(MainActivity activity) {
        this.activity = activity;
    }

    public int onClickStart(String port) {
        return 1;
    }
}
