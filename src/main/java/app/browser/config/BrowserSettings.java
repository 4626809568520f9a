/*
 * Holds the file browser's selection and directory state; the current and root directories both
 * start at StoragePaths.root.
 */
package app.browser.config;

import com.aditya.filebrowser.StoragePaths;

import java.io.File;
import java.util.Set;

public class BrowserSettings
{

  public static BrowserSettings instance;


  public Set<String> selected;
  public File currentDir;
  public File rootDir;

  public BrowserSettings()
  {
    currentDir = rootDir = StoragePaths.root;
  }
}
