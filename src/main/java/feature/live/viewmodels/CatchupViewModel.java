/*
 * Drives a catch-up screen. bindArguments subscribes to the catch-up categories, and buildDays
 * turns the first list into day tabs, page parameters and a per-day container list, then disposes
 * that subscription. Day selection runs through selectDay into loadDayAssets, which requests each
 * day's catalog content once and toggles the loading flag. loadEpgForDay follows the default
 * catalog's category stream and republishes its assets as top-content items. Play and watchlist
 * actions from those items are emitted only when the cached user is logged in; otherwise
 * loginRequired is set.
 */
package feature.live.viewmodels;

import androidx.lifecycle.MutableLiveData;

import app.account.LiveTvRepository;
import app.account.UserRepository;
import app.account.VodContentRepository;

import base.BaseViewModel;

import player.model.DetailsRequestFactory;
import player.model.ItemDetail;

import epg.EpgPageParams;
import epg.support.ParcelableKey;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import livedata.ObservableList;

import logging.AppLogger;

import io.reactivex.disposables.Disposable;

import org.joda.time.DateTime;
import org.joda.time.Days;

import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.common.model.ChannelItem;
import tv.cybedex.tucano.common.model.catchup.CatchupOneDayContainer;
import tv.cybedex.tucano.common.model.user.User;
import tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer;
import tv.cybedex.tucano.feature.catchup.view.CatchupTopContentItem;
import tv.cybedex.tucano.feature.live.epg.tabs.EPGTabItem;

public class CatchupViewModel extends BaseViewModel {

    public ObservableList<Integer> selectedDayIndex = new ObservableList();
    public ObservableList<String> channelName = new ObservableList();
    public ObservableList<ItemDetail> playAction = new ObservableList();
    public ObservableList<Object> favoriteAction = new ObservableList();
    public ObservableList<Boolean> loginRequired = new ObservableList();
    public ObservableList<Integer> selectedIndex = new ObservableList();
    public MutableLiveData<List<CatchupTopContentItem>> topContentItems = new MutableLiveData<>();
    public MutableLiveData<List<EPGTabItem>> tabItems = new MutableLiveData<>();
    public MutableLiveData<List<EpgPageParams>> contentItems = new MutableLiveData<>();
    public LiveTvRepository channelRepository;

    public VodContentRepository catchupRepository;
    public UserRepository userSession;
    /**
     * Captured once at construction with the current time of day, so buildDays measures each day's
     * offset from this instant rather than from midnight.
     */
    public DateTime today;
    /**
     * Null until buildDays first runs, so loadDayAssets must not be called before then; each
     * buildDays call replaces the list.
     */
    public List<CatchupOneDayContainer> dayContainers;
    public ParcelableKey catchupArgs;
    /**
     * Stays null until the cached-user fetch started in the constructor emits, and until then
     * every play or watchlist action falls back to loginRequired.
     */
    public User user = null;
    /**
     * Holds the catalog id last passed to loadEpgForDay; -1 means none yet. buildDays also passes
     * -1 when there is no default container, so that case loads nothing.
     */
    public int currentDay = -1;
    /**
     * Day indexes already sent to loadDayAssets. An index is added before its request and is never
     * removed, so reselecting a day whose load failed does not retry it.
     */
    public Set<Integer> requestedDays = new HashSet<>();
    public Disposable channelSubscription = null;
    public Disposable epgSubscription = null;
    /**
     * Shared by every top-content item: a tap plays the item's asset from the item's stored
     * position, and the button adds the asset to the watchlist.
     */
    public CatchupTopContentItem.ActionListener topContentListener = new CatchupTopContentItem.ActionListener() {
        @Override
        public void onItemClick(CatchupTopContentItem catchupTopContentItem) {
            playAsset(catchupTopContentItem.getAssetItem(), catchupTopContentItem.getPosition());
        }

        @Override
        public void onButtonClick(CatchupTopContentItem catchupTopContentItem) {
            addToWatchlist(catchupTopContentItem.getAssetItem());
        }
    };

    public CatchupViewModel(VodContentRepository catchupRepository, LiveTvRepository channelRepository, UserRepository userSession) {

        this.userSession = userSession;
        this.catchupRepository = catchupRepository;
        this.channelRepository = channelRepository;
        this.today = new DateTime();

        // Errors from the cached-user fetch are ignored, which leaves user null so that actions
        // ask for login.
        disposables.add(userSession.fetchCachedPartners().subscribe(this::setUser, error -> { }));
        initialize();
    }

    private void setUser(User user) {
        this.user = user;
    }

    public final void playAsset(AssetItem assetItem, long position) {
        if (user != null && user.isLogged()) {
            playAction.setValue(new ItemDetail(assetItem.getAssetId(), position));
            return;
        }
        loginRequired.setValue(true);
    }

    public final void addToWatchlist(AssetItem assetItem) {
        if (user != null && user.isLogged()) {
            this.favoriteAction.setValue(DetailsRequestFactory.create(assetItem));
            return;
        }
        loginRequired.setValue(true);
    }


    public final void setChannelName(ChannelItem channelItem) {
        this.channelName.setValue(channelItem.getName());
    }

