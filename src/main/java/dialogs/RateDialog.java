package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.TextView;

import com.ralvatro.apache.activities.MainActivity;

/**
 * The prompt to rate the app in its store. Launches are counted in the "AWebServer" preferences;
 * it shows once LAUNCHES launches have passed since it last showed, until answered for good.
 */
public class RateDialog {
    public static final int LAUNCHES = 3;

    public MainActivity activity;
    public Context context;
    public SharedPreferences preferences;
    public TextView messageText;
    public Button laterButton;
    public Button alreadyButton;
    public Button sureButton;
    public Dialog dialog;

    /** countLaunch: this start of the app counts as a launch. */
    public RateDialog(MainActivity activity, boolean countLaunch) {
        this.activity = activity;
        this.context = activity;
        preferences = activity.preferences;
        if (countLaunch)
            preferences.edit().putInt("rate_launches", preferences.getInt("rate_launches", 0) + 1).apply();
    }

    public boolean shouldShow() {
        return !preferences.getBoolean("rate_done", false)
                && preferences.getInt("rate_launches", 0) >= LAUNCHES;
    }

    /** The launch count starts again, so a prompt put off comes back LAUNCHES launches later. */
    public void markShown() {
        preferences.edit().putInt("rate_launches", 0).apply();
    }

    /** Closes the prompt and brings the banner back; forGood: it never shows again. */
    public void close(boolean forGood) {
        if (forGood)
            preferences.edit().putBoolean("rate_done", true).apply();
        dialog.dismiss();
        activity.adsManager.showBanner();
    }
}
