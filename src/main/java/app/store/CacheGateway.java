/*
 * The interface carries the contract only in its signatures. Methods named Async return void, so
 * callers get no completion or error signal from them. Many reads return Flowable or Single with
 * no type argument, so callers cast what they receive. getAssetContainer and getCurrentUser return
 * their value at once rather than in a stream.
 */
package app.store;

import io.reactivex.Flowable;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.common.model.ChannelItem;
import tv.cybedex.tucano.common.model.config.GdprPartner;
import tv.cybedex.tucano.common.model.homecontent.HomeContentRow;
import tv.cybedex.tucano.common.model.live.LiveContainer;
import tv.cybedex.tucano.common.model.live.epg.EPGDataKey;
import tv.cybedex.tucano.common.model.user.AccountDetails;
import tv.cybedex.tucano.common.model.user.DeviceContainer;
import tv.cybedex.tucano.common.model.user.User;
import tv.cybedex.tucano.common.model.vod.ScoreAssetItem;
import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory;
import tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory;
import tv.cybedex.tucano.common.model.vod.hierarchy.MainCategoryContainer;
import tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer;
import tv.cybedex.tucano.common.model.vod.listcontent.SeekItem;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.Epg;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgChannel;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgItem;
import tv.cybedex.tucano.common.restservice.pojo.livetv.favourite.FavouriteChannel;
import tv.cybedex.tucano.common.restservice.pojo.user.casavailabledevice.DeviceItem;

/**
 * The app's offline cache (channels, EPG, VOD containers and seek times, user, devices, GDPR
 * partners, favourites, home rows), as the repositories use it; RealmCacheStore keeps it in Realm.
 */
public interface CacheGateway {
    void addAssetItemAsync(int catalogId, AssetItem assetItem);

    void addSerieItemAsync(int catalogId, BasicCategory basicCategory);

    void removeAssetItem(int catalogId, AssetItem assetItem);

    void removeSerieItemAsync(int catalogId, BasicCategory basicCategory);

    void saveAssetContainerAsync(AssetContainer assetContainer);

    void saveMainCategoryContainer(MainCategoryContainer mainCategoryContainer, AssetContainer assetContainer);

    void saveAssetItemAsync(AssetItem assetItem);

    void saveScoreAssetItem(ScoreAssetItem scoreAssetItem);

    void savePartnerAsync(GdprPartner partner);

    Single getPartners();

    /**
     * Replaces the favourites with the given list; it returns nothing and takes no callback.
     */
    void replaceFavouriteChannelsAsync(List<FavouriteChannel> favouriteChannels);

    Single getFavouriteChannels();

    void saveSeekTimes(AssetContainer assetContainer, boolean delete);

    Flowable getSeekItems();

    Single getUserStream();

    /**
     * Unlike saveUser, it returns a Single, so a caller can wait for it to finish.
     */
    Single resetWithUser(User user);

    void saveEpg(Epg epg);

    /**
     * One of the few typed results: a Single of Epg.
     */
    Single<Epg> getEpgById(int epgId);

    /**
     * utcNow comes from the caller rather than from the clock.
     */
    Flowable getEpgChannelWithItems(long channelId, long utcNow);

    /**
     * fromUtc and toUtc are ints, unlike the long times elsewhere in this interface.
     */
    Flowable getEpgItems(long channelId, int fromUtc, int toUtc);

    void saveUser(User user);

    void deleteEpgItemsBeforeAsync(long epgTime);

    void deleteEpgDataKeys(long diffTime);

    void saveLiveContainerAsync(LiveContainer liveContainer);

    void saveDeviceContainer(DeviceContainer deviceContainer);

    Flowable getDeviceContainers();

    void saveSeekTime(AssetItem assetItem, int seekTime);

    void deleteDeviceItem(DeviceItem deviceItem);

    Flowable getAssetContainers();

    Flowable getAssetContainerByCatalogId(long catalogId);

    /**
     * A direct return, unlike getAssetContainerByCatalogId, and it takes an int catalog id where
     * that method takes a long.
     */
    AssetContainer getAssetContainer(int catalogId);

    Flowable getEpgChannelById(long channelId);

    /**
     * Typed, unlike most of the Flowable reads here.
     */
    Flowable<MainCategoryContainer> getMainCategoryContainerById(int mainCategoryId);

    Flowable getMainCategoryCopy(long catalogId);

    Flowable getMainCategory(long catalogId);

    Flowable getScoreAssetItem(long assetId);

    Flowable getChannelItems();

    Flowable getChannelItem(long channelId);

    /**
     * Returns the user at once, where getUserStream wraps it in a Single.
     */
    User getCurrentUser();

    void saveAccountDetails(AccountDetails accountDetails);

    void saveHomeContentRows(List<HomeContentRow> rows);

    Flowable getPartnerByKey(String key);

    void saveAssetItems(List<AssetItem> assetItems);
}
