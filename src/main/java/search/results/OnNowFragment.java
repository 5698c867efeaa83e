/*
 * Search tab for results airing now. It reuses the EPG tab's grid setup but builds its section
 * from the on-now assets, with the same channel config, listener and item size as the EPG tab.
 */
package search.results;

import app.search.SearchItemListener;
import app.search.SearchSection;
import app.search.SearchSectionBuilder;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import search.SearchViewModel;

import tv.cybedex.tucano.common.model.user.User;
import tv.cybedex.tucano.common.restservice.pojo.search.SearchResult;
import tv.clap.nc.R;

public class OnNowFragment extends EpgFragment {

	public static OnNowFragment create2() {
		return new OnNowFragment();
	}

	/**
	 * Overrides the inherited adapter creation with the same plain FastItemAdapter.
	 */
	public void createAdapter() {
		adapter = new FastItemAdapter();
	}

	public void bindItems(User user) {

		// Same arguments as the EPG tab except the asset list, which is the on-now results.
		SearchSection section = SearchSectionBuilder.createOnNowSection(getChannels(), user, this.viewModel.getSearchResult().getValue().getOnNowAssets(), (SearchItemListener) this.viewModel, this.viewModel.getChannels(), -1, (int) getResources().getDimension(R.dimen.item_epg_search));

		// A null section leaves the list empty for this update.
		if( section == null )
			return;

		updateSpacing(section.getItems().size());

		((FastItemAdapter) adapter).set(section.getItems());
	}
}
