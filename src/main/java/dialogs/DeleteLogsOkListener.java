package dialogs;

import android.content.DialogInterface;

import com.ralvatro.apache.activities.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import server.ui.ServerScreen;

/** Empties the server logs and shows them empty, then closes the question and brings the banner back. */
public class DeleteLogsOkListener extends DismissBannerListener {
    public DeleteLogsOkListener(DialogHelper dialogHelper) {
        super(dialogHelper);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity activity = dialogHelper.activity;
        for (String log : ServerScreen.LOGS) {
            File file = new File(activity.getFilesDir(), log);
            // Truncated, not deleted: a running server keeps writing to the file it holds open.
            if (file.exists()) {
                try {
                    new FileOutputStream(file).close();
                } catch (IOException e) {
                }
            }
        }
        activity.logsController.showLogs();
        super.onClick(dialog, which);
    }
}
