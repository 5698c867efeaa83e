package tv.cybedex.tucano.feature.vod.vodmovielist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;

import app.databinding.MovieListBinding;
import app.helpers.ConfigManager;
import app.vod.viewmodel.SimpleMovieListViewModel;
import tv.cybedex.tucano.common.model.isp.ISPHelper;
import tv.cybedex.tucano.feature.subscription.OffersActivity;
import tv.cybedex.tucano.feature.vod.vodmovielist.adapters.MovieGridViewsAdapter;
import tv.cybedex.tucano.feature.vod.voddetails.VodDetailsActivity;
import tv.clap.nc.R;
import tv.cybedex.tucano.common.model.user.User;
import vod.SimpleMovieListViewModelFactory;

/**
 * The assets and series of one VOD category (proxy/listContent) in a poster grid; a poster opens
 * VOD details.
 */
public class SimpleMovieListActivity extends AppCompatActivity {

    public static final String EXTRA_CATEGORY_ID = "EXTRA_CATEGORY_ID";
    public static final String EXTRA_TITLE = "EXTRA_TITLE";

    /** Set by SimpleMovieListActivityInjector. */
    public ConfigManager config;
    /** The view model's factory, set by SimpleMovieListActivityInjector. */
    public SimpleMovieListViewModelFactory viewModel;

    public MovieListBinding binding;
    public SimpleMovieListViewModel model;
    public MovieGridViewsAdapter adapter;

    public static void start(Context context, long categoryId, String title) {
        Intent intent = new Intent(context, SimpleMovieListActivity.class);
        intent.putExtra(EXTRA_CATEGORY_ID, categoryId);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_simple_movie_list);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        }
        model = new ViewModelProvider(this, viewModel).get(SimpleMovieListViewModel.class);

        int columns = getResources().getInteger(R.integer.movie_list_column_account);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, columns));
        adapter = new MovieGridViewsAdapter(this, new ArrayList(), config);
        binding.recyclerView.setAdapter(adapter);

        model.getUser().observe(this, user -> adapter.setPlaceholder(ISPHelper.Companion.getPosterPlaceHolder((User) user)));
        model.loadingState.observe(this, loading ->
                binding.progressBar.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE));
        model.items.observe(this, items -> adapter.setItems(new ArrayList(items)));
        model.navigationEvent.observe(this, detail -> VodDetailsActivity.Companion.start(this, detail));
        model.catchupEvent.observe(this, request ->
                OffersActivity.Companion.start(this, request.getSecond(), request.getFirst()));

        long categoryId = getIntent().getLongExtra(EXTRA_CATEGORY_ID, -1L);
        model.setCatalogId(categoryId);
        model.loadItems(categoryId);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
