/*
 * A search screen: start() sends the query in an ACTION_SEARCH intent, and onCreate runs it once
 * on first creation, after the home fragment is in place. The view model, built with the injected
 * SearchState as its factory, drives everything else. A submitted query returns to the home
 * fragment and searches, and a selected section stacks its result grid. A chosen VOD, catch-up or
 * live item opens its details screen.
 */
package tv.cybedex.tucano.feature.search;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.SearchBinding;
import app.live.ChannelParams;
import app.search.SearchHomeFragment;
import search.SearchState;
import search.SearchViewModel;
import search.results.BaseGridFragment;
import player.model.ItemDetail;
import tv.clap.nc.R;
import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.feature.live.details.LiveDetailsActivity;
import tv.cybedex.tucano.feature.vod.voddetails.VodDetailsActivity;

/**
 * Search screen: a query field in the toolbar, the grouped results (SearchHomeFragment) and, when a
 * section is chosen, that section's result grid.
 */
public class SearchActivity extends AppCompatActivity {

    /** Set by SearchActivityInjector before onCreate. */
    public SearchState presenter;

    public SearchBinding binding;
    public SearchViewModel viewModel;

    public static void start(Context context, String query) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.setAction(Intent.ACTION_SEARCH);
        intent.putExtra(SearchManager.QUERY, query);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        setSupportActionBar(binding.toolbar);
        viewModel = new ViewModelProvider(this, presenter).get(SearchViewModel.class);
        viewModel.loadChannels();

        SearchView searchView = new SearchView(this);
        // An id lets the system save and restore the field's state, such as its text, when the
        // activity is recreated.
        searchView.setId(R.id.search_query);
        // Opens the field expanded instead of as a search icon.
        searchView.setIconified(false);
        binding.toolbar.addView(searchView);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String text) {
                // Pops any section grid first, so the new results appear in the home fragment.
                showHome();
                viewModel.search(text);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                // Returning false leaves typing to the default handling; only a submit starts a
                // search.
                return false;
            }
        });

        viewModel.getLoading().observe(this, loading ->
                binding.progressBar.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE));
        viewModel.getSelectedSection().observe(this, this::showSection);
        // A series asset goes through episodeDetail; any other asset opens under its own asset id.
        viewModel.vodSelected.observe(this, asset -> openDetails(asset.isSerie() ? episodeDetail(asset) : new ItemDetail(asset.getAssetId(), -1L)));
        // Catch-up entries add their channel id to the detail.
        viewModel.catchupSelected.observe(this, entry ->
                openDetails(new ItemDetail(entry.getAsset().getAssetId(), -1L, entry.getChannelId())));
        // A programme on now or in the guide opens its channel's page.
        viewModel.liveSelected.observe(this, item ->
                LiveDetailsActivity.launch(this, new ChannelParams(item.getChannelId(), 0, false)));

        if (savedInstanceState == null) {
            // commitNow puts the home fragment in place before the query below is searched, rather
            // than on a later pass of the main loop.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.search_content, SearchHomeFragment.newInstance())
                    .commitNow();
            String query = getIntent().getStringExtra(SearchManager.QUERY);
            // Null when the activity was started without a query; the field then stays empty.
            if (query != null) {
                searchView.setQuery(query, false);
                viewModel.search(query);
            }
        }
    }

    /** An episode opens with its series, so that its page shows the series' seasons. */
    private static ItemDetail episodeDetail(AssetItem episode) {
        // The series id and series name identify the page, and the episode's own id is then set as
        // the asset id.
        ItemDetail detail = new ItemDetail(episode.getSerieId(), -1L, episode.getDirectMetadata().getSeriesName());
        detail.setAssetId(episode.getAssetId());
        return detail;
    }

    /** Opens VOD details on the item. */
    private void openDetails(ItemDetail detail) {
        VodDetailsActivity.start(this, detail);
    }

    private void showHome() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry. That leaves the
        // home fragment, which was added without one.
        getSupportFragmentManager().popBackStackImmediate(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    private void showSection(Integer type) {
        // A null section type does nothing, and so does a type for which BaseGridFragment returns
        // no fragment.
        if (type == null) {
            return;
        }
        Fragment fragment = BaseGridFragment.createFragment(type);
        if (fragment == null) {
            return;
        }
        // Adding to the back stack lets Back return to the grouped results and lets showHome
        // remove the grid.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.search_content, fragment)
                .addToBackStack(null)
                .commit();
    }
}
