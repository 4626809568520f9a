// Replacement for the file-browser library (not served).
package com.aditya.filebrowser;

import androidx.appcompat.app.AppCompatActivity;

public class FileChooser extends AppCompatActivity {
}
