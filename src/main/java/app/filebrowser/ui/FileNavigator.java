package app.filebrowser.ui;

import android.content.Context;

import app.browser.config.BrowserSettings;

public class FileNavigator {
    public Context context;
    public BrowserSettings settings;

    public FileNavigator(Context context) {
        this.context = context;
        settings = new BrowserSettings();
    }

    public void navigateUp() {
    }

    public void notifyListeners() {
    }
}
