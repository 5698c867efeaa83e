/*
 * Shows one catalog's contents. loadItems fetches an asset container by id and publishes entries
 * for its assets followed by its series categories. Clicks on entries become navigation events or
 * catchup requests, and the constructor loads cached partners into user.
 */
package app.vod.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.account.UserRepository;
import app.account.VodContentRepository;

import adapter.BaseAssetAdapter;

import app.SessionPrefs;

import catchup.AssetType;
import catchup.CatchupRequest;

import livedata.ObservableList;

import entries.CatchupEntry;

import java.util.ArrayList;
import java.util.List;

import player.model.ItemDetail;

import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.common.model.user.User;
import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory;
import tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer;

import base.BaseViewModel;

public class SimpleMovieListViewModel extends BaseViewModel {

    /**
     * Stays -1 until setCatalogId is called; it is only used in the navigation details built on
     * clicks, while loadItems takes its id separately.
     */
    public long catalogId = -1L;

    public UserRepository userRepository;
    public VodContentRepository contentRepository;
    public MutableLiveData<List<CatchupEntry>> items = new MutableLiveData<>();
    public MutableLiveData<ItemDetail> navigationEvent = new MutableLiveData<>();
    public MutableLiveData<CatchupRequest> catchupEvent = new MutableLiveData<>();
    public ObservableList<Boolean> subscriptionPrompt = new ObservableList<>();
    public MutableLiveData<User> user = new MutableLiveData<>();

    public BaseAssetAdapter.MovieItemListener itemListener = new BaseAssetAdapter.MovieItemListener() {

        @Override
        public void onPlayClicked(CatchupEntry entry) {
            // A suspended session gets the subscription prompt instead of a catchup event.
            if (SessionPrefs.getInstance(getContext()).isSuspended()) {
                subscriptionPrompt.setValue(true);
            } else {
                catchupEvent.setValue(new CatchupRequest(
                                AssetType.VOD_CATCHUP,
                                entry.getAsset().getPackageIds()
                        )
                );
            }
        }

        @Override
        public void onItemClicked(CatchupEntry entry) {
            // Asset entries navigate with the asset id, -1 and catalogId. Category entries pass
            // the category id twice plus its title, use the synopsis as label, and use the first
            // getAdFlies element as session token when the list is non-empty.
            if (entry.getAsset() != null) {
                navigationEvent.setValue(
                        new ItemDetail(entry.getAsset().getAssetId(), -1L, catalogId)
                );
            } else if (entry.getCategory() != null) {
                BasicCategory category = entry.getCategory();
                ItemDetail detail = new ItemDetail(catalogId, category.getId(), category.getId(), category.getTitle());
                detail.setLabel(category.getSynopsis());
                if (category.getAdFlies() != null
                        && category.getAdFlies().size() > 0) {
                    detail.setSessionToken(category.getAdFlies().get(0));
                }
                navigationEvent.setValue(detail);
            }
        }
    };

    public SimpleMovieListViewModel(
            UserRepository userRepository,
            VodContentRepository contentRepository) {
        super();
        this.userRepository = userRepository;
        this.contentRepository = contentRepository;
        catalogId = -1L;
        initialize();

        // Errors are ignored, so user stays unset when the fetch fails.
        disposables.add(
                userRepository.fetchCachedPartners()
                        .subscribe(this::onUserLoaded, error -> { })
        );
    }

    private void onUserLoaded(User user) {
        this.user.setValue(user);
    }

    /**
     * Returns the same object as user, typed as read-only LiveData.
     */
    public LiveData getUser() {
        return user;
    }

    public void loadItems(long id) {
        // Both the success path and the error path set loading back to false.
        loadingState.setValue(true);
        disposables.add(
                contentRepository.loadAssetContainer(id)
                        .subscribe(
                                container -> onItemsLoaded((AssetContainer) container),
                                error -> onItemsError((Throwable) error)
                        )
        );
    }

    public final void onItemsLoaded(AssetContainer assetContainer) {
        loadingState.setValue(false);
        publishItems(assetContainer);
    }

    private void publishItems(AssetContainer container) {
        // A null container or asset list publishes nothing, and the previous items remain.
        if (container == null || container.getAssetItemRealmList() == null) return;
        ArrayList<CatchupEntry> children = new ArrayList<>();
        for (AssetItem item : container.getAssetItemRealmList()) {
            children.add(new CatchupEntry(item, itemListener));
        }
        // Series categories are appended after all asset entries.
        for (BasicCategory item : container.getSerieItemRealmList()) {
            children.add(new CatchupEntry(item, itemListener));
        }
        items.setValue(children);
    }

    public final void onItemsError(Throwable error) {
        // A failure only ends loading; the published items are unchanged.
        loadingState.setValue(false);
    }

    /**
     * Affects only navigation details built by clicks after this call.
     */
    public void setCatalogId(long catalogId) {
        this.catalogId = catalogId;
    }
}
