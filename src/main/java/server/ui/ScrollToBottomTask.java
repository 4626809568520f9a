/*
 * Runnable that, on every run, jumps the held NestedScrollView down to its end using
 * fullScroll(FOCUS_DOWN); only the scroll view is kept from the constructor.
 */
package server.ui;

import android.view.View;

import androidx.core.widget.NestedScrollView;

public class ScrollToBottomTask implements Runnable {
    public final NestedScrollView scrollView;

    public ScrollToBottomTask(ServerScreen serverScreen, NestedScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override // java.lang.Runnable
    public void run() {
        scrollView.fullScroll(View.FOCUS_DOWN);
    }

}
