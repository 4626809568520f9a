package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralvatro.apache.activities.MainActivity;

public class PhpEditorPromo {
    public MainActivity activity;
    public SharedPreferences preferences;
    public Dialog dialog;
    public TextView featuresText;
    public Button installButton;
    public Button cancelButton;
    public Button nextButton;
    public Button previousButton;
    public Button screenshotButton;
    public CheckBox dontShowCheckBox;
    public ScrollView picturesScroll;

    public PhpEditorPromo(MainActivity activity) {
        this.activity = activity;
        preferences = activity.getSharedPreferences("AWebServer", Context.MODE_PRIVATE);
    }

    public void updatePage() {
    }
}
