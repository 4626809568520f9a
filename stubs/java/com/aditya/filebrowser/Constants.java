// Replacement for the file-browser library (not served): its constants, the storage roots and
// the choice, filter and sort options.
package com.aditya.filebrowser;

import java.io.File;

/** The browser's constants: storage roots (set when a browser starts) and its option enums. */
public class Constants {
    /** Internal storage root. */
    public static File internalRoot;
    /** The app's own folder. */
    public static File appRoot;
    /** Removable storage root, null when there is none. */
    public static File externalRoot;

    public enum CHOICE_MODE { SINGLE_CHOICE, MULTI_CHOICE }

    // In the order of R.array.filter_options and R.array.sort_options.
    public enum FILTER_OPTIONS { ALL, FILES, FOLDERS }

    public enum SORT_OPTIONS { NAME, SIZE, LAST_MODIFIED }
}
