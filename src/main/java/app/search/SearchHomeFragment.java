/*
 * The search results screen. It shares the activity-scoped SearchViewModel and turns its LiveData
 * streams into view changes. Loading clears old results, errors show the no-result panel, and each
 * SearchResult is split into up to four sections by SearchSectionBuilder. SearchResultsAdapter
 * then renders those sections into the content layout. When a section is rendered, its type goes
 * back to the view model as the selected section. configProvider must be injected before a result
 * arrives, because every section builder reads it.
 */
package app.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.DimensionUtils;
import app.ListUtils;
import app.TextUtils2;
import app.ViewUtils2;
import app.helpers.ConfigManager;

import app.databinding.AbstractSearchHomeBinding;

import base.BaseFragment;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;

import search.SearchState;
import search.SearchViewModel;

import tv.cybedex.tucano.common.model.isp.ISPHelper;
import tv.cybedex.tucano.common.model.user.User;
import tv.cybedex.tucano.common.restservice.pojo.search.SearchResult;
import tv.clap.nc.R;

public class SearchHomeFragment extends BaseFragment<SearchViewModel, SearchState> implements SearchSectionListener{

    /**
     * Set from outside by SearchHomeInjector, not in this class.
     */
    public ConfigManager configProvider;

    public AbstractSearchHomeBinding binding;
    /**
     * Created with the fragment and reused on every search, so each bind replaces the previous
     * views.
     */
    public SearchResultsAdapter resultsAdapter = new SearchResultsAdapter();
    public ImageView noResultImage;

    public SearchHomeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment SearchHomeFragment.
     */
    public static Fragment newInstance() {
        return new SearchHomeFragment();
    }

    @Override
    public void onSectionRendered(SearchSection searchSection) {
        SearchSectionType type = searchSection.getType();
        // Sends the numeric section type code, for example 4 for on now, not the section object.
        viewModel.selectSection(type.getType());
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, ViewGroup container) {
        binding = (AbstractSearchHomeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_search_home, container, false);
        // Kept as its own reference so showNoResultImage can swap the drawable when the user
        // changes.
        noResultImage = binding.searchHomeContent.logoImage;
        return binding.getRoot();
    }

    @Override
    public void initViewModel() {
        // Scoped to the activity, so this fragment and the activity share one view model and its
        // query.
        viewModel = new ViewModelProvider(getActivity()).get(getViewModelClass());
    }

    @Override
    public Class<SearchViewModel> getViewModelClass() {
        return SearchViewModel.class;
    }

    @Override
    public SearchState getPresenter() {
        return null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        String query = viewModel.getQuery().getValue();
        // The query is saved only when TextUtils2.EmptyChecker.isValid accepts it, so an empty
        // search leaves no key in the bundle.
        if (TextUtils2.EmptyChecker.isValid(query)) {
            outState.putString("BUNDLE_QUERY", query);
        }
        super.onSaveInstanceState(outState);
    }

    private void onLoadingChanged(Boolean isLoading) {
        // Only the start of loading changes the view; the end of loading is handled by the result,
        // error and empty observers.
        if (!isLoading) {
            return;
        }
        ViewUtils2.hide(binding.searchHomeContent.getRoot());
        // Clears only the child views; the adapter's items list keeps the previous sections until
        // the next bind.
        resultsAdapter.clear(binding.contentLayout);
        ViewUtils2.show(binding.contentLayout);
    }

    public final void onSearchResult(SearchResult result) {
        bindResults(result, (SearchItemListener) viewModel);
    }

    /**
     * The error code is not read, so every error code leads to the same empty state.
     */
    private void onErrorCode(int errorCode) {
        ViewUtils2.show(binding.searchHomeContent.getRoot());
        resultsAdapter.clear(binding.contentLayout);
        ViewUtils2.makeInvisible(binding.scrollView);
    }

    private void onEmptyChanged(boolean isEmpty) {
        if (isEmpty) {
            ViewUtils2.hide(binding.searchHomeContent.getRoot());
            ViewUtils2.show(binding.scrollView);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.setModel(viewModel);
        binding.searchHomeContent.messageText.setText(getString(R.string.no_result_for_this_search));

        // These observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and are added again on recreation.
        viewModel.getEmpty().observe(getViewLifecycleOwner(), this::onEmptyChanged);
        viewModel.getSearchResult().observe(getViewLifecycleOwner(), this::onSearchResult);
        viewModel.getLoading().observe(getViewLifecycleOwner(), this::onLoadingChanged);
        viewModel.getErrorCode().observe(getViewLifecycleOwner(), this::onErrorCode);
        viewModel.getUser().observe(getViewLifecycleOwner(), this::showNoResultImage);
    }

    public final void bindResults(SearchResult searchResult, SearchItemListener listener) {
        // The no-result panel is shown only when all five asset lists are null or empty. Binding
        // still goes on and then clears the container.
        if (ListUtils.isNullOrEmpty(searchResult.getCatchUpAssets())
                && ListUtils.isNullOrEmpty(searchResult.getEPGAssets())
                && ListUtils.isNullOrEmpty(searchResult.getNVPRAssets())
                && ListUtils.isNullOrEmpty(searchResult.getVODAssets())
                && ListUtils.isNullOrEmpty(searchResult.getOnNowAssets())) {
            ViewUtils2.show(binding.searchHomeContent.getRoot());
            ViewUtils2.hide(binding.scrollView);
        }

        List<SearchSection> sections = new ArrayList<>();

        // The same 329 dp width is passed to the on-now and program-guide items. The catch-up
        // builder works out its own copy of it.
        int screenContentWidth = DimensionUtils.dpToPx(329);
        int posterHeight = (int) getResources().getDimension(R.dimen.item_vod_cw_vod_content_height);

        // May be null if the user LiveData has not emitted yet; the placeholder helpers receive it
        // as is.
        User user = viewModel.getUser().getValue();

        // ON NOW SECTION
        SearchSection onNowSection = SearchSectionBuilder.createOnNowSection(configProvider, user, searchResult.getOnNowAssets(), listener, viewModel.getRelatedItems(), screenContentWidth, posterHeight);
        if (onNowSection != null) {
            sections.add(onNowSection);
        }

        // ON DEMAND SECTION
        SearchSection onDemandSection = SearchSectionBuilder.createOnDemandSection(configProvider, user, searchResult.getVODAssets(), listener);
        if (onDemandSection != null) {
            sections.add(onDemandSection);
        }

        // CATCH UP SECTION
        SearchSection catchUpSection = SearchSectionBuilder.createCatchUpSection(configProvider, user, searchResult.getCatchUpAssets(), listener);
        if (catchUpSection != null) {
            sections.add(catchUpSection);
        }

        // PROGRAM GUIDE SECTION
        SearchSection programGuideSection = SearchSectionBuilder.createProgramGuideSection(configProvider, user, searchResult.getEPGAssets(), listener, viewModel.getRelatedItems(), screenContentWidth, posterHeight);
        if (programGuideSection != null) {
            sections.add(programGuideSection);
        }

        // Sends this fragment as the section listener, so onSectionRendered receives each rendered
        // section.
        resultsAdapter.bind(sections, binding.contentLayout, this);
    }

    private void showNoResultImage(User user) {
        // The image is picked per user by ISPHelper, so each emission of the user LiveData redraws
        // it.
        noResultImage.setImageDrawable(ContextCompat.getDrawable(noResultImage.getContext(), ISPHelper.Companion.getNoResultImageView(user)));
    }
}
