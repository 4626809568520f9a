package app.browser.utils;

import android.content.Context;
import android.widget.Toast;

public class MessageUtils {
    public static void show(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
