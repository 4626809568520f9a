/*
 * Routes the file browser's options-menu ids to actions. Navigation branches change the
 * navigator's current directory and then call notifyListeners to rebuild the listing. Filter and
 * sort store a choice in the SettingsStore singleton. Delete, copy, cut and choose act on the
 * adapter's selected items, and choose and select return Uri results to the calling activity
 * before finishing it. The public selectionMode and requiredType fields decide how chosen items
 * are checked and packed.
 */
package app.browser.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import app.browser.config.DeleteClickListener;
import app.browser.config.DismissListener;
import app.browser.config.FileOperations;
import app.browser.config.SettingsStore;
import app.browser.items.FileSizeInfo;
import app.filebrowser.ui.FileNavigator;
import app.browser.state.FileAdapter;

import callbacks.ActionCallback;

import com.aditya.filebrowser.Constants;
import com.ralvatro.apache.R;

import messages.MessageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import menus.ItemMenuListener;
import menus.MenuListener;

public class FileMenuHandler implements MenuListener, ItemMenuListener {

	public FileNavigator navigator;
	public Activity activity;
	public FileAdapter selection;
	public FileOperations operations;
	public ActionCallback actions;

	// 1 = a single item must be chosen
	public int selectionMode;
	// 3 = only directories may be chosen
	public int requiredType;

	/**
	 * Starts in single-item mode with requiredType 2, so the directory-only rule of the choose
	 * action stays off until a caller sets 3.
	 */
	public FileMenuHandler(Activity activity, FileNavigator navigator, FileAdapter selection, FileOperations operations, ActionCallback actions) {
		this.navigator = navigator;
		this.activity = activity;
		this.selection = selection;
		this.operations = operations;
		this.actions = actions;
		selectionMode = 1;
		requiredType = 2;
	}

