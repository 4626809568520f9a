package app.browser.state;

import app.browser.items.FileSizeInfo;

import java.util.ArrayList;
import java.util.List;

public class FileAdapter {
    public List<FileSizeInfo> getSelectedItems() {
        return new ArrayList<>();
    }
}
