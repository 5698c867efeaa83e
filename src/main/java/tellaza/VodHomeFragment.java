/*
 * Builds the VOD home screen: a pager of main items and a vertical stack of category rails, both
 * filled from LiveData on the VodViewModel. onViewCreated wires every observer and then asks the
 * view model to load, and each navigation signal from the view model opens another activity. The
 * main items live in one list shared by reference with the pager adapter, and the rails list is
 * kept so a category click can be matched back to its rail. The active profile comes from an
 * activity-scoped ProfileViewModel and is pushed into the VodViewModel whenever it changes.
 */
package tellaza;

import javax.inject.Inject;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.databinding.FragmentVodBinding;
import app.helpers.ToolbarHelper;
import base.BaseFragment;
import navigation.NavigationItem;
import player.model.DetailsRequestFactory;
import player.model.ItemDetail;
import profile.ProfileViewModel;
import tv.clap.nc.R;
import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory;
import tv.cybedex.tucano.feature.continuewatching.ContinueWatchingActivity;
import tv.cybedex.tucano.feature.vod.dorbero.main.VodMainContentItem;
import tv.cybedex.tucano.feature.vod.dorbero.secondary.SecondaryCategoryPresenter;
import tv.cybedex.tucano.feature.vod.dorbero.secondary.VodSecondaryView;
import tv.cybedex.tucano.feature.vod.vodcategorylist.CategoryListActivity;
import tv.cybedex.tucano.feature.vod.voddetails.VodDetailsActivity;
import tv.cybedex.tucano.feature.vod.vodmovielist.MovieListActivity;
import tv.cybedex.tucano.feature.vod.vodmovielist.SimpleMovieListActivity;
import vodplayer.BaseVodPlayerActivity;

/**
 * The VOD catalogue front page: the main rail of large tiles, then a rail per menu category with
 * the continue-watching rail among them (proxy/menuOrder, activeAssets and the category lists).
 */
public class VodHomeFragment extends BaseFragment<VodViewModel, DorbeRoViewModelFactory> {

    /** Set by the app injector before the view model is created. */
    @Inject
    public DorbeRoViewModelFactory viewModelFactory;

    /**
     * Assigned in createView; every use in onViewCreated, showRails and the observers assumes
     * createView has already run.
     */
    public FragmentVodBinding binding;
    /**
     * The same list instance the MainPagerAdapter reads, so the observer must change it in place
     * rather than replace it.
     */
    public final List<VodMainContentItem> mainItems = new ArrayList<>();
    /**
     * The rails last shown, read only by showSubCategories to tell a rail's own category from a
     * sub-category.
     */
    private final List<SecondaryCategoryPresenter> rails = new ArrayList<>();

    public static VodHomeFragment newInstance() {
        return new VodHomeFragment();
    }

    @Override
    public DorbeRoViewModelFactory provideViewModelFactory() {
        return viewModelFactory;
    }

    @Override
    public Class getViewModelClass() {
        return VodViewModel.class;
    }

