package editor;

import android.net.Uri;
import android.widget.LinearLayout;

import com.ralvatro.apache.R;
import com.ralvatro.apache.activities.MainActivity;

import filebrowser.dialog.SaveFileDialog;

public class EditorManager {
    public MainActivity activity;
    public String filePath;
    public SaveFileDialog saveDialog;

    public EditorManager(MainActivity activity) {
        this.activity = activity;
        activity.editorView = activity.getLayoutInflater().inflate(R.layout.editor, activity.rootLayout);
        activity.editorLayout = (LinearLayout) activity.editorView.findViewById(R.id.linearLayoutEditorRoot);
    }

    public void openFile(Uri uri) {
    }
}
