/*
 * Carries out the file browser's file-system work: creating folders, pasting copied or moved
 * items, recursive deletion and size totals. Slow work runs on a one-thread executor, so jobs
 * queue and run one at a time in submission order, and results return as UiNotifier tasks posted
 * through handler. Pasting reads the pending items and operation from SettingsStore and resets
 * them after a full success. DeleteClickListener and RenameListener reuse this object's context,
 * handler, notifier and executor.
 */
package app.browser.config;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

import app.browser.items.FileSizeInfo;
import messages.MessageUtils;
import app.browser.utils.UiNotifier;
import app.filebrowser.ui.FileNavigator;

import com.ralvatro.apache.R;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.io.FileUtils;

public class FileOperations
{

  public Context context;
  public Handler handler;
  public UiNotifier notifier;
  public ExecutorService executor;

  public FileOperations(FileNavigator navigator, Handler handler, Context context)
  {
    this.handler = handler;
    this.context = context;
    notifier = new UiNotifier(navigator, context);
    // With one thread, a rename, delete or paste never overlaps another job from this object.
    executor = Executors.newFixedThreadPool(1);
  }

  public void createFolder(final File folder)
  {
    // Writability is checked on the caller's thread before queueing, and a folder with no parent,
    // such as the root, gets the permission message.
    if (folder.getParentFile() != null && folder.getParentFile().canWrite())
    {
      executor.execute(new Runnable()
      {
        @Override
        public void run()
        {
          try
          {
            FileUtils.forceMkdir(folder);
            handler.post(notifier.new RefreshTask());
          }
          catch (IOException e)
          {
            e.printStackTrace();
            handler.post(notifier.new ShowErrorTask(context.getString(R.string.folder_creation_error)));
          }
        }
      });
    }
    else
    {
      MessageUtils.showMessage(context.getString(R.string.permission_error), context);
    }
  }
  
  /**
   * Sums the file lengths under a directory, but adds 0 for any path whose last element is a
   * symbolic link to a directory. Example: /a/link pointing at /b is rebuilt as canonical(/a) plus
   * 'link'; its canonical form /b differs from its absolute form /a/link, so it adds 0. A null
   * input or an unlistable directory also gives 0.
   */
  public final long folderSize(File directory)
  {
        if (directory == null) return 0;
        if (directory.isFile())
            return directory.length();
            // symlink
        try
        {
            File parent;
            // A path with no parent is compared as it stands.
            if (directory.getParent() == null) parent = directory;
            else parent = new File(directory.getParentFile().getCanonicalFile(), directory.getName());

            if (!parent.getCanonicalFile().equals(parent.getAbsoluteFile())) return 0;
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return 0;
        }

        File[] files = directory.listFiles();
        if (files == null) return 0;
        long total = 0;
        for (File file : files)
            total += folderSize(file);
        return total;
    }
    

  public void pasteFiles(final File destination)
  {
    final SettingsStore settings = SettingsStore.get(context);
    final List<FileSizeInfo> items = settings.items;
    // operation: 1 = move, 2 = copy
    final int operation = settings.operation;
    if (destination.canWrite())
    {
      if (items != null && items.size() > 0)
      {
        final ProgressDialog progressDialog = new ProgressDialog(context);

        String wait = context.getString(R.string.wait);
        progressDialog.setTitle(wait);
        if (operation == 2)
        {
          progressDialog.setTitle(context.getString(R.string.copying, wait));
        }
        else if (operation == 1)
        {
          progressDialog.setTitle(context.getString(R.string.moving, wait));
        }

        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("");
        progressDialog.setProgress(0);
        progressDialog.show();

        executor.execute(new Runnable()
        {
          @Override
          public void run()
          {
            float size = items.size();

            try
            {
              for (int i = 0; i < items.size(); i++)
              {
                // Uses the same percent math as deletion: for n items the bar shows i/n before
                // item i, so it never posts 100.
                handler.post(notifier.new ProgressUpdateTask(progressDialog, (int) ((i / size) * 100), "File: " + items.get(i).file.getName()));
                // An operation value other than 1 or 2 changes nothing here but still advances the
                // bar.
                if (items.get(i).file.isDirectory())
                {
                  if (operation == 1)
                  {
                    // Each target keeps its name inside destination. Commons IO moveDirectory and
                    // moveFile throw if the target already exists, which ends the loop with
                    // pasting_error.
                    FileUtils.moveDirectory(items.get(i).file, new File(destination, items.get(i).file.getName()));
                  }
                  else if (operation == 2)
                  {
                    FileUtils.copyDirectory(items.get(i).file, new File(destination, items.get(i).file.getName()));
                  }
                }
                else
                {
                  if (operation == 2)
                  {
                    FileUtils.copyFile(items.get(i).file, new File(destination, items.get(i).file.getName()));
                  }
                  else if (operation == 1)
                  {
                    FileUtils.moveFile(items.get(i).file, new File(destination, items.get(i).file.getName()));
                  }
                }
              }
              // The reset runs on the handler's thread; once items is null and operation is 3, a
              // later paste shows no_items_selected.
              handler.post(new Runnable()
              {
                @Override
                public void run()
                {
                  // reset the pending operation
                  if (settings.items != null)
                    settings.items.clear();
                  settings.items = null;
                  settings.operation = 3;
                }
              });
              handler.post(notifier.new DismissDialogTask(progressDialog));

              handler.post(notifier.new RefreshTask());
            }
            catch (IOException e)
            {
              e.printStackTrace();
              // On failure the settings are left as they were, while items handled before the
              // failure stay copied or moved.
              handler.post(notifier.new DismissDialogTask(progressDialog));
              handler.post(notifier.new ShowErrorTask(context.getString(R.string.pasting_error)));
            }

          }
        });

      }
      else
      {
        MessageUtils.showMessage(context.getString(R.string.no_items_selected), context);
      }
    }
    else
    {
      MessageUtils.showMessage(context.getString(R.string.permission_error), context);
    }
  }

  /**
   * Children are deleted first because File.delete fails on a non-empty directory. Child failures
   * are ignored; only the top-level result is returned. A symbolic link is deleted itself, not what
   * it points at.
   */
  public final boolean deleteRecursively(File file)
  {
    // A plain file lists as null, so recursion stops at files and deletion goes bottom-up.
    File[] dirs = Files.isSymbolicLink(file.toPath()) ? null : file.listFiles();
    if (dirs != null)
    {
      for  (File f : dirs)
      {
        deleteRecursively(f);
      }
    }

    return file.delete();
  }
}
