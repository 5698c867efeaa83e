/*
 * Fragment that shows catch-up content for one catalog: a tab-linked view pager of asset pages
 * above a stack of secondary category rows. newInstance puts the catalog id in the arguments, and
 * onViewCreated subscribes to the DorbeRoViewModel's LiveData fields before asking it to load
 * categories for that id. Each emission drives one UI step: asset lists fill the pager, category
 * lists rebuild the rows, a timestamp loads a preview image, and selection values start detail,
 * list, player or offers screens.
 */
package app.catchup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.DimensionUtils;
import app.ListUtils;
import app.LocaleUtils;
import app.ViewUtils2;
import app.databinding.TabsBinding;
import app.catchup.viewmodel.DorbeRoViewModel;
import app.catchup.viewmodel.DorbeRoViewModelFactory;
import app.imageloader.ImageLoader;
import tv.cybedex.tucano.feature.vod.dorbero.secondary.SecondaryCategoryPresenter;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import base.BaseFragment;

import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory;
import tv.cybedex.tucano.feature.catchup.CatchupCategoryListActivity;
import tv.cybedex.tucano.feature.catchup.CatchupMovieListActivity;
import tv.cybedex.tucano.feature.subscription.OffersActivity;
import tv.cybedex.tucano.feature.vod.voddetails.VodDetailsActivity;
import tv.cybedex.tucano.feature.vod.dorbero.secondary.VodSecondaryView;
import tv.clap.nc.R;

import vodplayer.BaseVodPlayerActivity;

import catchup.CatchupRequest;

import media.image.ImageUriBuilder;

import player.model.DetailsRequestFactory;
import player.model.ItemDetail;

public class CatchupListSubcomponent extends BaseFragment<
        DorbeRoViewModel,
        DorbeRoViewModelFactory
