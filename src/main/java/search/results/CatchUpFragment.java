/*
 * Search tab listing catch-up results as landscape cards. Each asset from the shared search result
 * becomes an entry carrying its channel id, with the view model acting as click listener. The
 * placeholder image depends on the user, so items are rebuilt on each user update.
 */
package search.results;

import java.util.ArrayList;

import adapter.BaseAssetAdapter;

import search.SearchViewModel;

import entries.CatchupEntry;

import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.common.model.isp.ISPHelper;
import tv.cybedex.tucano.common.model.user.User;
import tv.cybedex.tucano.common.restservice.pojo.search.SearchResult;
import tv.cybedex.tucano.common.restservice.pojo.vod.base.Asset;
import tv.cybedex.tucano.feature.catchup.adapters.CatchUpMovieGridViewsAdapter;

public class CatchUpFragment extends BaseGridFragment<CatchUpMovieGridViewsAdapter> {
	public static BaseGridFragment create() {
		return new CatchUpFragment();
	}

	public void createAdapter() {
		adapter = new CatchUpMovieGridViewsAdapter(getActivity(), new ArrayList());
	}

	public void bindItems(User user) {

		// Spacing is sized from the catch-up asset count before entries are built, so it matches
		// the number of items set below.
		updateSpacing(this.viewModel.getSearchResult().getValue().getCatchUpAssets().size());

		ArrayList items = new ArrayList<>();

		for(Asset item: this.viewModel.getSearchResult().getValue().getCatchUpAssets() ) {
			// The view model is cast to the adapter's item listener, so clicks on an entry are
			// handled by the shared SearchViewModel.
			items.add( new CatchupEntry(new AssetItem(item), item.getChannelID(), (BaseAssetAdapter.MovieItemListener)this.viewModel));
		}

		((CatchUpMovieGridViewsAdapter) adapter).setPlaceholder(ISPHelper.Companion.getLandscapePlaceHolder(user));
		((CatchUpMovieGridViewsAdapter) adapter).setItems(items);
	}

}