    public final void handleError(Throwable throwable) {
        loading.setValue(false);
        AppLogger.e(throwable);
    }

    public final void onAssetLoaded(AssetContainer assetContainer) {
        loading.setValue(false);
    }

    public static void onEmptyContainer(AssetContainer assetContainer) {
    }

    /**
     * Default containers produce no tab, but their catalog id is kept for loadEpgForDay; if
     * several are default, the last one wins. Every other container gets a tab whose offset is the
     * number of whole days from today to that container's midnight, truncated toward zero. For
     * example, with today at 15:00, a day two days back gives -2 and today's own midnight gives 0.
     */
    public final void buildDays(List<CatchupOneDayContainer> dayContainers) {
        this.dayContainers = new ArrayList<>();

        List<EPGTabItem> tabItems = new ArrayList<>();
        List<EpgPageParams> epgPageParams = new ArrayList<>();
        int defaultCatalog = -1;
        for (CatchupOneDayContainer container : dayContainers) {
            if (container.isDefault()) {
                defaultCatalog = (int) container.getAssetCatalogId();
                continue;
            }
            int offset = Days.daysBetween(today, new DateTime(container.getDayAtMidnight())).getDays();
            tabItems.add(new EPGTabItem().setDate(this.today).setDayOffset(offset));
            epgPageParams.add(new EpgPageParams(container));
            this.dayContainers.add(container);
        }
        this.tabItems.setValue(tabItems);
        this.contentItems.setValue(epgPageParams);
        // Selects the last tab index; the stored day containers match the tab list one to one.
        if (tabItems.size() > 0) {
            int index = tabItems.size() - 1;
            selectedDayIndex.setValue(index);
            // selectedIndex is written only when it is empty or differs, so observers are not
            // notified again with the same value.
            if (selectedIndex.getValue() == null || selectedIndex.getValue() != index) {
                selectedIndex.setValue(index);
            }
            loadDayAssets(index);
        }

        // Depends on catchupArgs having been set by bindArguments.
        disposables.add(channelRepository.observeChannel(catchupArgs.getStartTime()).subscribe(this::setChannelName, AppLogger::e));
        // Passes a catalog id, not a tab index.
        loadEpgForDay(defaultCatalog);
        // Disposing here ends the category subscription after its first list, so later emissions
        // do not rebuild the tabs.
        channelSubscription.dispose();
    }

    public void selectDay(int index) {
        if (selectedIndex.getValue() != index) {
            selectedIndex.setValue(index);
        }
        loadDayAssets(index);
    }

    /**
     * Only records the index; unlike selectDay, it starts no loading.
     */
    public void updateDayIndex(int index) {
        selectedDayIndex.setValue(index);
    }

    /**
     * An empty container leaves the previous top-content list in place instead of clearing it.
     */
    public final void buildTopContent(AssetContainer assetContainer) {
        if (assetContainer.getAssetItemRealmList().size() == 0) {
            return;
        }
        List<CatchupTopContentItem> catchupTopContentItems = new ArrayList<>();
        for (AssetItem assetItem : assetContainer.getAssetItemRealmList())
            catchupTopContentItems.add(new CatchupTopContentItem().setAsset(assetItem, assetContainer.getIdCatalog()).setListener(topContentListener));

        topContentItems.setValue(catchupTopContentItems);
    }

    public void bindArguments(ParcelableKey parcelableKey) {
        this.catchupArgs = parcelableKey;
        channelSubscription = ((io.reactivex.Flowable<List<CatchupOneDayContainer>>) catchupRepository.loadCatchupCategories(parcelableKey.getEndTime())).subscribe(this::buildDays, AppLogger::e);
    }

    /**
     * dayIndex is a tab position, mapped through dayContainers to that day's catalog id;
     * onAssetLoaded or handleError clears the loading flag again.
     */
    public final void loadDayAssets(int dayIndex) {

        if (requestedDays.contains(dayIndex)) {
            return;
        }

        requestedDays.add(dayIndex);

        loading.setValue(true);

        Disposable disposable = ((io.reactivex.Single<AssetContainer>) catchupRepository.loadSeriesContent(((int) dayContainers.get(dayIndex).getAssetCatalogId())))
                .subscribe(this::onAssetLoaded, this::handleError);
        disposables.add(disposable);
    }

    /**
     * buildDays passes a catalog id here; a repeat of the current one returns at once.
     */
    public final void loadEpgForDay(int dayIndex) {
        if (currentDay == dayIndex) {
            return;
        }
        currentDay = dayIndex;

        // A one-shot load whose result onEmptyContainer drops; topContentItems are filled from the
        // category stream subscribed below.
        disposables.add(((io.reactivex.Single<AssetContainer>) catchupRepository.loadSeriesContent(dayIndex)).subscribe(CatchupViewModel::onEmptyContainer, AppLogger::e));

        {
            // Only one category stream stays open, because the previous one is disposed before
            // subscribing to the new id.
            if (epgSubscription != null) {
                epgSubscription.dispose();
            }
            epgSubscription = ((io.reactivex.Flowable<AssetContainer>) catchupRepository.observeCategory(currentDay)).subscribe(this::buildTopContent, AppLogger::e);
        }

    }

}
