/*
 * Search tab listing programme guide results. The section builder turns the EPG assets into
 * adapter items using the channel config, user and the view model's channels, and the fragment
 * shows those items in a generic FastAdapter list.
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

public class EpgFragment extends BaseGridFragment<FastItemAdapter> {
	public static EpgFragment create() {
		return new EpgFragment();
	}

	public void createAdapter() {
		adapter = new FastItemAdapter();
	}

	public void bindItems(User user) {
		// The last argument gives each item's size from the item_epg_search dimension; the view
		// model doubles as the item listener.
		SearchSection section = SearchSectionBuilder.createProgramGuideSection(getChannels(), user, this.viewModel.getSearchResult().getValue().getEPGAssets(), (SearchItemListener) this.viewModel, this.viewModel.getChannels(), -1, (int) getResources().getDimension(R.dimen.item_epg_search));

		// When no section is built, the adapter stays empty and the spacing keeps its previous
		// item count.
		if( section == null )
			return;

		updateSpacing(section.getItems().size());

		((FastItemAdapter) adapter).set(section.getItems());
	}
}
