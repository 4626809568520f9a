package files;

import android.content.Intent;

import com.ralvatro.apache.activities.MainActivity;

public class ImportHandler {
    public MainActivity activity;

    public ImportHandler(MainActivity activity) {
        this.activity = activity;
    }

    public void onActivityResult(int resultCode, Intent data) {
    }
}
