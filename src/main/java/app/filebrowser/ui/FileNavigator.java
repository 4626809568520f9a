package app.filebrowser.ui;

import android.content.Context;

import app.browser.config.BrowserSettings;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Holds the folder a browser shows and tells its listeners when it is to be shown again. */
public class FileNavigator {
    public Context context;
    public BrowserSettings settings;
    public List<Runnable> listeners = new ArrayList<>();

    public FileNavigator(Context context) {
        this.context = context;
        settings = new BrowserSettings();
    }

    /** Moves to the parent folder; at the top the folder stays and the list reloads. */
    public void navigateUp() {
        File parent = settings.currentDir.getParentFile();
        if (parent != null) {
            settings.currentDir = parent;
        }
        notifyListeners();
    }

    public void notifyListeners() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
