// Replacement for the file-browser library (not served): the folder a browser starts in.
package com.aditya.filebrowser;

import java.io.File;

/** The folder a browser starts in, set when a browser starts. */
public class StoragePaths {
    public static File root;
}
