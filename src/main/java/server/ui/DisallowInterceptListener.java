/*
 * Touch listener that calls requestDisallowInterceptTouchEvent(false) on the held ScrollView for
 * every touch, which lets it keep intercepting, and returns false so the touch still reaches the
 * view.
 */
package server.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class DisallowInterceptListener implements View.OnTouchListener {
    public final ScrollView scrollView;

    public DisallowInterceptListener(ServerScreen serverScreen, ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.scrollView.requestDisallowInterceptTouchEvent(false);
        return false;
    }
}
