/*
 * Backs a category-browsing movie list. loadCategory subscribes to a category's details and to the
 * user state. The first non-empty details build selection items, publish them and select the first
 * one. Selecting a category requests its catalog once, tracked by requestedCatalogIds and
 * loadingCatalogId, then publishes entries from the cached container whose catalog id matches the
 * selection. Play and item clicks from entries become a subscription prompt, a catchup request or
 * an open-asset event.
 */
package app.vod.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.account.UserRepository;
import app.account.VodContentRepository;

import adapter.BaseAssetAdapter;

import app.SessionPrefs;

import catchup.AssetType;
import catchup.CatchupRequest;

import livedata.ObservableList;

import entries.CatchupEntry;
import item.SelectionItem;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import player.model.ItemDetail;

import io.reactivex.disposables.CompositeDisposable;

import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory;
import tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory;
import tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer;
import tv.cybedex.tucano.feature.vod.vodmovielist.adapters.SingleSelectionAdapter;

import base.BaseViewModel;

public class MovieListViewModel extends BaseViewModel {

    public UserRepository userRepository;
    public VodContentRepository contentRepository;
    public MutableLiveData<List<SelectionItem>> categories = new MutableLiveData<>();
    public MutableLiveData<List<CatchupEntry>> assets = new MutableLiveData<>();
    public MutableLiveData<String> title = new MutableLiveData<>();
    public ObservableList<ItemDetail> detailEvent = new ObservableList<>();
    public ObservableList<ItemDetail> openAssetEvent = new ObservableList<>();
    public ObservableList<Boolean> hasSubCategories = new ObservableList<>();
    public MutableLiveData<CatchupRequest> catchupRequest = new MutableLiveData<>();
    public ObservableList<Boolean> showSubscriptionPrompt = new ObservableList<>();
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Null until the first selection; findMatchingContainer and onItemClicked read its catalog id.
     */
    public SelectionItem selectedCategory;
    /**
     * Replaced by each findMatchingContainer call, so it holds the list from the most recent
     * user-state emission.
     */
    public List<AssetContainer> containers = new ArrayList<>();
    public List<Long> requestedCatalogIds = new ArrayList<>();
    /**
     * Catalog id whose load is still in flight, or null; it is cleared on success.
     */
    private Long loadingCatalogId;

    public ObservableList<Boolean> loading = new ObservableList<>();

    public BaseAssetAdapter.MovieItemListener itemListener = new BaseAssetAdapter.MovieItemListener() {

        @Override
        public void onPlayClicked(CatchupEntry entry) {
            // A suspended session gets the subscription prompt instead of a catchup request.
            if (SessionPrefs.getInstance(getContext()).isSuspended()) {
                showSubscriptionPrompt.setValue(true);
            } else {
                catchupRequest.setValue(new CatchupRequest(AssetType.VOD_CATCHUP, entry.getAsset().getPackageIds()));
            }
        }

        @Override
        public void onItemClicked(CatchupEntry entry) {
            openAssetEvent.setValue(
                    new ItemDetail(entry.getAsset().getAssetId(), selectedCategory.getCategory().getIdCatalog())
            );
        }
    };

    /**
     * Adapter selections are routed to selectCategory.
     */
    public SingleSelectionAdapter.OnItemSelectedListener selectionListener = this::selectCategory;

    public MovieListViewModel(
            UserRepository userRepository,
            VodContentRepository contentRepository
    ) {
        super();
        this.userRepository = userRepository;
        this.contentRepository = contentRepository;
        initialize();
    }

    public void loadCategory(long categoryId) {

        // A fresh list lets every catalog be requested again for the new category.
        requestedCatalogIds = new ArrayList<>();

        // The base's composite: selectCategory clears only this class's own one.
        compositeDisposable.add(contentRepository.observeAssetDetails(categoryId)
                .subscribe(
                        category -> onMainCategoryLoaded((MainCategory) category),
                        error -> Logger.log((Throwable) error)
                )
        );

        // Each user-state emission is reduced to the container matching the current selection and
        // published; findMatchingContainer also caches the whole list.
        compositeDisposable.add(
                contentRepository.getUserState()
                        .map(list -> findMatchingContainer((List<AssetContainer>) list))
                        .subscribe(container -> publishAssets((AssetContainer) container),
                                error -> Logger.logError((Throwable) error)
                        )
        );
    }

