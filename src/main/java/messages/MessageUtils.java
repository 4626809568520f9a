/*
 * Shows a short toast, or a titled alert dialog whose whole view is a radio group built from the
 * given options. Checking one button dismisses the dialog, then passes the group and the checked
 * id on to the caller's listener.
 */
package messages;

import android.app.Activity;
import android.content.Context;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

/** Short messages and the one-choice option dialog of the browser. */
public class MessageUtils {
    public static void showMessage(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Shows the options as radio buttons with ids 0..n-1; a check closes it and calls listener. */
    public static void showOptionsDialog(Activity activity, String[] options, String title,
                                         final RadioGroup.OnCheckedChangeListener listener) {
        RadioGroup group = new RadioGroup(activity);
        for (int i = 0; i < options.length; i++) {
            RadioButton button = new RadioButton(activity);
            // The id is the option's index, so checkedId tells the listener which entry of options
            // was picked; for example, the third option arrives as 2.
            button.setId(i);
            button.setText(options[i]);
            group.addView(button);
        }
        // The dialog is kept in a final local because the inner listener below must reach it to
        // dismiss it; no button starts checked, so nothing fires until the user picks.
        final AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setView(group).show();
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Dismissed before the caller's listener runs, so the dialog closes even if that
                // listener throws.
                dialog.dismiss();
                listener.onCheckedChanged(group, checkedId);
            }
        });
    }
}
