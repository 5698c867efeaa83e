package app.vod.viewmodel;

import androidx.lifecycle.u_2;
import androidx.lifecycle.x_2;

import app.account.UserRepository;
import app.account.VodContentRepository;

import adapter.BaseAssetAdapter;

import app.SessionPrefs;

import catchup.AssetType;
import catchup.CatchupRequest;

import livedata.ObservableList;

import item.CatchupEntry;

import java.util.ArrayList;
import java.util.List;

import player.model.ItemDetail;

import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.common.model.user.User;
import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory;
import tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer;

import viewmodel.BaseViewModel;

/**
 * Shows the assets and series of one catalog. catalogId stays -1 until setCatalogId is called.
 */
public class SimpleMovieListViewModel extends BaseViewModel {

    public long catalogId = -1L;

    public UserRepository userRepository;
    public VodContentRepository contentRepository;
    public x_2<List<CatchupEntry>> items = new x_2<>();
    public x_2<ItemDetail> navigationEvent = new x_2<>();
    public x_2<CatchupRequest> catchupEvent = new x_2<>();
    public ObservableList<Boolean> subscriptionPrompt = new ObservableList<>();
    public x_2<User> user = new x_2<>();

    public BaseAssetAdapter.MovieItemListener itemListener = new BaseAssetAdapter.MovieItemListener() {

        @Override
        public void onPlayClicked(CatchupEntry entry) {
            // A suspended session gets the subscription prompt instead of a playback request.
            if (SessionPrefs.getInstance(getContext()).isSuspended()) {
                subscriptionPrompt.o(true);
            } else {
                catchupEvent.o(new CatchupRequest(
                                AssetType.VOD_CATCHUP,
                                entry.getAsset().getPackageIds()
                        )
                );
            }
        }

        @Override
        public void onItemClicked(CatchupEntry entry) {
            // An entry with an asset opens the asset, and one with only a category opens that
            // category. An entry with neither is ignored.
            if (entry.getAsset() != null) {
                navigationEvent.o(
                        new ItemDetail(entry.getAsset().getAssetId(), -1L, catalogId)
                );
            } else if (entry.getCategory() != null) {
                BasicCategory category = entry.getCategory();
                ItemDetail detail = new ItemDetail(catalogId, category.getId(), category.getId(), category.getTitle());
                detail.setLabel(category.getSynopsis());
                // Only the first AdFlies entry is used, and only when the list is non-empty.
                if (category.getAdFlies() != null
                        && category.getAdFlies().size() > 0) {
                    detail.setSessionToken(category.getAdFlies().get(0));
                }
                navigationEvent.o(detail);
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

        // The cached user is requested once, at construction, and handed to onUserLoaded.
        rxUtils.a(
                userRepository.fetchCachedPartners()
                        .G(this::onUserLoaded)
        );
    }

    private void onUserLoaded(User user) {
        this.user.o(user);
    }

    public u_2 getUser() {
        return user;
    }

    public void loadItems(long id) {
        // Loading stays set until onItemsLoaded or onItemsError clears it.
        loadingState.o(true);
        rxUtils.a(
                contentRepository.loadAssetContainer(id)
                        .t(
                                this::onItemsLoaded,
                                this::onItemsError
                        )
        );
    }

    public final void onItemsLoaded(AssetContainer assetContainer) {
        loadingState.o(false);
        publishItems(assetContainer);
    }

    private void publishItems(AssetContainer container) {
        // Nothing is published for a null container or asset list. Assets are listed first, then
        // series.
        if (container == null || container.getAssetItemRealmList() == null) return;
        ArrayList<CatchupEntry> children = new ArrayList<>();
        for (AssetItem item : container.getAssetItemRealmList()) {
            children.add(new CatchupEntry(item, itemListener));
        }
        for (BasicCategory item : container.getSerieItemRealmList()) {
            children.add(new CatchupEntry(item, itemListener));
        }
        items.o(children);
    }

    /**
     * An error only clears loading, and the items already shown stay.
     */
    public final void onItemsError(Throwable error) {
        loadingState.o(false);
    }

    public void setCatalogId(long catalogId) {
        this.catalogId = catalogId;
    }
}
