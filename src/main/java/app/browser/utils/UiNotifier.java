/*
 * Wraps each UI step of the file work as a Runnable that a worker hands to the main thread. Each
 * task stores what it needs when it is built and does its work only in run. The inner classes
 * share the navigator and context given to the constructor.
 */
package app.browser.utils;

import android.app.ProgressDialog;
import android.content.Context;

import app.filebrowser.ui.FileNavigator;
import messages.MessageUtils;

/** Tasks the file work posts to the main thread: reload, error message, progress, dismiss. */
public class UiNotifier {
    public FileNavigator navigator;
    public Context context;

    public UiNotifier(FileNavigator navigator, Context context) {
        this.navigator = navigator;
        this.context = context;
    }

    public class RefreshTask implements Runnable {
        @Override
        public void run() {
            // Runs every listener registered on the navigator, so each attached view reloads.
            navigator.notifyListeners();
        }
    }

    public class ShowErrorTask implements Runnable {
        public final String message;

        public ShowErrorTask(String message) {
            this.message = message;
        }

        @Override
        public void run() {
            MessageUtils.showMessage(message, context);
        }
    }

    public class ProgressUpdateTask implements Runnable {
        public final ProgressDialog dialog;
        /**
         * progress and message are fixed when the task is built, so a later change by the worker
         * doesn't alter a task that is already queued.
         */
        public final int progress;
        public final String message;

        public ProgressUpdateTask(ProgressDialog dialog, int progress, String message) {
            this.dialog = dialog;
            this.progress = progress;
            this.message = message;
        }

        @Override
        public void run() {
            dialog.setProgress(progress);
            dialog.setMessage(message);
        }
    }

    public class DismissDialogTask implements Runnable {
        public final ProgressDialog dialog;

        public DismissDialogTask(ProgressDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void run() {
            dialog.dismiss();
        }
    }
}
