package app.browser.config;

import android.app.Activity;
import android.content.Context;

import app.browser.items.FileSizeInfo;

import com.aditya.filebrowser.Constants;

import java.util.List;

/** The browsers' one store: the items copied or cut, and the filter and sort chosen. */
public class SettingsStore {
    public static SettingsStore instance;

    public List<FileSizeInfo> items;
    // 1 = move (cut), 2 = copy, 3 = none
    public int operation = 3;
    public Constants.FILTER_OPTIONS filterOption = Constants.FILTER_OPTIONS.ALL;
    public Constants.SORT_OPTIONS sortOption = Constants.SORT_OPTIONS.NAME;

    public static SettingsStore get(Context context) {
        if (instance == null) {
            instance = new SettingsStore();
        }
        return instance;
    }

    /** The same store as get. */
    public static SettingsStore getInstance(Activity activity) {
        return get(activity);
    }

    public void setClipboardItems(List<FileSizeInfo> items) {
        this.items = items;
    }
}
