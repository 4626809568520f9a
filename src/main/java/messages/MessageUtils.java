package messages;

import android.app.Activity;
import android.content.Context;
import android.widget.RadioGroup;

public class MessageUtils {
    public static void showMessage(String message, Context context) {
        app.browser.utils.MessageUtils.show(message, context);
    }

    public static void showOptionsDialog(Activity activity, String[] options, String title,
                                         RadioGroup.OnCheckedChangeListener listener) {
    }
}