    @Override
    public NavigationItem getModuleType() {
        return NavigationItem.VOD;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.navigation_on_demand);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vod, container, false);
        // The sections' toolbar: the drawer button, this page's title and the main menu's search.
        ToolbarHelper.setupToolbar((AppCompatActivity) requireActivity(), binding.toolbar, true);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter starts on the still empty mainItems and shows pages once the mainContent
        // observer fills that list.
        binding.viewPager.setAdapter(new MainPagerAdapter(mainItems));
        // Scoped to the activity, so this fragment and anything else in the same activity share
        // one ProfileViewModel.
        ProfileViewModel profiles = new ViewModelProvider(requireActivity()).get(ProfileViewModel.class);
        profiles.getActiveProfile().observe(getViewLifecycleOwner(), viewModel::setProfile);

        viewModel.mainContent.observe(getViewLifecycleOwner(), items -> {
            // Cleared before adding so a new emission replaces the pages; a null emission leaves
            // the pager empty.
            mainItems.clear();
            if (items != null) {
                mainItems.addAll((List<VodMainContentItem>) items);
            }
            // Since getItemPosition returns POSITION_NONE, this destroys and rebuilds every page,
            // not only the changed ones.
            binding.viewPager.getAdapter().notifyDataSetChanged();
        });
        viewModel.secondaryRails.observe(getViewLifecycleOwner(), rails -> showRails((List<SecondaryCategoryPresenter>) rails));
        viewModel.openDetails.observe(getViewLifecycleOwner(), detail ->
                VodDetailsActivity.Companion.start(requireActivity(), (ItemDetail) detail));
        viewModel.showSubCategories.observe(getViewLifecycleOwner(), category -> showSubCategories((BasicCategory) category));
        viewModel.showCategoryAssets.observe(getViewLifecycleOwner(), category ->
                SimpleMovieListActivity.start(requireActivity(), ((BasicCategory) category).getId(), ((BasicCategory) category).getName()));
        viewModel.openContinueWatching.observe(getViewLifecycleOwner(), open ->
                startActivity(new android.content.Intent(requireActivity(), ContinueWatchingActivity.class)));
        viewModel.playAsset.observe(getViewLifecycleOwner(), asset ->
                BaseVodPlayerActivity.start(requireActivity(), DetailsRequestFactory.fromAsset((AssetItem) asset)));
        // Closes the loop with the observer above: a fresh fetch updates getActiveProfile, which
        // then calls setProfile on the view model.
        viewModel.profileRequired.observe(getViewLifecycleOwner(), required -> profiles.fetchActiveProfile());

        // Runs on each view creation, so coming back to this fragment with a new view loads the
        // home content again.
        viewModel.loadHomeContent(false);
    }

    /**
     * A rail's own category (its "see all") opens the movie list, a tab per sub-category; a
     * sub-category's tile opens its category page.
     */
    private void showSubCategories(BasicCategory category) {
        for (SecondaryCategoryPresenter rail : rails) {
            // Compares by reference, so only the exact BasicCategory instance a rail holds takes
            // this branch; an equal but separate object goes to CategoryListActivity.
            if (rail.getBasicCategory() == category) {
                MovieListActivity.start(requireActivity(), rail.getCategory().getIdCatalog());
                return;
            }
        }
        CategoryListActivity.start(requireActivity(), category.getId(), category.getName());
    }

    private void showRails(List<SecondaryCategoryPresenter> rails) {
        // Removes the old rail views and clears the saved rails first, so a repeated emission
        // replaces rails instead of stacking them, and null just empties the screen.
        binding.linearLayout.removeAllViews();
        this.rails.clear();
        if (rails == null) {
            return;
        }
        this.rails.addAll(rails);
        for (SecondaryCategoryPresenter rail : rails) {
            binding.linearLayout.addView(new VodSecondaryView(requireContext())
                    .setItems(rail.getItems())
                    .setCategory(rail));
        }
    }

    /** The main rail, one large tile a page (also the category page's). */
    public static class MainPagerAdapter extends PagerAdapter {
        /**
         * Holds the fragment's own list, not a copy, so after notifyDataSetChanged the adapter
         * sees the latest items.
         */
        private final List<VodMainContentItem> mainItems;

        public MainPagerAdapter(List<VodMainContentItem> mainItems) {
            this.mainItems = mainItems;
        }

        @Override
        public int getCount() {
            return mainItems.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key, so identity of view and key
            // is the whole test.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            VodMainContentItem item = mainItems.get(position);
            // Both the layout and the view holder come from the item, so each item type decides
            // how its page looks.
            View page = LayoutInflater.from(container.getContext()).inflate(item.getLayoutRes(), container, false);
            item.getViewHolder(page).bindView(item, new ArrayList<>());
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Marks every page as gone, so a data change rebuilds all pages and no stale view
            // survives a new item list.
            return POSITION_NONE;
        }
    }
}
