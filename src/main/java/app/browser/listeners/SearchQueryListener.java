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
		return false;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		return false;
	}


}
