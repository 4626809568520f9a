/*
 * On dialog confirmation, deletes the given items on FileOperations' one-thread executor behind a
 * non-cancelable horizontal progress dialog. Directories go through deleteRecursively and files
 * through FileUtils.forceDelete, and the first failure stops the loop. Progress, dismissal,
 * refresh and error messages travel back as UiNotifier tasks posted to operations.handler.
 */
package app.browser.config;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import app.browser.items.FileSizeInfo;

import com.ralvatro.apache.R;

import java.io.IOException;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class DeleteClickListener implements DialogInterface.OnClickListener
{
  public final FileOperations operations;
  public final List<FileSizeInfo> items;

  public DeleteClickListener(FileOperations operations, List<FileSizeInfo> items)
  {
    this.operations = operations;
    this.items = items;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i)
  {
    final ProgressDialog progressDialog = new ProgressDialog(operations.context);
    progressDialog.setTitle(operations.context.getString(R.string.delete_progress));
    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    progressDialog.setCancelable(false);
    progressDialog.setProgress(0);
    progressDialog.setMessage("");
    progressDialog.show();
    operations.executor.execute(new Runnable()
    {
      @Override
      public void run()
      {
        // The count is a float so that i / size is float division; with 4 items the posted
        // percents are 0, 25, 50 and 75, and 100 is never posted.
        float size = items.size();
        try
        {
          for (int i = 0; i < items.size(); i++)
          {
            operations.handler.post(operations.notifier.new ProgressUpdateTask(progressDialog, (int) ((i / size) * 100), "File: " + items.get(i).file.getName()));
            if (items.get(i).file.isDirectory())
            {
              // A directory left partly deleted stops the loop, as a failed forceDelete does.
              if (!operations.deleteRecursively(items.get(i).file))
              {
                throw new IOException("Could not delete " + items.get(i).file);
              }
            }
            else
            {
              FileUtils.forceDelete(items.get(i).file);
            }
          }
          // Dismiss is posted before refresh, and the handler runs them in that order.
          operations.handler.post(operations.notifier.new DismissDialogTask(progressDialog));
          operations.handler.post(operations.notifier.new RefreshTask());
        }
        catch (IOException e)
        {
          e.printStackTrace();
          // Items deleted before the failure stay deleted; only the delete_error message is shown.
          operations.handler.post(operations.notifier.new DismissDialogTask(progressDialog));
          operations.handler.post(operations.notifier.new ShowErrorTask(operations.context.getString(R.string.delete_error)));
        }
      }
    });

  }
}
