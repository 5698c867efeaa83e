/*
 * Loads the catch-up channel list when the view model is built and turns it into grid items that
 * share one click listener. The items are sorted by channel order and published through channels.
 * A click, or a load that returns exactly one channel, reduces the item to a ParcelableKey and
 * pushes it into selectedChannel for observers to act on. The cached user is tracked alongside.
 * loadChannels separately raises the inherited loading flag, which is cleared by the home
 * categories result or by an error.
 */
package app.catchup.viewmodel;

import androidx.lifecycle.MutableLiveData;

import logging.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import epg.support.ParcelableKey;

import livedata.ObservableList;

import base.BaseViewModel;

import app.account.ContinueWatchingRepository;
import app.account.LiveTvRepository;
import app.account.UserRepository;
import app.account.VodContentRepository;

import tv.cybedex.tucano.common.model.ChannelItem;
import tv.cybedex.tucano.common.model.catchup.CatchupItem;
import tv.cybedex.tucano.common.model.live.LiveContainer;
import tv.cybedex.tucano.common.model.user.User;
import tv.cybedex.tucano.common.model.vod.hierarchy.MainCategoryContainer;
import tv.cybedex.tucano.feature.catchup.view.CatchupChannelGridItem;

public class CatchupChannelViewModel extends BaseViewModel {

    public VodContentRepository repository;
    public ContinueWatchingRepository categoryRepository;
    public LiveTvRepository liveRepository;
    public UserRepository userProvider;

    /**
     * Replaced as a whole on each non-empty load. The list is in channel order, so index 0 is the
     * first channel shown.
     */
    public MutableLiveData<List<CatchupChannelGridItem>> channels = new MutableLiveData<>();

    public ObservableList<String> headerItems = new ObservableList<>();
    public ObservableList<Boolean> sectionItems = new ObservableList<>();

    public User user;

    /**
     * Holds the key of the last picked channel. It is written both by clicks and by the
     * single-channel auto-selection.
     */
    public ObservableList<ParcelableKey> selectedChannel = new ObservableList<>();

    public CatchupChannelViewModel(VodContentRepository repository, ContinueWatchingRepository categoryRepository, LiveTvRepository liveRepository, UserRepository userProvider){
        this.repository = repository;
        this.categoryRepository = categoryRepository;
        this.liveRepository = liveRepository;
        this.userProvider = userProvider;
        initialize();
        // Channel loading starts in the constructor; failures go to the load error handler.
        disposables.add(repository.loadMainCategories().subscribe(items -> onChannelsLoaded((List<CatchupItem>) items), error -> onLoadError((Throwable) error)));
        // Errors from the cached partner fetch are dropped, so user keeps its previous value,
        // which may still be null.
        disposables.add(this.userProvider.fetchCachedPartners().subscribe(this::onUserChanged, error -> { }));
    }

    private void onUserChanged(User user){
        // Categories are reloaded only when a user was already set before
        if(this.user != null) {
            // The null check reads the previous user before the next line replaces it, so the
            // first user delivered only gets stored.
            disposables.add(categoryRepository.loadHomeCategories(1).subscribe(CatchupChannelViewModel::handleMainCategories, this::onCategoryError));
        }
        this.user = user;
    }

    /**
     * A single instance is handed to every grid item built in onChannelsLoaded.
     */
    public CatchupChannelGridItem.ClickListener channelClickListener = (item) -> onChannelClicked(item);

    public final void onChannelClicked(CatchupChannelGridItem item) {
        selectChannel(item);
    }

    /**
     * The catch-up item, its channel and its category are all dereferenced without checks, so each
     * must be non-null. The key combines channel id, catalog id and channel name.
     */
    public static ParcelableKey toChannelKey(CatchupChannelGridItem item){
        CatchupItem catchup = item.getCatchupItem();
        ChannelItem channel = catchup.getChannel();
        return new ParcelableKey(channel.getIdChannel(), catchup.getCategory().getIdCatalog(), channel.getName());
    }

    public final void selectChannel(CatchupChannelGridItem item) {
        selectedChannel.setValue(toChannelKey(item));
    }

    public final void onCategoryError(Throwable throwable) {
        errorHandler.handle(throwable);
    }

    public static void handleMainCategories(MainCategoryContainer container){

    }

    /**
     * Clears the loading flag before handing the error on, so a failed load does not leave the
     * indicator on.
     */
    public final void onLoadError(Throwable throwable) {
        loading.postValue(false);
        errorHandler.handle(throwable);
    }

    public static void logLiveContainer(LiveContainer container){
        Logger.d(container.toString());
    }

    public final void onMainCategoriesLoaded(MainCategoryContainer container) {
        Logger.d(container.toString());
        loading.postValue(false);
    }

    /**
     * Starts two independent requests. The live channel result is only logged, and its errors go
     * to Logger.error without touching loading; only the home categories call ends loading,
     * through either callback.
     */
    public void loadChannels() {
        loading.setValue(true);
        disposables.add(liveRepository.fetchChannels().subscribe(CatchupChannelViewModel::logLiveContainer, Logger::error));
        disposables.add(categoryRepository.loadHomeCategories(1).subscribe(this::onMainCategoriesLoaded, this::onLoadError));
    }

    public final void onChannelsLoaded(List<CatchupItem> itemList) {
        // A null or empty result returns early and leaves the previous channels and selection as
        // they were.
        if(itemList == null || itemList.size() == 0)
            return;

        ArrayList<CatchupChannelGridItem> channelContentItems = new ArrayList<>();

        // Sorts the caller's list in place, so the caller sees it reordered.
        Collections.sort(itemList, CatchupItem.COMPARATOR_CHANNEL_ORDER);
        for (CatchupItem catchup : itemList) {
            channelContentItems.add(new CatchupChannelGridItem()
                                        .setListener(channelClickListener)
                                        .setCatchupItem(catchup)
            );
        }

        // Published before any selection below, so observers receive the grid before a selected
        // key.
        channels.setValue(channelContentItems);

        // Safe because the early return guarantees at least one element.
        CatchupChannelGridItem item = channelContentItems.get(0);

        // Auto-selection applies only to a single channel: a load of 3 channels returns here,
        // while a load of 1 goes on.
        if(itemList.size() > 1) {
            return;
        }

        ParcelableKey selectedKey = toChannelKey(item);
        // Skips re-emitting a key that is already selected, for example when the same single
        // channel is loaded twice.
        if(selectedKey.equals(selectedChannel.getValue())) {
            return;
        }

        // A single channel that is not selected yet gets selected right away
        selectChannel(item);
    }

}
