/*
 * Loads a content list for a timestamp and turns its series categories into presenters, each
 * filled with catch-up items from its subcategories or else its assets. Presenters go to
 * categories and the raw assets to assetItems. User actions become observable events rather than
 * direct navigation: an item detail, a category routed by whether it has subcategories, a details
 * request, and either a playback request or a blocked flag. The timestamp from loadCategories is
 * reused when items are clicked, and the cached user supplies placeholder images.
 */
package app.catchup.viewmodel;

import app.AssetIds;
import app.ListUtils;
import app.SessionPrefs;
import app.account.LiveTvRepository;
import app.account.UserRepository;
import app.account.VodContentRepository;
import app.vod.catchup.CatchUpCategoryItem;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import livedata.ObservableList;

import base.BaseViewModel;

import content.ContentItem2;

import content.ContentEntry;

import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.common.model.isp.ISPHelper;
import tv.cybedex.tucano.common.model.user.User;
import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory;
import tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer;
import tv.cybedex.tucano.feature.catchup.view.CatchupSecondaryContentItem;
import tv.cybedex.tucano.feature.vod.dorbero.secondary.VodSecondaryContentItem;
import tv.cybedex.tucano.feature.vod.dorbero.secondary.SecondaryCategoryPresenter;

import catchup.AssetType;
import catchup.CatchupRequest;

import player.model.DetailsRequestFactory;
import player.model.ItemDetail;

public class DorbeRoViewModel extends BaseViewModel {

    public UserRepository userProvider;
    public VodContentRepository repository;

    /**
     * The asset list of the last loaded container, posted unchanged.
     */
    public ObservableList<List<AssetItem>> assetItems = new ObservableList<>();

    /**
     * Replaced as a whole on each load, after every presenter has been built.
     */
    public ObservableList<List<SecondaryCategoryPresenter>> categories = new ObservableList<>();

    public User user;

    public ObservableList<ItemDetail> selectedItem = new ObservableList<>();
    /**
     * Written by loadCategories and read by onItemClicked; it stays null until the first load.
     */
    public ObservableList<Long> selectedTimestamp = new ObservableList<>();

    /**
     * Receives categories with no real subcategories, while categoryDetail receives those that
     * have some.
     */
    public ObservableList<BasicCategory> subCategoryItems = new ObservableList<>();
    public ObservableList<BasicCategory> categoryDetail = new ObservableList<>();

    public ObservableList<DetailsRequestFactory> favoriteState = new ObservableList<>();
    public ObservableList<CatchupRequest> playbackRequest = new ObservableList<>();
    /**
     * This class only ever sets it to true, in place of a playback request.
     */
    public ObservableList<Boolean> catchupBlocked = new ObservableList<>();

    /**
     * liveRepository is accepted but not stored.
     */
    public DorbeRoViewModel(VodContentRepository repository, LiveTvRepository liveRepository, UserRepository userProvider){
        this.repository = repository;
        this.userProvider = userProvider;
        initialize();
        // Until this emits, user stays null and onContentLoaded passes null to the placeholder
        // lookup. Errors are ignored.
        disposables.add(userProvider.fetchCachedPartners().subscribe(this::onUserChanged, error -> { }));
    }

    public User getUser(){
        return user;
    }

