package app.browser.listeners;

import androidx.appcompat.widget.SearchView;

import app.browser.state.FileAdapter;

public class SearchQueryListener implements SearchView.OnQueryTextListener {

	/**
	 * Adapter the query listener works on; set once by the constructor.
	 */
	public FileAdapter target;

	public SearchQueryListener(FileAdapter target) {
		this.target = target;

	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		return onQueryTextChange(query);
	}

	/** Shows only the names that contain the text typed so far. */
	@Override
	public boolean onQueryTextChange(String newText) {
		target.query = newText;
		target.reload();
		return true;
	}


}
