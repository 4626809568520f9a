package server;

import com.ralvatro.apache.activities.MainActivity;

public class ArchiveUploader {
    public MainActivity activity;

    public ArchiveUploader(MainActivity activity) {
        this.activity = activity;
    }

    public boolean extractArchive(String zipPath, String documentRoot) {
        return false;
    }
}
