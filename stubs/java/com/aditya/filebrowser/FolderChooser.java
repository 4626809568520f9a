// Replacement for the file-browser library (not served): its folder chooser.
package com.aditya.filebrowser;

import com.ralvatro.apache.R;

/** The browser that returns the folder it shows (menu_select) instead of chosen files. */
public class FolderChooser extends FileChooser {
    {
        hiddenItem = R.id.menu_chooseitems;
    }
}
