package callbacks;

import app.browser.state.FileAdapter;

import com.aditya.filebrowser.Constants;

/** Switches a browser between choosing one item and choosing several. */
public class ActionCallback {
    public FileAdapter adapter;

    public ActionCallback(FileAdapter adapter) {
        this.adapter = adapter;
    }

    /** Sets the mode; the items chosen so far are let go. */
    public void setChoiceMode(Constants.CHOICE_MODE mode) {
        adapter.choiceMode = mode;
        adapter.selected.clear();
        adapter.notifyDataSetChanged();
    }
}
