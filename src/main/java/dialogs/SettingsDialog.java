package dialogs;

import com.ralvatro.apache.activities.MainActivity;

public class SettingsDialog {
    public MainActivity activity;

    public SettingsDialog(MainActivity activity) {
        this.activity = activity;
    }

    public void show() {
    }
}
