/*
 * Shows one VOD category, taking its id and title from the launching intent. The view model loads
 * the category, and observers turn its results into the screen. Main items feed a pager that reads
 * a list owned by this activity, secondary presenters become rails, and each navigation event
 * starts another screen. The injected fields must be set before onCreate, which builds the model
 * from the factory.
 */
package tv.cybedex.tucano.feature.vod.vodcategorylist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import app.databinding.MainCategoryBinding;
import app.helpers.ConfigManager;
import com.telvanex.voplayer.MediaCodecSurfaceView;
import dorbero.DorbeRoViewModel;
import player.model.ItemDetail;
import profile.ProfileViewModelFactory;
import tellaza.DorbeRoViewModelFactory;
import tellaza.VodHomeFragment;
import tv.cybedex.tucano.feature.subscription.OffersActivity;
import tv.cybedex.tucano.feature.vod.dorbero.main.VodMainContentItem;
import tv.cybedex.tucano.feature.vod.dorbero.secondary.SecondaryCategoryPresenter;
import tv.cybedex.tucano.feature.vod.dorbero.secondary.VodSecondaryView;
import tv.cybedex.tucano.feature.vod.voddetails.VodDetailsActivity;
import tv.cybedex.tucano.feature.vod.vodmovielist.SimpleMovieListActivity;
import tv.clap.nc.R;
import vodplayer.BaseVodPlayerActivity;

/**
 * One VOD category (proxy/listContent): its assets on top, then a rail per series or
 * sub-category. A tile opens VOD details, a rail's "see all" its own list.
 */
public class CategoryListActivity extends AppCompatActivity {

    public static final String EXTRA_CATEGORY_ID = "EXTRA_CATEGORY_ID";
    public static final String EXTRA_TITLE = "EXTRA_TITLE";

    /** Set by CategoryListActivityInjector. */
    public ConfigManager configManager;
    public ProfileViewModelFactory profileViewModelFactory;
    public MediaCodecSurfaceView surfaceView;
    public DorbeRoViewModelFactory dorbeRoViewModelFactory;

    public MainCategoryBinding binding;
    public DorbeRoViewModel viewModel;
    public final List<VodMainContentItem> mainItems = new ArrayList<>();

    /**
     * A context that is not an activity has no task to join, so starting from it needs
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public static void start(Context context, long categoryId, String title) {
        Intent intent = new Intent(context, CategoryListActivity.class);
        intent.putExtra(EXTRA_CATEGORY_ID, categoryId);
        intent.putExtra(EXTRA_TITLE, title);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_category_list);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        }
        // The model is scoped to this activity through ViewModelProvider, so it survives
        // configuration changes.
        viewModel = new ViewModelProvider(this, dorbeRoViewModelFactory).get(DorbeRoViewModel.class);
        // The adapter reads mainItems itself, which is why the observer below refills that same
        // list instead of replacing it.
        binding.viewPager.setAdapter(new VodHomeFragment.MainPagerAdapter(mainItems));

        viewModel.getMainItems().observe(this, items -> {
            mainItems.clear();
            mainItems.addAll(items);
            binding.viewPager.getAdapter().notifyDataSetChanged();
            // An empty list hides the pager entirely.
            binding.viewPager.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        });
        viewModel.getSecondaryItems().observe(this, this::showRails);
        // Only true shows the spinner; null counts as not loading.
        viewModel.getLoading().observe(this, loading ->
                binding.progressBar.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE));
        viewModel.getDetail().observe(this, detail -> VodDetailsActivity.Companion.start(this, detail));
        // A bare asset opens details by its id, with -1 as the second value.
        viewModel.getAssetItem().observe(this, asset ->
                VodDetailsActivity.Companion.start(this, new ItemDetail(asset.getAssetId(), -1L)));
        viewModel.getCategory().observe(this, category ->
                SimpleMovieListActivity.start(this, category.getId(), category.getName()));
        // A series category opens another instance of this screen, one level deeper.
        viewModel.getSerieCategory().observe(this, category ->
                CategoryListActivity.start(this, category.getId(), category.getName()));
        // The pair's second value is passed first to OffersActivity.
        viewModel.getCatchupItem().observe(this, request ->
                OffersActivity.Companion.start(this, request.getSecond(), request.getFirst()));
        viewModel.getPlayItem().observe(this, request ->
                BaseVodPlayerActivity.start(this, (player.model.DetailsRequestFactory) request));

        // A missing category id loads with -1.
        viewModel.loadAssets(getIntent().getLongExtra(EXTRA_CATEGORY_ID, -1L));
    }

    /**
     * Rebuilds the rails from scratch, one view per presenter in order, so a new list replaces the
     * old rails rather than adding to them.
     */
    private void showRails(List<SecondaryCategoryPresenter> presenters) {
        binding.headerLayout.removeAllViews();
        for (SecondaryCategoryPresenter presenter : presenters) {
            binding.headerLayout.addView(new VodSecondaryView(this)
                    .setItems(presenter.getItems())
                    .setCategory(presenter));
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes this screen instead of navigating to a parent.
        finish();
        return true;
    }
}
