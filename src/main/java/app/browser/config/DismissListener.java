/*
 * Closes the clicked dialog; the FileOperations argument is accepted but not stored.
 */
package app.browser.config;

import android.content.DialogInterface;

/**
 * Dismisses the dialog when clicked.
 */

public class DismissListener implements DialogInterface.OnClickListener
{

  public DismissListener(FileOperations fileOperations)
  {

  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i)
  {
    dialogInterface.dismiss();
  }
}
