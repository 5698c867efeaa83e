/*
 * Shows the recommendations for one asset in a poster grid. onCreate sets up the toolbar and the
 * grid, then asks a RecommendationsViewModel from the injected factory to load the asset id from
 * the intent. The view model's items feed the adapter, and its openDetails events open VOD
 * details. The view model can only be obtained once injection has set viewModelFactory.
 */
package tv.cybedex.tucano.feature.vod.recommendations;

import javax.inject.Inject;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;

import app.databinding.RecommendationsBinding;
import app.databinding.RecommendationsBinding2;
import tv.cybedex.tucano.feature.vod.voddetails.VodDetailsActivity;
import tv.cybedex.tucano.feature.vod.vodmovielist.adapters.MovieGridViewsAdapter;
import tv.clap.nc.R;

/**
 * The assets recommended for the asset in the extra "tv.clap.nc.EXTRA_ASSET_ID", in a poster
 * grid opened from VOD details.
 */
public class RecommendationsListActivity extends AppCompatActivity {

    public static final String EXTRA_ASSET_ID = "tv.clap.nc.EXTRA_ASSET_ID";

    /** Set by the app injector before onCreate. */
    @Inject
    public RecommendationsViewModelFactory viewModelFactory;

    public RecommendationsBinding2 binding;
    public RecommendationsBinding listBinding;
    public RecommendationsViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recommendations);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.recommendations);
        }
        // The list layout is inflated into the screen layout's container and attached there.
        listBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_recommendations, binding.container, true);
        // The adapter starts empty; the items observer below fills it.
        MovieGridViewsAdapter adapter = new MovieGridViewsAdapter(this, new ArrayList(), null);
        // The column count comes from a resource, so it can differ by screen configuration.
        listBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, getResources().getInteger(R.integer.movie_list_column_account)));
        listBinding.recyclerView.setAdapter(adapter);

        // The view model is scoped to this activity and survives configuration changes, but load
        // below still runs on every onCreate.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(RecommendationsViewModel.class);
        viewModel.items.observe(this, items -> {
            adapter.setItems(items);
            // The empty-state view shows only when the list has no items.
            listBinding.contentBinding.getRoot().setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        });
        viewModel.openDetails.observe(this, detail -> VodDetailsActivity.Companion.start(this, detail));
        // Without the extra, the id passed to load is -1.
        viewModel.load(getIntent().getLongExtra(EXTRA_ASSET_ID, -1L));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes this screen and returns to whatever started it.
        finish();
        return true;
    }
}
