/*
 * Implements CacheGateway on top of the Realm database. Writes are queued with
 * executeTransactionAsync on the default Realm and carried out by helper methods that receive the
 * transaction's own realm. Reads start async queries, turn the live results into RxJava Flowables
 * or Singles, wait for a loaded or valid state with small filter predicates, and usually hand out
 * detached copies made with copyFromRealm. Seek times are stored as separate SeekItem rows and are
 * merged into asset containers only when getAssetContainer reads them. Several write paths delete
 * a whole table before inserting, so that table then holds only the latest data.
 */
package app.store;

import app.ListUtils;

import app.helpers.ConfigManager;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import io.reactivex.android.schedulers.AndroidSchedulers;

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

public class RealmCacheStore implements CacheGateway {

    public ConfigManager source;

    public RealmCacheStore(ConfigManager source) {
        this.source = source;
    }

    @Override
    public void addAssetItemAsync(int catalogId, AssetItem assetItem) {
        RealmCacheStore store = this;
        // executeTransactionAsync returns at once, and the lambda runs later on a Realm background
        // thread that passes its own instance as realm, so a read made right after this call may
        // not see the new item yet.
        Realm.getDefaultInstance().executeTransactionAsync(realm -> store.addAssetItemToContainerSync(catalogId, assetItem, realm));
    }

    @Override
    public void addSerieItemAsync(int catalogId, BasicCategory basicCategory) {
        RealmCacheStore store = this;
        Realm.getDefaultInstance().executeTransactionAsync(realm -> store.addSerieItemToContainerSync(catalogId, basicCategory, realm));
    }

    @Override
    public void removeAssetItem(int catalogId, AssetItem assetItem) {
        Realm.getDefaultInstance().executeTransactionAsync(realm -> removeAssetItemFromContainer(catalogId, assetItem, realm));
    }

    @Override
    public void removeSerieItemAsync(int catalogId, BasicCategory basicCategory) {
        Realm.getDefaultInstance().executeTransactionAsync(realm -> removeSerieItemFromContainer(catalogId, basicCategory, realm));
    }

    @Override
    public void saveAssetContainerAsync(AssetContainer assetContainer) {
        RealmCacheStore store = this;
        Realm.getDefaultInstance().executeTransactionAsync(realm -> store.saveAssetContainer(assetContainer, realm));
    }

    @Override
    public void saveMainCategoryContainer(MainCategoryContainer mainCategoryContainer, AssetContainer assetContainer) {
        RealmCacheStore store = this;
        // Both containers are written in one transaction, so they are committed together, with the
        // asset container written first when it is non-null.
        Realm.getDefaultInstance().executeTransactionAsync(realm -> store.saveMainCategoryWithAssets(assetContainer, mainCategoryContainer, realm));
    }

    @Override
    public void saveAssetItemAsync(AssetItem assetItem) {
        Realm.getDefaultInstance().executeTransactionAsync(realm -> persistAssetItem(assetItem, realm));
    }

    @Override
    public void saveScoreAssetItem(ScoreAssetItem scoreAssetItem) {
        Realm.getDefaultInstance().executeTransactionAsync(realm -> persistScoreAssetItem(scoreAssetItem, realm));
    }

    @Override
    public void savePartnerAsync(GdprPartner partner) {
        Realm.getDefaultInstance().executeTransactionAsync(realm -> persistPartner(partner, realm));
    }

    @Override
    public Single getPartners() {
        // findAllAsync returns at once with a results set that is not yet loaded, so readiness is
        // checked in the stream below.
        RealmResults<GdprPartner> result = Realm.getDefaultInstance().where(GdprPartner.class)
                .findAllAsync();

        // asFlowable emits the results again on every change. The filter waits for a loaded,
        // non-empty set and firstOrError takes only that one, so the Single emits once at least
        // one partner is stored, as detached copies.
        return result
                .asFlowable()
                .filter(RealmCacheStore::isLoadedNotEmpty)
                .firstOrError()
                .map(RealmCacheStore::copyGdprPartners);
    }

    @Override
    public void replaceFavouriteChannelsAsync(List<FavouriteChannel> favouriteChannels) {
        Realm.getDefaultInstance().executeTransactionAsync(realm -> replaceFavouriteChannels(favouriteChannels, realm));
    }