> {

    public TabsBinding binding;
    public CatchupHomePagerAdapter pagerAdapter = null;
    /**
     * Injected through CatchupFragmentFieldSetter.setViewModel; it stays null, and so does
     * getViewModel's result, until that runs.
     */
    public DorbeRoViewModelFactory viewModel;

    /**
     * Needs binding already inflated, which is why createView calls it right after inflating.
     */
    public final void setupViewPager(View view) {
        pagerAdapter = new CatchupHomePagerAdapter(getActivity(), getChildFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager, true);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_catchup_home, container, false);
        View view = binding.getRoot();

        setupViewPager(view);

        return view;
    }

    @Override
    public Class<DorbeRoViewModel> getViewModelClass() { return DorbeRoViewModel.class; }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Observers are attached before loadCategories is called, so its results reach the
        // handlers below.
        super.onViewCreated(view, savedInstanceState);
        observeViewModel();

        Bundle args = getArguments();
        // Without arguments, for example when the fragment was not built by newInstance, no
        // categories are loaded and the view stays as inflated.
        if (args == null) return;

        // A missing key yields -1, which is passed to loadCategories unchanged.
        long catalogId = args
                .getLong("KEY_CATALOG_ID", -1L);
        ((DorbeRoViewModel) model).loadCategories(catalogId);
    }

    /**
     * Every observer is tied to getViewLifecycleOwner, so it stops receiving values when the
     * fragment's view is destroyed and is registered afresh with the next view.
     */
    private void observeViewModel() {
        ((DorbeRoViewModel) model).getLoading().observe(getViewLifecycleOwner(), this::handleLoading);
        ((DorbeRoViewModel) model).assetItems.observe(getViewLifecycleOwner(), this::updateVisibility);
        ((DorbeRoViewModel) model).categories.observe(getViewLifecycleOwner(), this::renderSecondary);
        ((DorbeRoViewModel) model).selectedTimestamp.observe(getViewLifecycleOwner(), this::openChannelPreview);
        ((DorbeRoViewModel) model).selectedItem.observe(getViewLifecycleOwner(), this::openVodDetails);
        ((DorbeRoViewModel) model).subCategoryItems.observe(getViewLifecycleOwner(), this::openCatchupList);
        ((DorbeRoViewModel) model).categoryDetail.observe(getViewLifecycleOwner(), this::openCategoryList);
        ((DorbeRoViewModel) model).favoriteState.observe(getViewLifecycleOwner(), this::openPlayer);
        ((DorbeRoViewModel) model).playbackRequest.observe(getViewLifecycleOwner(), this::openOffers);
        ((DorbeRoViewModel) model).catchupBlocked.observe(getViewLifecycleOwner(), this::handleSuspendedUserPopup);
    }

    private void handleLoading(boolean ignored) { }

    /**
     * Rebuilds the row container from scratch: it is emptied, an 8 dp spacer goes on top, then one
     * VodSecondaryView per presenter in list order. An empty list leaves only the spacer.
     */
    private void renderSecondary(List<SecondaryCategoryPresenter> items) {
        binding.tabContainer.removeAllViews();
        View viewSpacer = new View(getContext());
        viewSpacer.setLayoutParams(
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensionUtils.dpToPx(8)));
        binding.tabContainer.addView(viewSpacer);
        for (SecondaryCategoryPresenter categoryItem : items) {
            binding.tabContainer.addView(
                    new VodSecondaryView(getContext())
                            .setItems(categoryItem.getItems())
                            .setCategory(categoryItem));
        }
    }

    /**
     * Example: a null or empty list hides pager and tabs and leaves the adapter's previous items
     * in place; a list of three assets shows both and gives the pager three pages.
     */
    public final void updateVisibility(List assets) {
        boolean isEmpty = ListUtils.isNullOrEmpty(assets);
        ViewUtils2.setVisible(binding.viewPager, !isEmpty);
        ViewUtils2.setVisible(binding.tabLayout, !isEmpty);

        if (!isEmpty) {
            pagerAdapter.setItems(assets);
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The timestamp becomes the image id, and width and height come from the catchup_channel
     * dimension resources, truncated to int.
     */
    public final void openChannelPreview(long timestamp) {
        String selectedLanguage = LocaleUtils.getSelectedLanguage(getContext());
        // The cache key uses the same image type, timestamp and selected language as the URI, so
        // each timestamp and language pair gets its own cache entry.
        ImageLoader.loadDrawable(
                getActivity(),
                binding.imageView,
                new ImageUriBuilder()
                        .id(String.valueOf(timestamp))
                        .imageType("540")
                        .width((int) getResources().getDimension(R.dimen.catchup_channel_width))
                        .height((int) getResources().getDimension(R.dimen.catchup_channel_height))
                        .ratio(169)
                        .language(selectedLanguage)
                        .build(),
                ImageUriBuilder.Companion.cacheKey("540", timestamp, selectedLanguage),
                0,
                null,
                null
        );
    }

    public final void openPlayer(DetailsRequestFactory request) {
        BaseVodPlayerActivity.start(
                getActivity(),
                request
        );
    }

    private void openOffers(CatchupRequest request) {
        OffersActivity.Companion.start(
                getActivity(),
                request.getSecond(),
                request.getFirst()
        );
    }

    private void openVodDetails(ItemDetail item) {
        VodDetailsActivity.Companion.start(getActivity(), item);
    }

    /**
     * The timestamp is read from selectedTimestamp at click time; it is a boxed Long and is null
     * if no timestamp has been set yet.
     */
    private void openCatchupList(BasicCategory subCategory) {
        Long timestamp = ((DorbeRoViewModel) model).selectedTimestamp.getValue();
        CatchupMovieListActivity.start(
                getActivity(),
                timestamp,
                subCategory.getIdCatalog(),
                subCategory.getTitle()
        );
    }

    private void openCategoryList(BasicCategory subCategory) {
        CatchupCategoryListActivity.start(
                getActivity(),
                subCategory.getIdCatalog(),
                subCategory.getTitle()
        );
    }

    /**
     * The catalog id travels in the arguments Bundle, so it survives the system recreating the
     * fragment, and onViewCreated reads it back under the same key.
     */
    public static CatchupListSubcomponent newInstance(long catalogId) {
        CatchupListSubcomponent fragment = new CatchupListSubcomponent();
        Bundle args = new Bundle();
        args.putLong("KEY_CATALOG_ID", catalogId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public DorbeRoViewModelFactory getViewModel() {
        return viewModel;
    }
}