    public final void onMainCategoryLoaded(MainCategory category) {
        // Items are built only while no non-empty list has been published, so later detail
        // emissions do not rebuild them.
        if (category != null
                && (categories.getValue() == null || categories.getValue().size() == 0)) {

            List<SelectionItem> items = new ArrayList<>();

            // One selection item per second-level category; with none, fillSubCategories receives
            // the list instead.
            if (!category.getSecondCategoryList().isEmpty()) {
                for (BasicCategory basic : category.getSecondCategoryList()) {
                    items.add(new SelectionItem(basic, selectionListener));
                }
                hasSubCategories.setValue(true);
            } else {
                fillSubCategories(items, category);
                hasSubCategories.setValue(false);
            }

            categories.setValue(items);
            // Selecting the first item triggers its catalog request and asset publishing before
            // the title is set.
            selectFirstCategory(items);
            title.setValue(category.getBasicCategory().getName());
        }
    }

    public final void fillSubCategories(List<SelectionItem> items, MainCategory category) {

    }

    public final void selectFirstCategory(List<SelectionItem> items) {
        if (items.size() > 0) {
            selectCategory(items.get(0));
        }
    }

    public void reset() {
        super.resetState();
        disposables.clear();
        disposables = new CompositeDisposable();
    }

    public void selectCategory(SelectionItem selectionItem) {
        // An identity check: reselecting the same item object does nothing.
        if (selectedCategory == selectionItem) {
            return;
        }

        selectedCategory = selectionItem;

        // Abandoning an in-flight load drops its id so reselecting it requests again. Example:
        // select id 5, then id 7 before 5 finishes; 5 is removed, and reselecting it loads it
        // anew.
        if (loadingCatalogId != null) {
            requestedCatalogIds.remove(loadingCatalogId);
            loadingCatalogId = null;
        }
        disposables.clear();
        disposables = new CompositeDisposable();

        Long catalogId = selectionItem.getCategory().getIdCatalog();

        // Each catalog id is requested at most once until it fails, is dropped while loading, or
        // loadCategory clears the list.
        if (!requestedCatalogIds.contains(catalogId)) {
            requestedCatalogIds.add(catalogId);
            loadingCatalogId = catalogId;
            loadingState.setValue(true);
            disposables.add(
                    contentRepository.loadAssetContainer(catalogId)
                            .subscribe(
                                    container -> onCatalogLoaded((AssetContainer) container),
                                    (error) -> onCatalogError(catalogId, (Throwable) error)
                            )
            );
        }

        // Entries come from the cached container list; onCatalogLoaded only ends the loading
        // state.
        publishAssets(findMatchingContainer(containers));
    }

    public final void onCatalogLoaded(AssetContainer container) {
        loadingCatalogId = null;
        loadingState.setValue(false);
    }

    /**
     * Removing the id lets a later selection of the same catalog retry the request.
     */
    public final void onCatalogError(Long catalogId, Throwable error) {
        loadingState.setValue(false);
        errorHandler.handle(error);
        requestedCatalogIds.remove(catalogId);
    }

    /**
     * Returns a new empty AssetContainer when no cached container matches the selected catalog id.
     */
    public final AssetContainer findMatchingContainer(List<AssetContainer> containerList) {
        containers = containerList;

        for (AssetContainer container : containers) {
            if (container.getIdCatalog() == selectedCategory.getCategory().getIdCatalog()) {
                return container;
            }
        }

        return new AssetContainer();
    }

    /**
     * A null container or asset list publishes nothing and leaves the previous entries. Each item
     * gets its seek time from the repository before it is wrapped.
     */
    private void publishAssets(AssetContainer container) {
        if (container != null
                && container.getAssetItemRealmList() != null) {
            List<CatchupEntry> entries = new ArrayList<>();
            for (AssetItem item : container.getAssetItemRealmList()) {
                int seek = contentRepository.getSeekTime(item.getAssetId());
                item.setSeekTime(seek);
                CatchupEntry entry = new CatchupEntry(item, itemListener);
                entries.add(entry);
            }
            assets.setValue(entries);
        }
    }

    @Override
    public void onCleared() {
        // Cancels this class's subscriptions before the base clean-up runs.
        disposables.clear();
        disposables = new CompositeDisposable();
        super.onCleared();
    }
}