    @Override
    public Single getFavouriteChannels() {
        RealmResults<FavouriteChannel> results = Realm.getDefaultInstance()
                .where(FavouriteChannel.class).findAllAsync();

        return results
                .asFlowable()
                .filter(RealmResults::isLoaded)
                .firstOrError()
                .map(RealmCacheStore::copyFavouriteChannels);
    }

    @Override
    public void saveSeekTimes(AssetContainer assetContainer, boolean delete) {
        // A null container or an empty item list queues no transaction at all, so the existing
        // seek rows stay untouched.
        boolean hasItems = assetContainer != null && !ListUtils.isNullOrEmpty(assetContainer.getAssetItemRealmList());
        if (hasItems) {
            List<SeekItem> seeks = new LinkedList<>();
            for (AssetItem asset : assetContainer.getAssetItemRealmList()) {
                // Only positive seeks are kept. For assets with seek times 0 and 45, a single
                // SeekItem with 45 is built.
                if (asset.getSeekTime() > 0)
                    seeks.add(new SeekItem(asset.getAssetId(), asset.getSeekTime()));
            }
            // The SeekItem list is built on the calling thread before the transaction, and the
            // delete flag is passed unchanged to persistSeekItems.
            Realm.getDefaultInstance().executeTransactionAsync(realm -> persistSeekItems(delete, seeks, realm));
        }

    }

    @Override
    public Flowable getSeekItems() {
        return Realm.getDefaultInstance()
                .where(SeekItem.class)
                .findAllAsync()
                .asFlowable()
                .filter(RealmCacheStore::isValidAndLoadedOnly1)
                .map(RealmCacheStore::toSeekMap);
    }

