// Replacement for the file-browser library (not served): its file chooser, which hosts the
// app's own app.browser classes.
package com.aditya.filebrowser;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import app.browser.config.FileOperations;
import app.browser.config.RenameListener;
import app.browser.dialogs.InputCallback;
import app.browser.items.FileSizeInfo;
import app.browser.listeners.FileMenuHandler;
import app.browser.listeners.SearchQueryListener;
import app.browser.state.FileAdapter;
import app.filebrowser.ui.FileNavigator;
import callbacks.ActionCallback;
import com.ralvatro.apache.R;
import messages.MessageUtils;

import java.io.File;
import java.util.List;

/** The browser activity: lists the current folder, opens folders and returns the chosen file. */
public class FileChooser extends AppCompatActivity {
    public FileNavigator navigator;
    public FileAdapter adapter;
    public ActionCallback actions;
    public FileOperations operations;
    public FileMenuHandler menuHandler;
    public ListView list;
    // The menu item this browser does not offer.
    public int hiddenItem = R.id.menu_select;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constants.internalRoot = Environment.getExternalStorageDirectory();
        Constants.appRoot = getFilesDir();
        // The app's folder on removable storage lies under <root>/Android/.
        File[] outside = getExternalFilesDirs(null);
        Constants.externalRoot = outside.length > 1 && outside[1] != null ? new File(outside[1].getPath().split("/Android/")[0]) : null;
        StoragePaths.root = Constants.internalRoot;
        navigator = new FileNavigator(this);
        adapter = new FileAdapter(navigator);
        actions = new ActionCallback(adapter);
        operations = new FileOperations(navigator, new Handler(Looper.getMainLooper()), this);
        menuHandler = new FileMenuHandler(this, navigator, adapter, operations, actions);
        // Callers put SELECTION_MODE 0: one item, the handler's 1.
        menuHandler.selectionMode = getIntent().getIntExtra("SELECTION_MODE", 0) == 0 ? 1 : 2;
        navigator.listeners.add(new Runnable() {
            @Override
            public void run() {
                setTitle(navigator.settings.currentDir.getPath());
                adapter.reload();
            }
        });
        list = new ListView(this);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FileSizeInfo item = adapter.items.get(position);
                if (item.file.isDirectory() && adapter.choiceMode == Constants.CHOICE_MODE.SINGLE_CHOICE) {
                    navigator.settings.currentDir = item.file;
                    navigator.notifyListeners();
                } else {
                    adapter.toggle(item);
                }
            }
        });
        // A long press starts choosing several items.
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (adapter.choiceMode == Constants.CHOICE_MODE.SINGLE_CHOICE) {
                    actions.setChoiceMode(Constants.CHOICE_MODE.MULTI_CHOICE);
                }
                adapter.toggle(adapter.items.get(position));
                return true;
            }
        });
        setContentView(list);
        navigator.notifyListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.browser, menu);
        menu.findItem(hiddenItem).setVisible(false);
        SearchView search = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        search.setOnQueryTextListener(new SearchQueryListener(adapter));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_new_folder) {
            askName(R.string.new_folder, "", new InputCallback() {
                @Override
                public void onInput(String name) {
                    operations.createFolder(new File(navigator.settings.currentDir, name.trim()));
                }
            });
        } else if (id == R.id.menu_paste) {
            operations.pasteFiles(navigator.settings.currentDir);
        } else if (id == R.id.menu_rename) {
            List<FileSizeInfo> items = adapter.getSelectedItems();
            if (items.size() == 1) {
                askName(R.string.rename, items.get(0).file.getName(), new RenameListener(operations, items.get(0)));
            } else {
                MessageUtils.showMessage(getString(R.string.selection_error_single), this);
            }
        } else {
            menuHandler.onMenuItemSelected(id);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back first ends choosing several items.
        if (adapter.choiceMode == Constants.CHOICE_MODE.MULTI_CHOICE) {
            actions.setChoiceMode(Constants.CHOICE_MODE.SINGLE_CHOICE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        operations.executor.shutdown();
        super.onDestroy();
    }

    /** Asks for a name, starting from text, and hands it to callback on OK. */
    public void askName(int title, String text, final InputCallback callback) {
        final EditText input = new EditText(this);
        input.setId(android.R.id.edit);
        input.setText(text);
        new AlertDialog.Builder(this).setTitle(title).setView(input)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onInput(input.getText().toString());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null).show();
    }
}
