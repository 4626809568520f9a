/*
 * Starts MainActivity in Robolectric the way a launch would and lets pending main-thread work run.
 * It then walks the root layout's view tree and prints the text of every visible text view, with
 * the same fixed prefix on each line.
 */
package com.ralvatro.apache;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvatro.apache.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start example: opens MainActivity as the device would and prints what the main screen
 * shows. Run it with: mvn -B -ntp test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits a second so that work running off the main thread can post its results before
        // idle() runs the queue.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Main screen:");
        print(activity.rootLayout, "  ");
    }

    static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped with its whole subtree, so hidden panels print
        // nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children get the same indent, so the output is flat rather than nested; buttons
                // are TextViews and print their labels too.
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
