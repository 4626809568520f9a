package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralvatro.apache.R;
import com.ralvatro.apache.activities.MainActivity;

/** The paged promo for a PHP editor app, shown on entering the editor until "don't show again" is kept. */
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
    public int page;

    public PhpEditorPromo(MainActivity activity) {
        this.activity = activity;
        preferences = activity.getSharedPreferences("AWebServer", Context.MODE_PRIVATE);
    }

    /** Shows the feature text of the current page; Previous and Next work only where there is a page. */
    public void updatePage() {
        String[] pages = activity.getResources().getStringArray(R.array.promo_pages);
        featuresText.setText(pages[page]);
        previousButton.setEnabled(page > 0);
        nextButton.setEnabled(page < pages.length - 1);
    }
}
