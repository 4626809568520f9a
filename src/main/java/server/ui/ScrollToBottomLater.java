/*
 * Runnable that scrolls the held NestedScrollView to its bottom with fullScroll(FOCUS_DOWN) each
 * time it runs; the ServerScreen argument is not stored.
 */
package server.ui;

import android.view.View;

import androidx.core.widget.NestedScrollView;

public class ScrollToBottomLater implements Runnable {

    public final NestedScrollView scrollView;

    public ScrollToBottomLater(ServerScreen serverScreen, NestedScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        scrollView.fullScroll(View.FOCUS_DOWN);
    }

}
