package server.ui;

import android.widget.LinearLayout;

import com.ralvatro.apache.R;
import com.ralvatro.apache.activities.MainActivity;

public class ServerScreen {
    public MainActivity activity;

    public ServerScreen(MainActivity activity) {
        this.activity = activity;
        activity.logsView = activity.getLayoutInflater().inflate(R.layout.logs, activity.rootLayout);
        activity.logsLayout = (LinearLayout) activity.logsView.findViewById(R.id.linearLayoutLogsRoot);
    }

    public void showLogs() {
    }
}