    @Override
    public Single getUserStream() {
        return Realm.getDefaultInstance().where(User.class)
                .findAllAsync()
                .asFlowable()
                .filter(RealmCacheStore::isLoadedAndNotEmpty)
                .firstOrError()
                .map(RealmCacheStore::getFirstUser)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single resetWithUser(User user) {
        // Each subscription calls saveUserAfterClear, which queues its own wipe-and-save
        // transaction.
        return Single.create(emitter -> saveUserAfterClear(user, emitter));
    }

    @Override
    public void saveEpg(Epg epg) {
        Realm.getDefaultInstance().executeTransactionAsync(realm -> mergeEpgWithChannels(epg, realm));
    }

    @Override
    public Single<Epg> getEpgById(int epgId) {
        // Waits until a matching Epg row is valid and loaded, then emits a detached copy of the
        // first match.
        RealmResults<Epg> realmResults = Realm.getDefaultInstance().where(Epg.class).equalTo("epgId", epgId).findAllAsync();
        return realmResults.asFlowable()
                .filter(RealmCacheStore::isValidLoadedNotEmpty)
                .firstOrError()
                .map(RealmCacheStore::getFirstEpg);
    }

    @Override
    public Flowable getEpgChannelWithItems(long channelId, long utcNow) {
        RealmResults<EpgChannel> realmResults = Realm.getDefaultInstance()
                .where(EpgChannel.class)
                .equalTo("channelId", channelId)
                .findAllAsync();

        return realmResults.asFlowable()
                .filter(RealmCacheStore::isLoaded2)
                .map(RealmCacheStore::getFirstEpgChannel);
    }

    @Override
    public Flowable getEpgItems(long channelId, int fromUtc, int toUtc) {
        return Realm.getDefaultInstance().where(EpgItem.class)
                .equalTo("idChannel", channelId)
                .greaterThan("endutc", fromUtc)
                .lessThan("startutc", toUtc)
                .sort("startutc", Sort.ASCENDING)
                .findAllAsync()
                .asFlowable()
                .map(RealmCacheStore::copyEpgItems);
    }

    @Override
    public void saveUser(User user) {
        Realm.getDefaultInstance().executeTransactionAsync(realm -> replaceUser(user, realm));
    }

    @Override
    public void deleteEpgItemsBeforeAsync(long epgTime) {
        Realm.getDefaultInstance().executeTransactionAsync(realm -> deleteEpgItemsBefore(epgTime, realm));
    }


    @Override
    public void deleteEpgDataKeys(long diffTime) {
        Realm.getDefaultInstance().executeTransactionAsync(realm -> deleteEpgDataKeysExceptMidnight(diffTime, realm));
    }

    @Override
    public void saveLiveContainerAsync(LiveContainer liveContainer) {
        Realm.getDefaultInstance().executeTransactionAsync(realm -> replaceLiveContainer(liveContainer, realm));
    }

    @Override
    public void saveDeviceContainer(DeviceContainer deviceContainer) {
        Realm.getDefaultInstance().executeTransactionAsync(realm -> persistDeviceContainer(deviceContainer, realm));
    }

    @Override
    public Flowable getDeviceContainers() {
        RealmResults<DeviceContainer> realmResults = Realm.getDefaultInstance()
                .where(DeviceContainer.class)
                .findAllAsync();

        return realmResults.asFlowable()
                .filter(RealmCacheStore::isValidAndLoaded1)
                .map(RealmCacheStore::getFirstDeviceContainer);
    }

    @Override
    public void saveSeekTime(AssetItem assetItem, int seekTime) {
        RealmCacheStore store = this;
        Realm.getDefaultInstance().executeTransactionAsync(realm -> store.saveSeekForItem(assetItem, seekTime, realm));
    }

    @Override
    public void deleteDeviceItem(DeviceItem deviceItem) {
        Realm.getDefaultInstance().executeTransactionAsync(realm -> removeDeviceItemRecord(deviceItem, realm));
    }

    @Override
    public Flowable getAssetContainers() {
        RealmResults<AssetContainer> realmResults = Realm.getDefaultInstance()
                .where(AssetContainer.class).findAllAsync();

        return realmResults.asFlowable()
                .map(RealmCacheStore::copyAssetContainers)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable getAssetContainerByCatalogId(long catalogId) {
        return Realm.getDefaultInstance().where(AssetContainer.class)
                .equalTo("idCatalog", catalogId)
                .findAllAsync()
                .asFlowable()
                .filter(RealmCacheStore::isResultsReady)
                .map(RealmCacheStore::getFirstAssetContainer)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public AssetContainer getAssetContainer(int catalogId) {
        // Unlike the reads above, this query runs synchronously on the calling thread. It returns
        // null when no container has this catalog id.
        AssetContainer mainWithCatalog =
                Realm.getDefaultInstance().where(AssetContainer.class).equalTo("idCatalog", catalogId).findFirst();
        if (mainWithCatalog != null) {
            // Seek times are applied to a detached copy, so the stored container keeps its own
            // values.
            AssetContainer containerCopy = Realm.getDefaultInstance().copyFromRealm(mainWithCatalog);
            List<SeekItem> seekItems = Realm.getDefaultInstance().where(SeekItem.class).findAll();
            if (!ListUtils.isNullOrEmpty(seekItems) && !ListUtils.isNullOrEmpty(containerCopy.getAssetItemRealmList())) {
                // Every seek row is compared with every asset, so the cost is seeks times assets.
                // An asset with id 7 and a seek row with asset id 7 and seek 120 gets seek time
                // 120 on the copy, and a later matching row overwrites an earlier one.
                for (SeekItem seekItem : seekItems) {
                    for (AssetItem asset : containerCopy.getAssetItemRealmList()) {
                        if (asset.getId() == seekItem.getAssetId()) {
                            asset.setSeekTime(seekItem.getSeek());
                        }
                    }
                }
            }
            return containerCopy;
        }
        return null;
    }

    @Override
    public Flowable getEpgChannelById(long channelId) {
        return Realm.getDefaultInstance().where(EpgChannel.class).equalTo("channelId", channelId).findAllAsync()
                .asFlowable()
                .filter(RealmCacheStore::hasNonEmptyValid)
                .map(RealmCacheStore::copyFirstEpgChannel);
    }

    @Override
    public Flowable<MainCategoryContainer> getMainCategoryContainerById(int mainCategoryId) {
        return Realm.getDefaultInstance().where(MainCategoryContainer.class)
                .equalTo("mainCategoryId", mainCategoryId)
                .findAllAsync()
                .asFlowable()
                .filter(RealmCacheStore::isValidLoadedPositive)
                .map(RealmCacheStore::copyFirstMainCategoryContainer)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable getMainCategoryCopy(long catalogId) {
        return Realm.getDefaultInstance().where(MainCategory.class)
                .equalTo("idCatalog", catalogId)
                .findAllAsync()
                .asFlowable()
                .filter(RealmCacheStore::isValidLoadedNonZero)
                .map(RealmCacheStore::copyFirstMainCategory);
    }

    @Override
    public Flowable getMainCategory(long catalogId) {
        return Realm.getDefaultInstance().where(MainCategory.class)
                .equalTo("idCatalog", catalogId)
                .findAllAsync()
                .asFlowable()
                .map(RealmCacheStore::getFirstMainCategory);
    }

    @Override
    public Flowable getScoreAssetItem(long assetId) {
        return Realm.getDefaultInstance().where(ScoreAssetItem.class)
                .equalTo("assetId", assetId)
                .findAllAsync()
                .asFlowable()
                .filter(RealmCacheStore::isLoadedValidNonZero)
                .map(RealmCacheStore::copyFirstScoreAssetItem);
    }

    @Override
    public Flowable getChannelItems() {
        return Realm.getDefaultInstance().where(ChannelItem.class)
                .findAllAsync()
                .asFlowable()
                .map(RealmCacheStore::copyChannelItems);
    }

    @Override
    public Flowable getChannelItem(long channelId) {
        return Realm.getDefaultInstance().where(ChannelItem.class)
                .equalTo("idChannel", channelId)
                .findAllAsync()
                .asFlowable()
                .map(RealmCacheStore::copyFirstChannelItem);
    }

    @Override
    public User getCurrentUser() {
        // replaceUser and replaceAllWithUser leave a single User row, so findFirst returns that
        // user or null.
        User loggedUser = Realm.getDefaultInstance().where(User.class).findFirst();

        if (loggedUser != null) {
            // Changes to the detached copy reach the database only when it is written back, as
            // applyAccountDetails does.
            return Realm.getDefaultInstance().copyFromRealm(loggedUser);
        }

        return null;
    }

    @Override
    public void saveAccountDetails(AccountDetails accountDetails) {
        RealmCacheStore store = this;
        Realm.getDefaultInstance().executeTransactionAsync(realm -> store.applyAccountDetails(accountDetails, realm));
    }

    @Override
    public void saveHomeContentRows(List<HomeContentRow> rows) {
        Realm.getDefaultInstance().executeTransactionAsync(realm -> replaceHomeContentRows(rows, realm));
    }

    @Override
    public Flowable getPartnerByKey(String key) {
        // The key query and isLoadedOnly let an empty result through, which getFirstPartner maps
        // to a new GdprPartner.
        RealmResults<GdprPartner> result = Realm.getDefaultInstance().where(GdprPartner.class).equalTo("key", key).findAllAsync();
        return result
                .asFlowable()
                .filter(RealmCacheStore::isLoadedOnly)
                .map(RealmCacheStore::getFirstPartner);
    }

    public static List copyFavouriteChannels(RealmResults results) {
        // copyFromRealm detaches every row, so the list stays usable after the results change or
        // the Realm closes.
        return Realm.getDefaultInstance().copyFromRealm(results);
    }

    public static EpgChannel getFirstEpgChannel(RealmResults epgChanelRealmList) {
        // Null or empty results map to a new EpgChannel, so subscribers get a placeholder instead
        // of an error.
        if (ListUtils.isNullOrEmpty(epgChanelRealmList))
            return new EpgChannel();
        else
            return Realm.getDefaultInstance().copyFromRealm((EpgChannel) epgChanelRealmList.get(0));
    }

    public static boolean isLoaded2(RealmResults realmResults) {
        return realmResults.isLoaded();
    }

    public static void replaceFavouriteChannels(List favouriteChannels, Realm realm) {
        // Deleting the whole FavouriteChannel table first leaves exactly the supplied channels, so
        // any channel missing from the list is removed.
        realm.delete(FavouriteChannel.class);
        realm.copyToRealmOrUpdate(favouriteChannels);
    }

    public static void replaceHomeContentRows(List rows, Realm realm) {
        // The table is cleared first, so only the supplied rows remain afterwards.
        realm.delete(HomeContentRow.class);
        realm.copyToRealmOrUpdate(rows);
    }

    public static void replaceLiveContainer(LiveContainer liveContainer, Realm realm) {
        // At most the one supplied LiveContainer remains after this transaction.
        realm.delete(LiveContainer.class);
        realm.copyToRealmOrUpdate(liveContainer);
    }

    public static void deleteEpgDataKeysExceptMidnight(long diffTime, Realm realm) {
        // Only keys whose midnight value equals diffTime survive, and every other EPGDataKey row
        // is deleted.
        realm.where(EPGDataKey.class).notEqualTo("midnight", diffTime).findAll().deleteAllFromRealm();
    }

    public static void replaceUser(User user, Realm realm) {
        realm.delete(User.class);
        realm.copyToRealmOrUpdate(user);
    }

    public static void replaceAllWithUser(User user, Realm realm) {
        // deleteAll wipes every model table, not just User, so favourites, EPG, seek and asset
        // rows are all gone before the new user is stored.
        realm.deleteAll();
        realm.copyToRealm(user);
    }

    // Success is signalled right after the transaction is queued, not when it completes.
    public static void saveUserAfterClear(User user, SingleEmitter emitter) {
        Realm.getDefaultInstance().executeTransactionAsync(realm -> replaceAllWithUser(user, realm));
        emitter.onSuccess(Boolean.TRUE);
    }

    public static boolean isLoadedAndNotEmpty(RealmResults realmResults) {
        return realmResults.isLoaded() && !realmResults.isEmpty();
    }

    public static User getFirstUser(RealmResults realmResults) {
        // Copies the whole result list before taking element 0. getUserStream calls it only after
        // isLoadedAndNotEmpty has passed.
        return (User) Realm.getDefaultInstance().copyFromRealm(realmResults).get(0);
    }

    public static void deleteEpgItemsBefore(long epgTimeMillis, Realm realm) {
        // Items whose endutc is strictly below the cutoff are deleted, so an item ending exactly
        // at epgTimeMillis stays.
        realm.where(EpgItem.class).lessThan("endutc", epgTimeMillis).findAll().deleteAllFromRealm();
    }

    public static GdprPartner getFirstPartner(RealmResults realmResults) {
        GdprPartner gdprPartner;
        // Empty results give a new GdprPartner, so getPartnerByKey emits a placeholder instead of
        // failing.
        if (!realmResults.isEmpty())
            gdprPartner = (GdprPartner) Realm.getDefaultInstance().copyFromRealm(realmResults).get(0);
        else
            gdprPartner = new GdprPartner();
        return gdprPartner;
    }

    public static boolean isLoadedNotEmpty(RealmResults realmResults) {
        return realmResults.isLoaded() && !realmResults.isEmpty();
    }

    public static boolean isValidAndLoaded1(RealmResults realmResults) {
        // Valid, loaded and non-empty: only then can the mapping step safely read index 0.
        return realmResults.isValid() && realmResults.isLoaded() && !realmResults.isEmpty();
    }

    public static void persistPartner(GdprPartner partner, Realm realm) {
        realm.copyToRealmOrUpdate(partner);
    }

    public static List copyGdprPartners(RealmResults results) {
        return Realm.getDefaultInstance().copyFromRealm(results);
    }

    public static List copyAssetContainers(RealmResults results) {
        return Realm.getDefaultInstance().copyFromRealm(results);
    }

    public static boolean isValidLoadedPositive(RealmResults realmResults) {
        return realmResults.isValid() && realmResults.isLoaded() && realmResults.size() > 0;
    }

    public static List copyEpgItems(RealmResults results) {
        return Realm.getDefaultInstance().copyFromRealm(results);
    }

    public static Epg getFirstEpg(RealmResults epgRealmList) {
        return Realm.getDefaultInstance().copyFromRealm((Epg) epgRealmList.get(0));
    }

    public static boolean isResultsReady(RealmResults realmResults) {
        // Lets a loaded but empty result through, so the next step must handle the empty case, as
        // getFirstAssetContainer does.
        return realmResults.isValid() && realmResults.isLoaded();
    }

    public static boolean isLoadedOnly(RealmResults realmResults) {
        return realmResults.isLoaded();
    }

    public static AssetContainer getFirstAssetContainer(RealmResults assetContainers) {
        AssetContainer assetContainer;

        // The size check guards the copy, and a new AssetContainer is emitted otherwise.
        if (assetContainers.size() > 0)
            assetContainer = (AssetContainer) Realm.getDefaultInstance().copyFromRealm(assetContainers).get(0);
        else
            assetContainer = new AssetContainer();

        return assetContainer;
    }

    public static MainCategory getFirstMainCategory(RealmResults mainCategories) {
        // Returns the managed object at index 0 without copying it, so the object stays tied to
        // the Realm instance that produced the results.
        return (MainCategory) mainCategories.get(0);
    }

    public static boolean hasNonEmptyValid(RealmResults realmResults) {
        return realmResults.isValid() && realmResults.isLoaded() && !realmResults.isEmpty();
    }

    public static List copyChannelItems(RealmResults results) {
        return Realm.getDefaultInstance().copyFromRealm(results);
    }

    public static EpgChannel copyFirstEpgChannel(RealmResults epgChannels) {
        return Realm.getDefaultInstance().copyFromRealm((EpgChannel) epgChannels.get(0));
    }

    public static DeviceContainer getFirstDeviceContainer(RealmResults results) {
        // The first container is returned as a managed object, without a copy.
        return (DeviceContainer) results.get(0);
    }

    public static boolean isValidLoadedNonZero(RealmResults realmResults) {
        return realmResults.isValid() && realmResults.isLoaded() && realmResults.size() != 0;
    }

    public static void persistSeekItems(boolean delete, List<SeekItem> seeks, Realm realm) {
        // When delete is false, the whole SeekItem table is cleared first and only the new seeks
        // remain. When it is true, the new seeks are merged over the existing rows by
        // copyToRealmOrUpdate.
        if (!delete)
            realm.delete(SeekItem.class);
        realm.copyToRealmOrUpdate(seeks);
    }


    public static Map<Integer, Integer> toSeekMap(RealmResults seekItems) {
        Map<Integer, Integer> mapSeek = new HashMap<>();
        // assetId is narrowed to an int key. If two rows give the same key, the later one in
        // iteration order overwrites the earlier.
        for (SeekItem item : (RealmResults<SeekItem>) seekItems) {
            mapSeek.put((int) item.getAssetId(), item.getSeek());
        }
        return mapSeek;
    }

    public static ChannelItem copyFirstChannelItem(RealmResults channelItems) {
        return Realm.getDefaultInstance().copyFromRealm((ChannelItem) channelItems.get(0));
    }

    public static void persistAssetItem(AssetItem assetItem, Realm realm) {
        // insertOrUpdate writes the item without returning a managed object.
        realm.insertOrUpdate(assetItem);
    }

    public static boolean isValidAndLoadedOnly1(RealmResults realmResults) {
        return realmResults.isValid() && realmResults.isLoaded();
    }

    public static void persistDeviceContainer(DeviceContainer deviceContainer, Realm realm) {
        realm.copyToRealmOrUpdate(deviceContainer);
    }

    public static MainCategoryContainer copyFirstMainCategoryContainer(RealmResults mainCategories) {
        return Realm.getDefaultInstance().copyFromRealm((MainCategoryContainer) mainCategories.get(0));
    }

    public static MainCategory copyFirstMainCategory(RealmResults mainCategories) {
        return Realm.getDefaultInstance().copyFromRealm((MainCategory) mainCategories.get(0));
    }

    public static ScoreAssetItem copyFirstScoreAssetItem(RealmResults scoreItems) {
        return Realm.getDefaultInstance().copyFromRealm((ScoreAssetItem) scoreItems.get(0));
    }

    public static boolean isLoadedValidNonZero(RealmResults realmResults) {
        return realmResults.isLoaded() && realmResults.isValid() && realmResults.size() != 0;
    }

    public final void addAssetItemToContainerSync(int catalogId, AssetItem assetItem, Realm realm) {
        // Must run inside the transaction that supplies realm, because addAssetItemToContainer
        // writes through it.
        addAssetItemToContainer(catalogId, assetItem, realm);
    }

    public final void addSerieItemToContainerSync(int catalogId, BasicCategory basicCategory, Realm realm) {
        addSerieItemToContainer(catalogId, basicCategory, realm);
    }

    public static void removeAssetItemFromContainer(int catalogId, AssetItem assetItem, Realm realm) {
        AssetContainer mainWithCatalog =
                Realm.getDefaultInstance().where(AssetContainer.class).equalTo("idCatalog", catalogId).findFirst();
        if (mainWithCatalog != null && mainWithCatalog.getAssetItemRealmList() != null) {
            // remove(Object) drops the first element equal to the given item. When none matches,
            // the list is unchanged and the container is still written back.
            mainWithCatalog.getAssetItemRealmList().remove(assetItem);
            realm.copyToRealmOrUpdate(mainWithCatalog);
        }
    }

    public static void removeSerieItemFromContainer(int catalogId, BasicCategory basicCategory, Realm realm) {
        AssetContainer mainWithCatalog =
                Realm.getDefaultInstance().where(AssetContainer.class).equalTo("idCatalog", catalogId).findFirst();
        if (mainWithCatalog != null && mainWithCatalog.getSerieItemRealmList() != null) {
            mainWithCatalog.getSerieItemRealmList().remove(basicCategory);
            realm.copyToRealmOrUpdate(mainWithCatalog);
        }
    }

    public static void removeDeviceItemRecord(DeviceItem deviceItem, Realm realm) {
        // Rows are matched on uniqueDeviceId, and nothing is deleted when no row matches.
        DeviceItem deviceItemSaved = realm.where(DeviceItem.class).equalTo("uniqueDeviceId", deviceItem.getUniqueDeviceId()).findFirst();
        if (deviceItemSaved != null)
            deviceItemSaved.deleteFromRealm();
    }

    public final void addAssetItemToContainer(int catalogId, AssetItem assetItem, Realm realm) {
        AssetContainer mainWithCatalog =
                Realm.getDefaultInstance().where(AssetContainer.class).equalTo("idCatalog", catalogId).findFirst();

        // When no container exists for this catalog, a new one holding just this item is built and
        // copied into the Realm.
        if (mainWithCatalog == null) {
            mainWithCatalog = new AssetContainer();
            mainWithCatalog.setIdCatalog(catalogId);
            RealmList<AssetItem> assetItemRealmList = new RealmList<>();
            mainWithCatalog.setAssetItemRealmList(assetItemRealmList);

            mainWithCatalog.getAssetItemRealmList().add(assetItem);
            realm.copyToRealmOrUpdate(mainWithCatalog);
        } else {
            // An existing container's list is appended to in place, without a copy call, and a
            // missing list is created first.
            if (mainWithCatalog.getAssetItemRealmList() == null)
                mainWithCatalog.setAssetItemRealmList(new RealmList<>());
            mainWithCatalog.getAssetItemRealmList().add(assetItem);
        }
    }

    public final void addSerieItemToContainer(int catalogId, BasicCategory basicCategory, Realm realm) {
        AssetContainer mainWithCatalog =
                Realm.getDefaultInstance().where(AssetContainer.class).equalTo("idCatalog", catalogId).findFirst();

        // A new container starts with an empty asset list and a series list that holds only
        // basicCategory.
        if (mainWithCatalog == null) {
            mainWithCatalog = new AssetContainer();
            mainWithCatalog.setIdCatalog(catalogId);

            RealmList<AssetItem> assetItemRealmList = new RealmList<>();
            mainWithCatalog.setAssetItemRealmList(assetItemRealmList);

            RealmList<BasicCategory> basicCategoryRealmList = new RealmList<>();
            mainWithCatalog.setSerieItemRealmList(basicCategoryRealmList);

            mainWithCatalog.getSerieItemRealmList().add(basicCategory);
            realm.copyToRealmOrUpdate(mainWithCatalog);
        } else {
            if (mainWithCatalog.getSerieItemRealmList() == null)
                mainWithCatalog.setSerieItemRealmList(new RealmList<>());
            mainWithCatalog.getSerieItemRealmList().add(basicCategory);
        }
    }

    public final void saveAssetContainer(AssetContainer assetContainer, Realm realm) {
        persistAssetContainer(assetContainer, realm);
    }

    public final void saveMainCategoryWithAssets(AssetContainer assetContainer, MainCategoryContainer mainCategoryContainer, Realm realm) {
        // A null assetContainer is skipped, but the category container is written in every case.
        if (assetContainer != null)
            persistAssetContainer(assetContainer, realm);
        realm.copyToRealmOrUpdate(mainCategoryContainer);
    }

    public final void persistAssetContainer(AssetContainer assetContainer, Realm realm) {
        realm.copyToRealmOrUpdate(assetContainer);
    }

    public final void saveSeekForItem(AssetItem seekAsset, int seekTime, Realm realm) {
        // Every item passed here is appended to the container with catalog id Integer.MAX_VALUE -
        // 1, which is 2147483646, and that container is created on first use. RealmList.add does
        // not check for duplicates, so saving the same item twice appends it twice.
        addAssetItemToContainer(Integer.MAX_VALUE - 1, seekAsset, realm);

        SeekItem sItem = new SeekItem(seekAsset.getAssetId(), seekTime);
        // The SeekItem is stored as its own row, which is where getAssetContainer and getSeekItems
        // read seek times from.
        realm.copyToRealmOrUpdate(sItem);
    }

    public final void applyAccountDetails(AccountDetails account, Realm realm) {
        // getCurrentUser returns a detached copy, which is written back through the transaction
        // realm after setAccountDetails. With no stored user, nothing is written.
        User user = getCurrentUser();
        if (user != null) {
            user.setAccountDetails(account);
            realm.copyToRealmOrUpdate(user);
        }
    }

    public static void mergeEpgWithChannels(Epg epg, Realm realm) {
        RealmResults<EpgChannel> realmResults = Realm.getDefaultInstance().where(EpgChannel.class).findAll();
        // mergeEpgChannel appends to this list every stored channel that epg does not contain.
        List<EpgChannel> channelsInRealm = new ArrayList<>();

        // These streams have no terminal operation, so their mapping functions never run.
        realmResults.stream().map(t -> mergeChannelInto(epg, channelsInRealm, t));
        channelsInRealm.stream().map(t -> deleteChannel(t));

        // The incoming epg is written last in the transaction in every case.
        realm.copyToRealmOrUpdate(epg);
    }

    public static Boolean mergeEpgChannel(Epg epg, List<EpgChannel> channelsInRealm, EpgChannel t) {
        // indexOf relies on EpgChannel equality, and -1 means epg holds no equal channel, in which
        // case t is collected in channelsInRealm.
        int mIndexOfEpgChannel = epg.getEpgChannels().indexOf(t);
        if (mIndexOfEpgChannel != -1) {
            EpgChannel epg2 = epg.getEpgChannels().get(mIndexOfEpgChannel);
            t.getEpgItems().stream().map(epgItem -> addEpgItem(epg2, epgItem));
        } else {
            channelsInRealm.add(t);
        }
        // TRUE is returned in every case so the method can serve as a stream map function.
        return Boolean.TRUE;
    }

    public static Boolean addEpgItem(EpgChannel epg2, EpgItem epgItem) {
        return addEpgItemIfAbsent(epg2, epgItem);
    }

    public static Boolean addEpgItemIfAbsent(EpgChannel epg2, EpgItem epgItem) {
        int mEpgItemIndex;
        // A linear indexOf scan by EpgItem equality. An item already present is not added again,
        // so repeated calls with the same item leave a single copy.
        mEpgItemIndex = epg2.getEpgItems().indexOf(epgItem);

        if (mEpgItemIndex == -1)
            epg2.getEpgItems().add(epgItem);

        return Boolean.TRUE;
    }

    public static Boolean deleteChannel(EpgChannel t) {
        return deleteEpgChannel(t);
    }

    public static Boolean deleteEpgChannel(EpgChannel t) {
        // deleteFromRealm works only on a managed object inside an open write transaction.
        t.deleteFromRealm();
        return Boolean.TRUE;
    }

    public static Boolean mergeChannelInto(Epg epg, List<EpgChannel> channelsInRealm, EpgChannel t) {
        return mergeEpgChannel(epg, channelsInRealm, t);
    }

    public static void persistItemList(List items, Realm realm) {
        // Every element is inserted, or updated when a row with the same primary key already
        // exists.
        realm.copyToRealmOrUpdate(items);
    }

    @Override
    public void saveAssetItems(List<AssetItem> assetItems) {
        Realm.getDefaultInstance().executeTransactionAsync(realm -> persistItemList(assetItems, realm));
    }

    public static boolean isValidLoadedNotEmpty(RealmResults results) {
        return results.isValid() && results.isLoaded() && !results.isEmpty();
    }

    public static void persistScoreAssetItem(ScoreAssetItem assetItem, Realm realm) {
        // Clearing the table first keeps at most one ScoreAssetItem stored at any time.
        realm.delete(ScoreAssetItem.class);
        realm.copyToRealmOrUpdate(assetItem);
    }

}
