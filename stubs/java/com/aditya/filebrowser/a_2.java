// Replacement for the file-browser library (not served): its constants, the storage roots and
// the choice, filter and sort options.
package com.aditya.filebrowser;

import java.io.File;

public class a_2 {
    public static File b;
    public static File c;
    public static File d;

    public enum a_3 { SINGLE_CHOICE, MULTI_CHOICE }

    public enum FILTER_OPTIONS { ALL }

    public enum SORT_OPTIONS { NAME }
}
