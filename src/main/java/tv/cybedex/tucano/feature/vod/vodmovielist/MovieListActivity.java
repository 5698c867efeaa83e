/*
 * Shows a VOD category by the id in the launching intent. The view model publishes sub-category
 * tabs, the assets of the selected tab, the title and the loading state. Observers hand these to a
 * horizontal tab strip, a poster grid and the toolbar. Asset and catch-up events open the details
 * or offers screens. Both injected fields must be set before onCreate builds the model.
 */
package tv.cybedex.tucano.feature.vod.vodmovielist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.databinding.MovieListBinding2;
import app.helpers.ConfigManager;
import app.vod.viewmodel.MovieListViewModel;
import tv.cybedex.tucano.feature.subscription.OffersActivity;
import tv.cybedex.tucano.feature.vod.vodmovielist.adapters.MovieGridViewsAdapter;
import tv.cybedex.tucano.feature.vod.vodmovielist.adapters.SingleSelectionAdapter;
import tv.cybedex.tucano.feature.vod.voddetails.VodDetailsActivity;
import tv.clap.nc.R;
import vod.MovieListViewModelFactory;

/**
 * A VOD category with sub-categories: a row of sub-category tabs above the poster grid of the one
 * selected.
 */
public class MovieListActivity extends AppCompatActivity {

    public static final String EXTRA_CATEGORY_ID = "EXTRA_CATEGORY_ID";

    /** Set by MovieListActivityInjector. */
    public ConfigManager config;
    /** The view model's factory, set by MovieListActivityInjector. */
    public MovieListViewModelFactory state;

    public MovieListBinding2 binding;
    public MovieListViewModel viewModel;

    public static void start(Context context, long categoryId) {
        Intent intent = new Intent(context, MovieListActivity.class);
        intent.putExtra(EXTRA_CATEGORY_ID, categoryId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_movie_list);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Builds the model from the factory in state, so state must be set first; the model is
        // scoped to this activity.
        viewModel = new ViewModelProvider(this, state).get(MovieListViewModel.class);

        SingleSelectionAdapter tabs = new SingleSelectionAdapter();
        binding.tabMovieList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.tabMovieList.setAdapter(tabs);

        // The grid starts empty; the assets observer fills it.
        MovieGridViewsAdapter grid = new MovieGridViewsAdapter(this, new ArrayList(), config);
        // The column count comes from a resource, so it can differ by screen configuration.
        binding.contentSecondaryList.setLayoutManager(new GridLayoutManager(this, getResources().getInteger(R.integer.movie_list_column_account)));
        binding.contentSecondaryList.setAdapter(grid);

        viewModel.categories.observe(this, tabs::setItems);
        // The tab row shows only when the model reports true; null or false hides it.
        viewModel.hasSubCategories.observe(this, has ->
                binding.tabMovieList.setVisibility(Boolean.TRUE.equals(has) ? View.VISIBLE : View.GONE));
        // The grid gets its own copy of each list, so later changes to the model's list do not
        // reach it.
        viewModel.assets.observe(this, entries -> grid.setItems(new ArrayList(entries)));
        viewModel.title.observe(this, title -> {
            // The title is dropped when there is no action bar.
            if (getSupportActionBar() != null) getSupportActionBar().setTitle(title);
        });
        viewModel.loadingState.observe(this, loading ->
                binding.progressBarTop.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE));
        viewModel.openAssetEvent.observe(this, detail -> VodDetailsActivity.Companion.start(this, detail));
        // The pair's second value is passed first to OffersActivity.
        viewModel.catchupRequest.observe(this, request ->
                OffersActivity.Companion.start(this, request.getSecond(), request.getFirst()));

        // A missing category id loads with -1.
        viewModel.loadCategory(getIntent().getLongExtra(EXTRA_CATEGORY_ID, -1L));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes this screen.
        finish();
        return true;
    }
}
