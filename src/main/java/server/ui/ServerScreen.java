package server.ui;

import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import app.archive.FileHelper;

import com.ralvatro.apache.R;
import com.ralvatro.apache.activities.MainActivity;

import java.io.File;
import java.io.IOException;

/** The logs panel: the logs of the bundle's servers, one after another, scrolled to the end. */
public class ServerScreen {
    /** The logs the servers write under getFilesDir(); the access log last, as it grows most. */
    public static final String[] LOGS = {"apache/logs/error_log", "mariadb/error.log", "apache/logs/access_log"};

    public MainActivity activity;
    public NestedScrollView logsScroll;

    public ServerScreen(MainActivity activity) {
        this.activity = activity;
        activity.logsView = activity.getLayoutInflater().inflate(R.layout.logs, activity.rootLayout);
        activity.logsLayout = activity.logsView.findViewById(R.id.linearLayoutLogsRoot);
        activity.logsText = activity.logsView.findViewById(R.id.textViewLogs);
        logsScroll = activity.logsView.findViewById(R.id.nestedScrollLogs);
        ScrollView panelScroll = activity.logsView.findViewById(R.id.scrollViewLogs);
        panelScroll.setOnTouchListener(new DisallowInterceptListener(this, panelScroll));
    }

    /** Reads every log afresh; a log the server has not written yet shows empty under its name. */
    public void showLogs() {
        StringBuilder text = new StringBuilder();
        for (String log : LOGS) {
            text.append("== ").append(log).append(" ==\n");
            try {
                text.append(FileHelper.readFile(new File(activity.getFilesDir(), log)));
            } catch (IOException e) {
            }
        }
        activity.logsText.setText(text);
        // Once now that the text is laid out, and again once a panel just made visible has its height.
        logsScroll.post(new ScrollToBottomTask(this, logsScroll));
        logsScroll.postDelayed(new ScrollToBottomLater(this, logsScroll), 300);
    }
}
