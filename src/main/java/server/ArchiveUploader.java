package server;

import app.archive.FileHelper;

import com.ralvatro.apache.activities.MainActivity;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;

/** Unpacks an uploaded zip archive into the document root; the web server commands also reach the activity through it. */
public class ArchiveUploader {
    public MainActivity activity;

    public ArchiveUploader(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * FileHelper.unzip reads the archive from the folder it unpacks into, so a copy is placed there
     * under a temporary name and removed after. Throws when the archive could not be unpacked.
     */
    public void extractArchive(String zipPath, String documentRoot) throws IOException {
        // unzip skips entries whose canonical path does not start with the folder it was given.
        File root = new File(documentRoot).getCanonicalFile();
        File copy = File.createTempFile("upload", ".zip", root);
        try {
            FileUtils.copyFile(new File(zipPath), copy);
            if (!FileHelper.unzip(root.getPath() + "/", copy.getName(), null)) {
                throw new IOException("Cannot unpack " + zipPath);
            }
        } finally {
            copy.delete();
        }
    }
}
