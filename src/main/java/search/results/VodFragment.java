/*
 * Search tab listing video-on-demand results as poster cards. The adapter gets its own
 * ConfigManager, set separately from the base class one, and a fixed poster size. Each user update
 * rebuilds the entries from the VOD assets, with the view model as click listener. The layout step
 * widens the side margins of the list before the grid is first set up.
 */
package search.results;

import android.widget.LinearLayout;

import java.util.ArrayList;

import app.helpers.ConfigManager;

import search.SearchViewModel;

import entries.CatchupEntry;

import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.common.model.isp.ISPHelper;
import tv.cybedex.tucano.common.model.user.User;
import tv.cybedex.tucano.common.restservice.pojo.search.SearchResult;
import tv.cybedex.tucano.common.restservice.pojo.vod.base.Asset;
import tv.cybedex.tucano.feature.vod.vodmovielist.adapters.MovieGridViewsAdapter;
import tv.clap.nc.R;

import adapter.BaseAssetAdapter;

import app.DimensionUtils;

public class VodFragment extends BaseGridFragment<MovieGridViewsAdapter> {

	/**
	 * Separate from the inherited channels field; only this one is passed to the movie adapter,
	 * and it is filled by VodFragmentAccessors.
	 */
	public ConfigManager channels2;

	public static VodFragment create() {
		return new VodFragment();
	}

	public void createAdapter() {

		// Poster cards get a fixed size of 143 by 216 dp, converted to pixels.
		adapter = new MovieGridViewsAdapter(getActivity(), new ArrayList(), channels2);

		((MovieGridViewsAdapter)adapter).setHeight(DimensionUtils.dpToPx(216));
		((MovieGridViewsAdapter)adapter).setWidth(DimensionUtils.dpToPx(143));
	}

	public void bindItems(User user) {

		ArrayList items = new ArrayList<>();

		// Leaves the freshly created adapter empty when no search result or no VOD list is
		// available yet.
		if( this.viewModel.getSearchResult().getValue() == null || this.viewModel.getSearchResult().getValue().getVODAssets() == null )
			return;

		for(Asset item: this.viewModel.getSearchResult().getValue().getVODAssets() ) {
			items.add( new CatchupEntry(new AssetItem(item), (BaseAssetAdapter.MovieItemListener)this.viewModel));
		}

		((MovieGridViewsAdapter) adapter).setPlaceholder(ISPHelper.Companion.getPosterPlaceHolder(user));

		// Spacing is updated from the number of entries actually built.
		updateSpacing(items.size());

		((MovieGridViewsAdapter) adapter).setItems(items);
	}

    /**
     * The cast needs the list's parent to be a LinearLayout; both side margins are set to the
     * dp_48 dimension.
     */
    public void configureLayout() {

		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.recyclerView.getLayoutParams();
		lp.leftMargin = lp.rightMargin = (int) getResources().getDimension(R.dimen.dp_48);

		binding.recyclerView.setLayoutParams(lp);
	}
}
