package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.ralvatro.apache.activities.MainActivity;

public class RateDialog {
    public MainActivity activity;
    public Context context;
    public TextView messageText;
    public Button laterButton;
    public Button alreadyButton;
    public Button sureButton;
    public Dialog dialog;

    public RateDialog(MainActivity activity, boolean ask) {
        this.activity = activity;
        this.context = activity;
    }

    public boolean shouldShow() {
        return false;
    }

    public void markShown() {
    }
}