    public CatchupSecondaryContentItem.ClickListener itemClickListener = item -> onItemClicked(item);
    public SecondaryCategoryPresenter.SecondaryCategoryListener secondaryListener = new SecondaryCategoryPresenter.SecondaryCategoryListener() {

        @Override
        public void onAssetSelected(ContentItem2 categoryItem, long id) {
        }

        @Override
        public void onItemSelected(VodSecondaryContentItem item, long id) {

        }

        @Override
        public void onCategorySelected(SecondaryCategoryPresenter presenter) {
            if (presenter.getBasicCategory() == null)
                return;

            ObservableList<BasicCategory> eventReceiver;
            // For example, a category with two real subcategories is routed to categoryDetail, and
            // one with none goes to subCategoryItems.
            if (!ListUtils.isNullOrEmpty(presenter.getBasicCategory().getRealSubCategories())) {
                eventReceiver = categoryDetail;
            } else {
                eventReceiver = subCategoryItems;
            }

            eventReceiver.setValue(presenter.getBasicCategory());
        }

        @Override
        public void onAssetRequested(ContentItem2 item, long id) {
            // The content item is cast to AssetItem, so any other content type throws
            // ClassCastException.
            favoriteState.setValue(DetailsRequestFactory.create((AssetItem) item.getContentItem()));
        }

        @Override
        public void onItemClicked(VodSecondaryContentItem item) {
            // The suspension state is read from SessionPrefs on every click, so a change takes
            // effect without reloading.
            if(SessionPrefs.getInstance(getContext()).isSuspended()){
                catchupBlocked.setValue(true);
            } else {
                playbackRequest.setValue(new CatchupRequest(AssetType.VOD_CATCHUP, ((AssetItem) item.getContentItem()).getPackageIds()));
            }
        }
    };

    public final void onError(Throwable throwable) {
        loading.setValue(false);
        errorHandler.handle(throwable);
    }

    public final void onItemClicked(CatchupSecondaryContentItem item) {
        // A timestamp from an earlier loadCategories call takes priority over the one in the
        // item's path.
        Long timestamp = selectedTimestamp.getValue();

        ContentEntry entry = item.getContent();
        // Without a selected timestamp the one encoded in the item's path is used
        if(timestamp == null){
            timestamp = AssetIds.parseIdFromPathList(entry.getPath());
        }

        ItemDetail detail = new ItemDetail(item.getContent().getId(), -1 , timestamp);
        detail.setSynopsis(entry.getSynopsis());
        selectedItem.setValue(detail);
    }

    public void loadCategories(long timestamp){
        // Stored before the request starts, so clicks made while it is loading already use the new
        // timestamp.
        selectedTimestamp.setValue(timestamp);
        loading.setValue(true);
        disposables.add(((Single<AssetContainer>) repository.loadContentList(timestamp)).subscribe(this::onContentLoaded, this::onError));
    }

    public final void onContentLoaded(AssetContainer container) {
        // postValue lets this callback update the observables from whichever thread the Single
        // delivers on.
        loading.postValue(false);
        assetItems.postValue(container.getAssetItemRealmList());
        List<SecondaryCategoryPresenter> items = new ArrayList<>();
        for(BasicCategory basicCategory : container.getSerieItemRealmList()){
            SecondaryCategoryPresenter sub = new CatchUpCategoryItem(basicCategory, true).setListener(secondaryListener);
            List<CatchupSecondaryContentItem> subItems = new ArrayList<>();
            // getRealSubCategories must be non-null here. A category with 2 subcategories and 5
            // assets yields 2 items, and its assets are not shown.
            if(!basicCategory.getRealSubCategories().isEmpty()){
                for(BasicCategory entry : basicCategory.getRealSubCategories()) {
                    subItems.add(new CatchupSecondaryContentItem()
                            .setContent(null, entry)
                            .setListener(itemClickListener)
                            .setPlaceholderResId(ISPHelper.Companion.getLandscapePlaceHolder(user)));
                }
            } else {
                for(AssetItem assetItem : basicCategory.getAssets()){
                    subItems.add(new CatchupSecondaryContentItem()
                            .setContent(null, assetItem)
                            .setListener(itemClickListener)
                            .setPlaceholderResId(ISPHelper.Companion.getLandscapePlaceHolder(user)));
                }
            }
            // Each presenter receives its complete item list before it is added.
            sub.setItems(subItems);
            items.add(sub);
        }

        this.categories.postValue(items);
    }

    /**
     * Only stores the user. Items already built keep the placeholder chosen earlier, and the next
     * load uses the new user.
     */
    public final void onUserChanged(User user){
        this.user = user;
    }
}
