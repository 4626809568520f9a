package server;

import com.ralvatro.apache.activities.MainActivity;

public class MariaDbServer {
    public MainActivity activity;

    public MariaDbServer(MainActivity activity) {
        this.activity = activity;
    }

    public void onClickStopServer() {
    }
}
