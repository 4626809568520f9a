/*
 * Builds the list rows for a browser's current folder and tracks which of them are chosen. reload
 * rebuilds items from the navigator's folder under the shared SettingsStore filter and sort and
 * this adapter's query, and it empties the choice. toggle changes the choice according to
 * choiceMode. getView draws each row from items and tints the rows found in selected. Every change
 * ends with notifyDataSetChanged so the list redraws.
 */
package app.browser.state;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.browser.config.FileIcons;
import app.browser.config.SettingsStore;
import app.browser.items.FileSizeInfo;
import app.filebrowser.ui.FileNavigator;

import com.aditya.filebrowser.Constants;
import com.ralvatro.apache.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

/** The rows of the current folder, filtered, searched and sorted, and the items chosen among them. */
public class FileAdapter extends BaseAdapter {
    public FileNavigator navigator;
    public Context context;
    /**
     * Rebuilt by each reload; getView reads rows from it by position.
     */
    public List<FileSizeInfo> items = new ArrayList<>();
    /**
     * Emptied by reload, so a choice never outlives a relisting.
     */
    public List<FileSizeInfo> selected = new ArrayList<>();
    public Constants.CHOICE_MODE choiceMode = Constants.CHOICE_MODE.SINGLE_CHOICE;
    // Only names containing it are shown, ignoring case.
    public String query = "";

    public FileAdapter(FileNavigator navigator) {
        this.navigator = navigator;
        this.context = navigator.context;
    }

    /** Lists the current folder again under the store's filter and sort; the choice is emptied. */
    public void reload() {
        SettingsStore store = SettingsStore.get(context);
        // Read once into a final local, so the comparator uses a single sort for the whole run.
        final Constants.SORT_OPTIONS sort = store.sortOption;
        items.clear();
        selected.clear();
        // listFiles gives null for a folder that can't be read or isn't a directory; the next line
        // treats that as an empty folder.
        File[] files = navigator.settings.currentDir.listFiles();
        for (File file : files == null ? new File[0] : files) {
            // FILES hides folders, FOLDERS hides files, and any other filter hides nothing.
            boolean hidden = store.filterOption == Constants.FILTER_OPTIONS.FILES ? file.isDirectory()
                    : store.filterOption == Constants.FILTER_OPTIONS.FOLDERS && !file.isDirectory();
            // An empty query matches every name.
            if (!hidden && file.getName().toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                items.add(new FileSizeInfo(file));
            }
        }
        Collections.sort(items, new Comparator<FileSizeInfo>() {
            @Override
            public int compare(FileSizeInfo x, FileSizeInfo y) {
                // All three orders are ascending: smallest first, oldest first, or A before b. For
                // a folder, FileUtils.sizeOf adds up everything inside it.
                if (sort == Constants.SORT_OPTIONS.SIZE) {
                    return Long.compare(FileUtils.sizeOf(x.file), FileUtils.sizeOf(y.file));
                } else if (sort == Constants.SORT_OPTIONS.LAST_MODIFIED) {
                    return Long.compare(x.file.lastModified(), y.file.lastModified());
                }
                return x.file.getName().compareToIgnoreCase(y.file.getName());
            }
        });
        notifyDataSetChanged();
    }

    /** Adds the item to the choice or takes it out; choosing one item replaces the choice. */
    public void toggle(FileSizeInfo item) {
        // remove reports whether the item was chosen. In single choice, tapping the chosen row
        // leaves nothing chosen, and tapping another row replaces the choice. In multiple choice,
        // a tap adds or removes just that row.
        boolean wasSelected = selected.remove(item);
        if (choiceMode == Constants.CHOICE_MODE.SINGLE_CHOICE) {
            selected.clear();
        }
        if (!wasSelected) {
            selected.add(item);
        }
        notifyDataSetChanged();
    }

    public List<FileSizeInfo> getSelectedItems() {
        // A copy, so a caller changing the list doesn't change the choice.
        return new ArrayList<>(selected);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        if (row == null) {
            // A recycled row is reused, so every field below is set again.
            row = LayoutInflater.from(context).inflate(R.layout.browser_row, parent, false);
        }
        FileSizeInfo item = items.get(position);
        // The lookup uses the lower-cased extension, so "A.PNG" and "a.png" get the same icon.
        // With no entry the resource id is 0.
        Integer icon = FileIcons.extensionIcons.get(FilenameUtils.getExtension(item.file.getName()).toLowerCase(Locale.ROOT));
        ((ImageView) row.findViewById(R.id.rowIcon)).setImageResource(icon == null ? 0 : icon);
        ((TextView) row.findViewById(R.id.rowName)).setText(item.file.getName() + (item.file.isDirectory() ? "/" : ""));
        // sizeText ends in " | ", before the date.
        ((TextView) row.findViewById(R.id.rowSize)).setText(item.sizeText + DateFormat.getDateFormat(context).format(new Date(item.file.lastModified())));
        // Rows that aren't chosen get color 0, which is transparent.
        row.setBackgroundColor(selected.contains(item) ? 0x4033B5E5 : 0);
        return row;
    }
}