	@Override
	public final void onMenuItemSelected(int id) {
		if (id == R.id.menu_back) {
			navigator.navigateUp();
		} else if (id == R.id.menu_app_root) {
			File appRoot = Constants.appRoot;
			// A null root leaves currentDir as it was, but the listing is still refreshed below.
			if (appRoot != null) {
				navigator.settings.currentDir = appRoot;
			}
			navigator.notifyListeners();
		} else if (id == R.id.menu_internal_storage) {
			File internalRoot = Constants.internalRoot;
			if (internalRoot != null) {
				navigator.settings.currentDir = internalRoot;
			}
			navigator.notifyListeners();
		} else if (id == R.id.menu_external_storage) {
			// The external root is used only while the storage state is MEDIA_MOUNTED. Otherwise
			// an error message is shown and the directory stays where it was.
			if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
				File externalRoot = Constants.externalRoot;
				if (externalRoot != null) {
					navigator.settings.currentDir = externalRoot;
				}
			} else {
				MessageUtils.showMessage(navigator.context.getString(R.string.external_storage_error), navigator.context);
			}
			navigator.notifyListeners();
		} else if (id == R.id.menu_refresh) {
			navigator.notifyListeners();
		} else if (id == R.id.menu_filter) {
			MessageUtils.showOptionsDialog(activity, activity.getResources().getStringArray(R.array.filter_options),
					activity.getString(R.string.filter_only), new RadioGroup.OnCheckedChangeListener() {

						@Override
						public void onCheckedChanged(RadioGroup group, int checkedId) {
							SettingsStore store = SettingsStore.getInstance(activity);
							if(store!=null)
							{
							// The checked id is used directly as an index into FILTER_OPTIONS, so
							// the dialog's radio ids must equal the option positions. An id past
							// the last value throws ArrayIndexOutOfBoundsException. With no store,
							// only the refresh runs.
							store.filterOption = Constants.FILTER_OPTIONS.values()[checkedId];
							}
							navigator.notifyListeners();
						}
					});
		} else if (id == R.id.menu_sort) {
			MessageUtils.showOptionsDialog(activity, activity.getResources().getStringArray(R.array.sort_options),
					activity.getString(R.string.sort_by), new RadioGroup.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(RadioGroup group, int checkedId)
						{ 
						SettingsStore store = SettingsStore.getInstance(activity);
						if(store!=null)
						{
							// Same index rule as the filter: the checked id picks the SORT_OPTIONS
							// value by its position.
							store.sortOption = Constants.SORT_OPTIONS.values()[checkedId];
						}
						navigator.notifyListeners();
						}
					});
		} else if (id == R.id.menu_delete) {
			List<FileSizeInfo> items = selection.getSelectedItems();
			if (operations != null) {
				// The message is formatted with the selection count, and the yes button hands that
				// same list to DeleteClickListener.
				if (items.size() > 0) {
					AlertDialog.Builder builder = new AlertDialog.Builder(operations.context);
					builder.setTitle(operations.context.getString(R.string.delete_dialog_title));
					builder.setMessage(operations.context.getString(R.string.delete_dialog_message, Integer.valueOf(items.size())));
					DeleteClickListener deleteListener = new DeleteClickListener(operations, items);
					builder.setPositiveButton(android.R.string.yes, deleteListener);
					DismissListener dismissListener = new DismissListener(operations);
					builder.setNegativeButton(android.R.string.no, dismissListener);
					builder.setIcon(android.R.drawable.ic_dialog_alert);
					builder.create().show();
				} else {
					MessageUtils.showMessage(operations.context.getString(R.string.no_items_selected), operations.context);
				}
				// Choice mode returns to single as soon as the dialog is shown, without waiting
				// for the answer. It also returns to single when nothing was selected. With no
				// operations object, none of this runs.
				actions.setChoiceMode(Constants.CHOICE_MODE.SINGLE_CHOICE);
			}

		} else if (id == R.id.menu_copy) {
			SettingsStore store = SettingsStore.getInstance(activity);
			if(store!=null)
			{
				// Copy records operation 2 and cut records 1 beside the clipboard items. Both
				// leave multi-choice mode only when a store exists.
				store.operation = 2;
				store.setClipboardItems(selection.getSelectedItems());
				actions.setChoiceMode(Constants.CHOICE_MODE.SINGLE_CHOICE);

			}
		} else if (id == R.id.menu_cut) {
			SettingsStore store = SettingsStore.getInstance(activity);
			if(store!=null)
			{
				store.operation = 1;
				store.setClipboardItems(selection.getSelectedItems());
				actions.setChoiceMode(Constants.CHOICE_MODE.SINGLE_CHOICE);
			}
		} else if (id == R.id.menu_chooseitems) {
			List<FileSizeInfo> items = selection.getSelectedItems();
			ArrayList<Uri> uris = new ArrayList<Uri>();

			boolean invalidSelection = false;

			// The loop keeps going past an invalid item, so every directory in the selection is
			// still collected.
			for (int i = 0; i < items.size(); i++) {
				if (requiredType == 3) {
					if (items.get(i).file.isDirectory()) {
						uris.add(Uri.fromFile(items.get(i).file));
					} else {
						invalidSelection = true;
					}
				} else {
					uris.add(Uri.fromFile(items.get(i).file));
				}
			}

			// When requiredType is 3 and any selected item is not a directory, a message is shown
			// and finish is requested.
			if (invalidSelection) {
				MessageUtils.showMessage(activity.getString(R.string.invalid_selections), activity);
				activity.finish();
			}
			actions.setChoiceMode(Constants.CHOICE_MODE.SINGLE_CHOICE);

			// Single mode needs exactly one collected item and returns it as the intent data. With
			// two items, or none, a message is shown and the activity stays open. Other modes
			// return every collected Uri in the SELECTED_ITEMS extra, even an empty list.
			if (selectionMode == 1) {
				if (uris.size() == 1) {
					Intent intent = new Intent();
					intent.setData(uris.get(0));
					activity.setResult(Activity.RESULT_OK, intent);
					activity.finish();
				} else {
					MessageUtils.showMessage(activity.getString(R.string.selection_error_single),activity);
				}
			} else {
				Intent intent = new Intent();
				intent.putParcelableArrayListExtra(
						"SELECTED_ITEMS", uris);
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
			}
		} else if (id == R.id.menu_select) {
			// Returns the directory being browsed, not any selected item.
			Uri uri = Uri.fromFile(navigator.settings.currentDir);
			Intent intent = new Intent();
			intent.setData(uri);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}

	}

}
