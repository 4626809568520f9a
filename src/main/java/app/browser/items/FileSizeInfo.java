/*
 * Builds a display string for a path: a regular file's size or a directory's total size, always
 * followed by " | ", and "Unknown | " when any exception occurs.
 */
package app.browser.items;

import java.io.File;

import org.apache.commons.io.FileUtils;

public class FileSizeInfo {

    public File file;
    public String sizeText;
    public boolean isDirectory;

    public FileSizeInfo(File file) {
        this.file = file;
        try {

            if (file.isDirectory()) {
                long size=0;
                StringBuilder sb = new StringBuilder();
                // listFiles can return null, for example for an unreadable directory; the loop
                // then throws, and the catch turns that into "Unknown | ".
                File[] files = file.listFiles();
                // Top-level files add their length and subdirectories add their recursive size, so
                // a 1024-byte file plus a subfolder holding 2048 bytes gives 3072, shown as "3 KB
                // | ".
                for (File f : files) {
                    if (f.isFile()) size=size+ f.length();
                    else if (f.isDirectory()) size=size+ FileUtils.sizeOfDirectory(f);
                }
                sb.append(FileUtils.byteCountToDisplaySize(size));

                sb.append(" | ");
                sizeText = sb.toString();

            } else {
                sizeText = FileUtils.byteCountToDisplaySize(FileUtils.sizeOf(file));
                sizeText += " | ";
            }
        } catch (Exception e) {
            sizeText = "Unknown" + " | ";
        }
    }

}
