/*
 * Builds the editor panel into the activity's root layout and wires its two buttons. Open starts
 * FileChooser for a result, and openFile loads a file's text given its Uri. Save proposes a name
 * and folder in SaveFileDialog and writes the text to the file chosen there. filePath holds the
 * last saved file's path and seeds the next save's proposal; opening a file leaves it unchanged.
 */
package editor;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import app.archive.FileHelper;

import com.aditya.filebrowser.FileChooser;
import com.ralvatro.apache.R;
import com.ralvatro.apache.activities.MainActivity;

import filebrowser.dialog.SaveFileDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The editor panel: opens a text file picked with FileChooser and saves it under a name and folder. */
public class EditorManager {
    public MainActivity activity;
    public String filePath;
    public SaveFileDialog saveDialog;
    public EditText textArea;

    public EditorManager(final MainActivity activity) {
        this.activity = activity;
        // inflate with a root attaches the layout to rootLayout and returns that root, so the
        // lookups below search the whole root layout.
        activity.editorView = activity.getLayoutInflater().inflate(R.layout.editor, activity.rootLayout);
        activity.editorLayout = activity.editorView.findViewById(R.id.linearLayoutEditorRoot);
        activity.editorFileText = activity.editorView.findViewById(R.id.textViewEditorFile);
        textArea = activity.editorView.findViewById(R.id.editTextEditor);
        saveDialog = new SaveFileDialog(activity);
        // The picked file comes back to MainActivity.onActivityResult with request code 1.
        activity.editorView.findViewById(R.id.buttonOpenFile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity.getApplicationContext(), FileChooser.class);
                intent.putExtra("SELECTION_MODE", 0);
                activity.startActivityForResult(intent, 1);
            }
        });
        activity.editorView.findViewById(R.id.buttonSaveFile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Proposes the open file's name and folder; with none open, the document root.
                String name = "", folder = activity.config.documentRoot;
                if (filePath != null) {
                    name = new File(filePath).getName();
                    folder = new File(filePath).getParent();
                }
                // The first returned button acts as the confirm button; setting its listener on
                // every Save click replaces any listener set earlier on that same button.
                Button[] buttons = saveDialog.showSaveDialog(name, folder);
                buttons[0].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The target is built from the dialog's folder and name fields as typed,
                        // so any edits to the proposal take effect.
                        save(new File(saveDialog.folderInput.getText().toString(), saveDialog.fileNameInput.getText().toString()));
                    }
                });
            }
        });
    }

    public void openFile(Uri uri) {
        try {
            // The Uri's path is read as a plain file path. On a read error, neither the text nor
            // the shown file name changes.
            textArea.setText(FileHelper.readFile(new File(uri.getPath())));
            activity.editorFileText.setText(uri.getPath());
        } catch (IOException e) {
            Toast.makeText(activity, R.string.error_open_file, Toast.LENGTH_LONG).show();
        }
    }

    /** Writes the text to file, which becomes the open file; on failure the dialog stays open. */
    private void save(File file) {
        // Opening the stream truncates an existing file, and try-with-resources closes it on both
        // the success and the error path.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // getBytes encodes the text in the platform's default charset.
            out.write(textArea.getText().toString().getBytes());
        } catch (IOException e) {
            Toast.makeText(activity, R.string.error_save_file, Toast.LENGTH_LONG).show();
            return;
        }
        // The file only becomes the open one after a complete write, so a failed save leaves
        // filePath and the shown name as they were.
        filePath = file.getPath();
        activity.editorFileText.setText(filePath);
        saveDialog.dialog.dismiss();
        activity.adsManager.showBanner();
    }
}
