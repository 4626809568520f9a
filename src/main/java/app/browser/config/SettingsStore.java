package app.browser.config;

import android.app.Activity;
import android.content.Context;

import app.browser.items.FileSizeInfo;

import com.aditya.filebrowser.a_2;

import java.util.List;

public class SettingsStore {
    public static SettingsStore instance;

    public List<FileSizeInfo> items;
    public int operation = 3;
    public a_2.FILTER_OPTIONS filterOption;
    public a_2.SORT_OPTIONS sortOption;

    public static SettingsStore get(Context context) {
        if (instance == null) {
            instance = new SettingsStore();
        }
        return instance;
    }

    public static SettingsStore getInstance(Activity activity) {
        return get(activity);
    }

    public void setClipboardItems(List<FileSizeInfo> items) {
        this.items = items;
    }
}
