/*
 * Contract through which a picked file is handed to a receiver.
 */
package app.browser.listeners;

import java.io.File;

public interface FileSelectCallback {

	void onFileSelected(File file);
	
}
