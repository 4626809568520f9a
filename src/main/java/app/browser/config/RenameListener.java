/*
 * Renames one file or directory on FileOperations' executor when the name input arrives, keeping
 * it in the same parent under the trimmed name. Success posts a refresh; any exception, an
 * existing target included, posts rename_error.
 */
package app.browser.config;

import app.browser.dialogs.InputCallback;
import app.browser.items.FileSizeInfo;

import com.ralvatro.apache.R;

import java.io.File;

import org.apache.commons.io.FileUtils;

public class RenameListener implements InputCallback
{
  public final FileOperations operations;
  public final FileSizeInfo item;

  public RenameListener(FileOperations operations, FileSizeInfo item)
  {
    this.operations = operations;
    this.item = item;
  }

  @Override
  public void onInput(final String newName)
  {
    operations.executor.execute(new Runnable()
    {
      @Override
      public void run()
      {
        try
        {
          if (item.file.isDirectory())
          {
            // trim removes surrounding spaces, so the input ' notes.txt ' becomes 'notes.txt'.
            FileUtils.moveDirectory(item.file, new File(item.file.getParentFile(), newName.trim()));
          }
          else
          {
            FileUtils.moveFile(item.file, new File(item.file.getParentFile(), newName.trim()));
          }
          operations.handler.post(operations.notifier.new RefreshTask());
        }
        catch (Exception e)
        {
          e.printStackTrace();
          operations.handler.post(operations.notifier.new ShowErrorTask(operations.context.getString(R.string.rename_error)));
        }
      }
    });

  }
}
