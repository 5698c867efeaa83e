/*
 * Fetches video-on-demand catalogue, catch-up, favourite, score and playback data from the REST
 * client and keeps the local cache and preference store in step with it. Network results come back
 * as Single streams. Writes to the cache or preferences run as doOnSuccess side effects, so they
 * happen only when the request succeeds. Cache reads come back as Flowable streams and are
 * reshaped into catch-up day lists, sorted programme lists or merged category trees. Category
 * trees are built by listing a parent, issuing one list request per child category, then zipping
 * the answers back into the parent container by position. Seek positions are held in memory in the
 * seekTimes map, which the load and restore methods fill and getSeekTime reads.
 */
package app.account;

import account.rest.UserApi;
import account.rest.VodApi;

import android.app.Application;
import android.content.Context;
import android.util.Pair;

import app.ListUtils;
import app.LocaleUtils;
import app.PreferenceStore;
import app.ClassificationIcons;
import app.TextUtils2;
import app.DurationFormatter;

import app.store.CacheGateway;

import app.helpers.ConfigManager;

import io.reactivex.schedulers.Schedulers;

import app.api.ApiError;
import tv.cybedex.tucano.common.restservice.pojo.vod.hierarchy.HierarchyRequest;

import app.api.ApiException;

import logging.AppLogger;

import metadata.VodMetadata;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import org.joda.time.DateTime;

import tv.cybedex.tucano.TucanoApplication;
import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.common.model.catchup.CatchupAssetItem;
import tv.cybedex.tucano.common.model.catchup.CatchupItem;
import tv.cybedex.tucano.common.model.catchup.CatchupOneDayContainer;
import tv.cybedex.tucano.common.model.user.User;
import tv.cybedex.tucano.common.model.vod.ScoreAssetItem;
import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory;
import tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory;
import tv.cybedex.tucano.common.model.vod.hierarchy.MainCategoryContainer;
import tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer;
import tv.cybedex.tucano.common.restservice.pojo.vod.base.Asset;
import tv.cybedex.tucano.common.restservice.pojo.vod.contiunewatching.ActiveAssetsRequest;
import tv.cybedex.tucano.common.restservice.pojo.vod.favorites.ChangeFavoriteAssetRequest;
import tv.cybedex.tucano.common.restservice.pojo.vod.favorites.ChangeFavoriteCategoryRequest;
import tv.cybedex.tucano.common.restservice.pojo.vod.favorites.addFavoriteAsset.SimpleBaseResponse;
import tv.cybedex.tucano.common.restservice.pojo.vod.favorites.favoriteassets.FavoritesAssetRequest;
import tv.cybedex.tucano.common.restservice.pojo.vod.favorites.removeFavoriteAsset.RemoveFavoriteResponse;
import tv.cybedex.tucano.common.restservice.pojo.vod.hierarchy.CategoryMainContainer;
import tv.cybedex.tucano.common.restservice.pojo.vod.hierarchy.CategoryMainItem;
import tv.cybedex.tucano.common.restservice.pojo.vod.hierarchy.HierarchyResponse;
import tv.cybedex.tucano.common.restservice.pojo.vod.listcontent.AssetResult;
import tv.cybedex.tucano.common.restservice.pojo.vod.listcontent.ListAssetResponse;
import tv.cybedex.tucano.common.restservice.pojo.vod.listcontent.ListContentRequest;
import tv.cybedex.tucano.common.restservice.pojo.vod.recommendation.RecommendationListResponse;
import tv.cybedex.tucano.common.restservice.pojo.vod.recommendation.RecommendationListResult;
import tv.cybedex.tucano.common.restservice.pojo.vod.recommendation.RecommendationRequest;
import tv.cybedex.tucano.common.restservice.pojo.vod.recommendation.RecommendationResponse;
import tv.cybedex.tucano.common.restservice.pojo.vod.recommendation.RecommendationResult;
import tv.cybedex.tucano.common.restservice.pojo.vod.score.assetscore.AssetScoreRequest;
import tv.cybedex.tucano.common.restservice.pojo.vod.score.assetscore.AssetScoreResponse;
import tv.cybedex.tucano.common.restservice.pojo.vod.score.changescoreasset.ChangeScoreAssetRequest;
import tv.cybedex.tucano.common.restservice.pojo.vod.score.changescoreasset.ChangeScoreResponse;
import tv.cybedex.tucano.common.restservice.pojo.vod.stream.buyasset.BuyAssetRequest;
import tv.cybedex.tucano.common.restservice.pojo.vod.stream.drm.VodLicenseRequest;
import tv.cybedex.tucano.common.restservice.pojo.vod.stream.readTrailer.ReadTrailerRequest;
import tv.cybedex.tucano.common.restservice.pojo.vod.stream.readTrailer.ReadTrailerResponse;
import tv.cybedex.tucano.common.restservice.pojo.vod.stream.testasset.TestAssetResponse;
import tv.cybedex.tucano.core.restservice.BaseRequest;
import tv.clap.nc.R;

/**
 * Instance state is not synchronised. Several loaders finish on io threads and replace seekTimes
 * from there.
 */
public class VodContentRepository {

    public VodApi restClient;
    public CacheGateway contentManager;
    public UserApi sessionProvider;

    /**
     * Preferences hold the TVOD_IDS string set and catalog_id, and setParentalCode writes its keys
     * here as well.
     */
    public PreferenceStore storage;
    /**
     * The language is read once at construction and used only for date formatting in
     * formatCatchupDate. Request builders call LocaleUtils.getDefaultLanguage again on each call,
     * so a language change reaches requests but not this field.
     */
    public String locale;
    public Context context;
    /**
     * Starts as a (0, 0) pair of Longs. restoreSeekPosition replaces it and reads its second
     * element as a Long seek value.
     */
    public Pair seekPosition = new Pair<>(0L, 0L);
    public ConfigManager configProvider;
    /**
     * Stays null until a loader or restoreSeekPosition sets it. Keys are Integer asset ids and
     * values are Integer seek times, which getSeekTime relies on when it casts.
     */
    public Map seekTimes;
    /**
     * isFavorite passes a long, which autoboxes to Long, so only Long entries can match.
     */
    public HashSet favoriteIds = new HashSet<>();

    /**
     * The application context is used throughout, so the repository holds no reference to an
     * activity.
     */
    public VodContentRepository(VodApi restClient,
                                UserApi sessionProvider,
                                Application application,
    CacheGateway contentManager,
    ConfigManager configProvider) {
        this.restClient = restClient;
        this.contentManager = contentManager;
        this.sessionProvider = sessionProvider;
        this.storage = PreferenceStore.getInstance(application.getApplicationContext());
        this.locale = LocaleUtils.getDefaultLanguage(application.getApplicationContext());
        this.context = application.getApplicationContext();
        this.configProvider = configProvider;
    }

    /**
     * On success the new score is written to the cache through updateAssetScore before subscribers
     * see the response.
     */
    public Single changeAssetScore(ChangeScoreAssetRequest scoreRequest) {
        return this.restClient.changeAssetScore(scoreRequest)
                .doOnSuccess(response -> updateAssetScore(scoreRequest, (ChangeScoreResponse) response))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * Turns the response into the asset list of its default result, on an io thread.
     */
    public Single fetchRecommendations(long assetId) {
        return restClient.getRecommendations(
                new RecommendationRequest(LocaleUtils.getDefaultLanguage(context), assetId, 20)
        ).flatMap(response -> toRecommendedAssets((RecommendationResponse) response))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * Same as fetchRecommendations, but unwraps the rails of a personalised recommendation list.
     */
    public Single fetchRecommendationRails(long assetId) {
        return restClient.getPersonalRecommendations(
                new RecommendationRequest(LocaleUtils.getDefaultLanguage(context), assetId)
        ).flatMap(response -> toRecommendationRails((RecommendationListResponse) response))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * observeCategory and observeCategoryById issue the same cache query. The second widens its
     * int id to a long.
     */
    public Flowable observeCategory(long catalogId) {
        return contentManager.getAssetContainerByCatalogId(catalogId);
    }

    public Flowable observeCategoryById(int categoryId) {
        return contentManager.getAssetContainerByCatalogId(categoryId);
    }

    public Flowable getUserState() {
        return contentManager.getAssetContainers();
    }

    /**
     * Forwards the asset id, both date strings and the request to the client's buyAsset.
     */
    public Single buyAsset(long assetId, int variant, String startDate, String endDate, BuyAssetRequest buyRequest, boolean unused) {
        return restClient.buyAsset(assetId, startDate, endDate, buyRequest);
    }

    /**
     * combineLatest re-runs buildCatchupItems each time either the main category container with id
     * 1 or the channel items emit, so nothing comes out until both sources have emitted once.
     */
    public Flowable loadMainCategories() {
        return Flowable.combineLatest(
                contentManager.getMainCategoryContainerById(1).map(container -> container.getMainCategories()),
                contentManager.getChannelItems(),
                (mainCategories, categories) -> buildCatchupItems((List) mainCategories, (List) categories)
        );
    }

    /**
     * Yields the URL of the trailer response's default result.
     */
    public Single getTrailerUrl(String contentCode) {
        return restClient.readTrailer(new ReadTrailerRequest(contentCode))
                .map(result -> {
                    ReadTrailerResponse response = (ReadTrailerResponse) result;
                    return response.getDefaultResult() != null ? response.getDefaultResult().getUrl() : null;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * Rebuilds the sorted list of catch-up days for one category whenever that category or the
     * channel list changes in the cache.
     */
    public Flowable loadCatchupCategories(long categoryId) {
        return Flowable.combineLatest(
                contentManager.getMainCategory(categoryId),
                contentManager.getChannelItems(),
                (category, catchupItems) -> buildCatchupDays((MainCategory) category, (List) catchupItems)
        );
    }

    /**
     * Asset items remove an asset favourite. Any other metadata is treated as a series and removed
     * by its series id.
     */
    public Single removeFavorite(VodMetadata item) {
        return item instanceof AssetItem ? removeFavoriteAsset((AssetItem) item) : removeFavoriteCategory(item.getSerieId());
    }

    /**
     * Lists the category, then fetches each child and labels day categories through
     * loadCategoryContents and mergeCategoryContainers.
     */
    public Single loadContentList(long catId) {
        return restClient.listContent(new ListContentRequest(LocaleUtils.getDefaultLanguage(context), catId))
                .flatMap(container -> loadCategoryContents((AssetContainer) container));
    }

    public Single removeFavoriteAsset(AssetItem item) {
        return restClient.removeFavoriteAsset(new ChangeFavoriteAssetRequest(item.getAssetId()))
                .doOnSuccess(response -> onAssetFavoriteRemoved(item, (RemoveFavoriteResponse) response));
    }

    /**
     * Each cache emission becomes catch-up items, sorted by start time, with items that have not
     * started yet dropped. The clock is read at each emission, so a programme appears only after
     * the cache emits again once its start has passed.
     */
    public Flowable loadCategoriesPipeline(int categoryId) {
        return observeCategoryById(categoryId)
                .map(container -> toCatchupAssets((AssetContainer) container))
                .map(items -> sortByStartDate((List) items))
                .map(items -> removeFutureItems((List) items));
    }

    public Single removeFavoriteCategory(long catId) {
        return restClient.removeFavoriteAsset(new ChangeFavoriteCategoryRequest(catId))
                .doOnSuccess(response -> onFavoriteCategoryRemoved(catId, (RemoveFavoriteResponse) response));
    }

    /**
     * Integer.MAX_VALUE is the catalogue id the favourite add and remove handlers write under, so
     * this stream follows the favourites. A cache error becomes one empty container.
     */
    public Flowable loadAllCategories() {
        return contentManager.getAssetContainerByCatalogId(2147483647L).onErrorReturnItem(new AssetContainer());
    }

    /**
     * After a successful hierarchy call, the first catalogue id is saved under catalog_id by
     * storeCatalogId.
     */
    public Single loadHierarchy() {
        return restClient.getHierarchy(new HierarchyRequest(LocaleUtils.getDefaultLanguage(context)))
                .doOnSuccess(response -> storeCatalogId((HierarchyResponse) response));
    }

    public Single loadChannelPrograms(long epoch, long days) {
        return restClient.getAssetProgress(LocaleUtils.getDefaultLanguage(context), epoch, days)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * Stores the listed container in the cache once the request succeeds.
     */
    public Single loadAssetContainer(long categoryId) {
        ListContentRequest request = new ListContentRequest(LocaleUtils.getDefaultLanguage(context), categoryId);
        return restClient.listContent(request)
                .doOnSuccess(container -> cacheContainer((AssetContainer) container));
    }

    /**
     * Requests the menu order for the given country code.
     */
    public Single fetchBase(String countryCode) {
        return restClient.getMenuOrder(new BaseRequest(countryCode));
    }

    /**
     * Both TVOD requests run in parallel with the flag set to true and to false. The result is the
     * first list minus every item that also appears in the second, matched with AssetItem
     * equality.
     */
    public Single loadMergedContent(String statusFilter) {
        return Single.zip(
                requestTvodAssets(true, statusFilter),
                requestTvodAssets(false, statusFilter),
                (container, toRemove) -> subtractAssets((AssetContainer) container, (AssetContainer) toRemove)
        );
    }

    /**
     * Either branch ends by replacing seekTimes asynchronously, so getSeekTime can return stale
     * values until the subscription delivers. filterType must not be null.
     */
    public void loadFilteredContent(String filterType, String itemState) {
        // Local mode skips the network and takes every seek map the cache emits.
        if (filterType.equalsIgnoreCase("local")) {
            contentManager.getSeekItems().subscribe(
                    container -> setSeekTimes((Map) container),
                    error -> AppLogger.logError((Throwable) error)
            );
        } else {
            ActiveAssetsRequest request;
            // An empty state selects the one-argument request. Any other value, null included,
            // selects the three-argument form with its flag false.
            if (!"".equals(itemState)) {
                request = new ActiveAssetsRequest("fra", itemState, false);
            } else {
                request = new ActiveAssetsRequest("fra");
            }
            request.updateContentTypeFilter(filterType);
            // loadActiveAssets overwrites the language for logged-in users. After the active
            // assets load, the container is discarded and the cache's first seek map is used.
            loadActiveAssets(request)
                    .flatMap(container -> fetchFallback((AssetContainer) container))
                    .subscribe(
                            container -> setSeekTimesLocal((Map) container),
                            error -> AppLogger.logError((Throwable) error)
                    );
        }
    }

    public Single loadActiveAssets(ActiveAssetsRequest request) {
        // Guests get an empty container without any network call. For logged-in users, a failed
        // request also yields an empty container, which is not persisted.
        User user = contentManager.getCurrentUser();
        // A null user or one not logged in counts as a guest.
        if (user != null && user.isLogged()) {
            request.setLanguageId(LocaleUtils.getDefaultLanguage(context));
            return restClient.getActiveAssets2(request)
                    .subscribeOn(Schedulers.io())
                    .doOnSuccess(container -> persistActiveAssets(request, container))
                    .onErrorReturnItem(new AssetContainer());
        }
        return Single.just(new AssetContainer());
    }

    /**
     * Lists the parent, fetches every series child and merges the results by position in
     * loadSeries.
     */
    public Single loadSeriesContent(long categoryId) {
        return restClient.listContent(new ListContentRequest(LocaleUtils.getDefaultLanguage(context), categoryId))
                .flatMap(container -> loadSeries((AssetContainer) container))
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io());
    }

    public Flowable observeCategoryDetails(long catalogId) {
        return contentManager.getAssetContainerByCatalogId(catalogId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * The error fallback sits before doOnSuccess, so a failed request still passes an empty
     * container to refreshContainer and into the cache.
     */
    public Single loadFavoriteAssets(FavoritesAssetRequest request) {
        request.setLanguageId(LocaleUtils.getDefaultLanguage(context));
        return restClient.getFavoriteAssets(request)
                .onErrorReturnItem(new AssetContainer())
                .doOnSuccess(container -> refreshContainer((AssetContainer) container));
    }

    public Flowable observeAssetDetails(long assetId) {
        return contentManager.getMainCategoryCopy(assetId);
    }

    /**
     * Only the in-memory favoriteIds set is checked, not the cache.
     */
    public boolean isFavorite(long id) {
        return favoriteIds.contains(id);
    }

    /**
     * A successful add mirrors the asset into the cached favourites container under the
     * Integer.MAX_VALUE key.
     */
    public Single addFavoriteAsset(AssetItem item) {
        return restClient.addFavoriteAsset(new ChangeFavoriteAssetRequest(item.getAssetId()))
                .doOnSuccess(response -> cacheFavoriteAsset(item, (SimpleBaseResponse) response));
    }

    /**
     * Series favourites go through the same client method with a category request, and the cache
     * gets a bare category carrying only the id.
     */
    public Single addFavoriteCategory(long catId) {
        return restClient.addFavoriteAsset(new ChangeFavoriteCategoryRequest(catId))
                .doOnSuccess(response -> cacheFavoriteCategory(catId, (SimpleBaseResponse) response));
    }

    /**
     * Returns 0 when seek times were never loaded or the asset has no entry. The cache's seek map
     * is keyed by the int asset id.
     */
    public int getSeekTime(long assetId) {
        // The seek map is keyed by int, so the long id is narrowed before lookup. A key that
        // differed from a stored id only above 32 bits would find another asset's entry.
        Integer seek = null;
        if (seekTimes != null) {
            seek = (Integer) seekTimes.get((int) assetId);
        }
        if (seek == null) {
            return 0;
        }
        return seek;
    }

    /**
     * A container without series items fails with the -310 "item not found" error, even when a
     * default category exists.
     */
    public final SingleSource loadSeries(AssetContainer container) {
        if (ListUtils.isNullOrEmpty(container.getSerieItemRealmList())) {
            return Single.error(new ApiException(
                    ApiError.create("item not found", -310, null)
            ));
        }

        // Requests are added in the order mergeCategories reads them back: the default category
        // first, then each series item in list order.
        List singles = new LinkedList();
        if (container.getDefaultCategory() != null) {
            singles.add(restClient.listContent(new ListContentRequest(LocaleUtils.getDefaultLanguage(context), container.getDefaultCategory().getId())));
        }
        Iterator iterator = container.getSerieItemRealmList().iterator();
        while (iterator.hasNext()) {
            BasicCategory category = (BasicCategory) iterator.next();
            singles.add(restClient.listContent(new ListContentRequest(LocaleUtils.getDefaultLanguage(context), category.getId())));
        }
        // Results are merged in request order (default category first, then the series list),
        // which mergeCategories relies on.
        return Single.zip(singles, results -> mergeCategoriesAlt(container, results));
    }

    /**
     * Chain: stream lookup, first item wrapped as an AssetItem, seek position added for logged-in
     * users, item written to the cache, item emitted.
     */
    public Single fetchAssetDetails(long assetId) {
        User user = contentManager.getCurrentUser();
        // The user is read once at subscription build time; a null current user is treated as a
        // guest in fetchSeekForUser.
        return restClient.getAssetStream(assetId, LocaleUtils.getDefaultLanguage(context))
                .flatMap(response -> assetFromResponse((ListAssetResponse) response))
                .flatMap(item -> fetchSeekForUser(user, assetId, (AssetItem) item))
                .flatMap(item -> markAssetWatched((AssetItem) item))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * Caches the returned score and average through reportAssetScore.
     */
    public Single requestAssetScore(AssetScoreRequest scoreRequest) {
        return restClient.getAssetScore(scoreRequest)
                .doOnSuccess(response -> reportAssetScore(scoreRequest, (AssetScoreResponse) response))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * Saves the ids of the TVOD assets returned with the flag false under TVOD_IDS.
     */
    public Single loadTvodContent(String business) {
        return requestTvodAssets(false, business)
                .doOnSuccess(container -> storeTvodIds((AssetContainer) container));
    }

    /**
     * The seek value is the pair's second element, a Long narrowed to int. For example, (0L,
     * 125000L) sets 125000 on the item, in the cache and in the map.
     */
    public void restoreSeekPosition(Pair pair, AssetItem item) {
        this.seekPosition = pair;
        item.setSeekTime(((Long) this.seekPosition.second).intValue());
        this.contentManager.saveSeekTime(item, ((Long) this.seekPosition.second).intValue());
        // getSeekTime reads the position at once, before the cache's own update reaches the map.
        if (seekTimes == null) {
            seekTimes = new HashMap();
        }
        seekTimes.put((int) item.getAssetId(), ((Long) this.seekPosition.second).intValue());
    }

    /**
     * Forwards the asset id, path and platform in one license request.
     */
    public Single requestVodLicense(long assetId, String path, String platform) {
        return restClient.getVodLicense(new VodLicenseRequest(assetId, path, platform));
    }

    /**
     * Forwards the asset id and request to the client's rentAsset.
     */
    public Single purchaseAsset(long assetId, BuyAssetRequest buyRequest) {
        return restClient.rentAsset(assetId, buyRequest);
    }

    /**
     * Replaces the whole map, so entries added by restoreSeekPosition are lost unless the new map
     * holds them.
     */
    public final void setSeekTimes(Map map) {
        seekTimes = map;
    }

    /**
     * The container is not read. firstOrError takes one seek map from the cache and fails if the
     * stream completes without emitting.
     */
    public final SingleSource fetchFallback(AssetContainer container) {
        return contentManager.getSeekItems().firstOrError();
    }

    public final void setSeekTimesLocal(Map map) {
        this.seekTimes = map;
    }

    /**
     * Asks for active assets of business type TVOD in the current language, filtered by content
     * type. The flag is passed through to the request as given.
     */
    public Single requestTvodAssets(boolean flag, String contentType) {
        ActiveAssetsRequest request = new ActiveAssetsRequest(LocaleUtils.getDefaultLanguage(context), "TVOD", flag);
        request.updateContentTypeFilter(contentType);
        return restClient.getActiveAssets2(request);
    }

    /**
     * offset and limit apply only to the default category request. Series categories are listed
     * without paging.
     */
    public final SingleSource loadPagedContent(int offset, int limit, AssetContainer container) {
        List singles = new LinkedList();
        if (container.getDefaultCategory() != null) {
            singles.add(this.restClient.listContent(
                    new ListContentRequest(
                            LocaleUtils.getDefaultLanguage(this.context), container.getDefaultCategory().getId(), offset, limit)));
        }
        // getSerieItemRealmList must not be null here, because it is iterated without a check.
        Iterator iterator = container.getSerieItemRealmList().iterator();
        while (iterator.hasNext()) {
            BasicCategory category = (BasicCategory) iterator.next();
            ListContentRequest request = new ListContentRequest(LocaleUtils.getDefaultLanguage(this.context), category.getId());
            singles.add(this.restClient.listContent(request));
        }
        // Single.z combines all requests and merges them in request order. The list is empty when
        // neither a default category nor a series item exists; the container is then returned as is.
        if (singles.isEmpty()) {
            return Single.just(container);
        }
        return Single.zip(singles, results -> mergeCategoriesInto(container, results));
    }

    /**
     * Pages the default category of the listed container through loadPagedContent.
     */
    public Single loadPagedList(long catId, int offset, int limit) {
        ListContentRequest request = new ListContentRequest(LocaleUtils.getDefaultLanguage(this.context), catId);
        // Subscribes on a_2.a() while the other loaders use Schedulers.io().
        return restClient.listContent(request)
                .flatMap(container -> loadPagedContent(offset, limit, (AssetContainer) container))
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.io());
    }

    /**
     * Collects the ids of the top-level assets first, then the assets under each series category,
     * as strings for the preference string set.
     */
    public final List collectItemIds(AssetContainer container) {
        ArrayList ids = new ArrayList();

        for (AssetItem item :container.getAssetItemRealmList()) {
            ids.add(String.valueOf(item.getId()));
        }

        Iterator categories = container.getSerieItemRealmList().iterator();
        while(categories.hasNext()) {
            BasicCategory category = (BasicCategory) categories.next();
            Iterator assets = category.getAssets().iterator();
            while(assets.hasNext()) {
                AssetItem item = (AssetItem) assets.next();
                ids.add(String.valueOf(item.getId()));
            }
        }
        return ids;
    }

    /**
     * Only logged-in users get a seek lookup. On a failed lookup the error is logged and the item
     * is returned without a seek time, so the details still load.
     */
    public final SingleSource fetchSeekForUser(User user, long assetId, AssetItem item) {
        if (user != null && user.isLogged()) {
            return this.restClient.getAsset(assetId)
                    .flatMap(response -> applySeekTime(item, (TestAssetResponse) response))
                    .onErrorReturn(error -> logAndReturnItem(item, (Throwable) error));
        }
        return Single.just(item);
    }

    /**
     * Hands the item to the cache and passes it on unchanged.
     */
    public final SingleSource markAssetWatched(AssetItem item) {
        this.contentManager.saveAssetItemAsync(item);
        return Single.just(item);
    }

    /**
     * Mutates and returns the same container. Element 0 fills the default category when one
     * exists. Each remaining element i fills series item i, replacing its subcategories and
     * appending its assets. There must be one result per series item, or get(i) fails.
     */
    public static AssetContainer mergeCategories(AssetContainer container, Object[] categoryLists) {
        // A copy of the results is made, so removing the default category's entry leaves the
        // caller's array intact.
        List containers = new LinkedList(Arrays.asList(categoryLists));
        int startIndex = 0;
        if (container.getDefaultCategory() != null) {
            AssetContainer first = (AssetContainer) categoryLists[0];
            BasicCategory defaultCat = container.getDefaultCategory();
            defaultCat.setSubCategories(first.getSerieItemRealmList());
            defaultCat.getAssets().addAll(first.getAssetItemRealmList());
            containers.remove(0);
        }

        // startIndex stays 0 because the default entry has already been removed from the list.
        for (int i = startIndex; i < containers.size(); i++) {
            AssetContainer item = (AssetContainer) containers.get(i);
            BasicCategory target = container.getSerieItemRealmList().get(i);
            target.setSubCategories(item.getSerieItemRealmList());
            target.getAssets().addAll(item.getAssetItemRealmList());
        }
        return container;
    }

    public static AssetContainer mergeCategoriesInto(AssetContainer container, Object[] categoryLists) {
        return mergeCategories(container, categoryLists);
    }

    public static AssetContainer mergeCategoriesAlt(AssetContainer container, Object[] categoryLists) {
        return mergeCategories(container, categoryLists);
    }

    /**
     * Shares the TVOD_IDS key with persistActiveAssets, so whichever runs last decides the stored
     * set.
     */
    public final void storeTvodIds(AssetContainer container) {
        this.storage.putStringSet("TVOD_IDS", collectItemIds(container));
    }

    /**
     * Integer.MAX_VALUE is the favourites key that loadAllCategories reads.
     */
    public final void onAssetFavoriteRemoved(AssetItem item, RemoveFavoriteResponse response) {
        this.contentManager.removeAssetItem(Integer.MAX_VALUE, item);
    }

    public final void onFavoriteCategoryRemoved(long catId, RemoveFavoriteResponse response) {
        this.contentManager.removeSerieItemAsync(Integer.MAX_VALUE, new BasicCategory(catId));
    }

    /**
     * Keeps only the first hierarchy entry's catalogue. An empty hierarchy leaves the stored
     * catalog_id unchanged. getDefaultResult must not be null.
     */
    public final void storeCatalogId(HierarchyResponse response) {
        CategoryMainContainer container = response.getDefaultResult();
        if (container.getHierarchy().size() > 0) {
            CategoryMainItem mainItem = container.getHierarchy().get(0);
            storage.putLong("catalog_id", mainItem.getIdCatalog());
        }
    }

    /**
     * cacheContainer and refreshContainer both save the container through saveAssetContainerAsync.
     */
    public final void cacheContainer(AssetContainer container) {
        this.contentManager.saveAssetContainerAsync(container);
    }

    public final void refreshContainer(AssetContainer container) {
        contentManager.saveAssetContainerAsync(container);
    }

    public final void cacheFavoriteAsset(AssetItem item, SimpleBaseResponse response) {
        this.contentManager.addAssetItemAsync(Integer.MAX_VALUE, item);
    }

    public final void cacheFavoriteCategory(long catId, SimpleBaseResponse response) {
        this.contentManager.addSerieItemAsync(Integer.MAX_VALUE, new BasicCategory(catId));
    }

    /**
     * Stores the TVOD ids, then the seek times, then the container. The saveSeekTimes flag is true
     * only when the request had no content-type filter.
     */
    public final void persistActiveAssets(ActiveAssetsRequest request, AssetContainer container) {
        this.storage.putStringSet("TVOD_IDS", collectItemIds(container));
        this.contentManager.saveSeekTimes(container, request.getContentTypeFilter().isEmpty());
        this.contentManager.saveAssetContainerAsync(container);
    }

    public final void reportAssetScore(AssetScoreRequest scoreRequest, AssetScoreResponse response) {
        // -1 in the category id means no category, so the asset id is used. For example, category
        // 42 stores under 42, while category -1 with asset 7 stores under 7.
        long itemId = scoreRequest.getIdCategory() != -1L ? scoreRequest.getIdCategory() : scoreRequest.getIdAsset();
        this.contentManager.saveScoreAssetItem(new ScoreAssetItem(itemId, response.getDefaultResult().getScore(), Float.valueOf(response.getDefaultResult().getAverage())));
    }

    /**
     * Score slot: the score just sent. Third slot, which reportAssetScore fills with the average:
     * the score from the response.
     */
    public final void updateAssetScore(ChangeScoreAssetRequest scoreRequest, ChangeScoreResponse response) {
        long itemId = scoreRequest.getIdCategory() != -1L ? scoreRequest.getIdCategory() : scoreRequest.getIdAsset();
        this.contentManager.saveScoreAssetItem(new ScoreAssetItem(itemId, Float.valueOf(scoreRequest.getScore()), Float.valueOf(response.getDefaultResult().getScore())));
    }

    /**
     * Used by loadCategoryContents. Element 0's assets are copied into the container's own asset
     * list. Each result is then matched to a series item by position, shifted by one when result 0
     * belongs to the default category. Results with no series and no assets mark their category
     * for removal. Other categories whose names parse as positive epoch seconds are renamed to a
     * day label.
     */
    public final AssetContainer mergeCategoryContainers(AssetContainer container, Object[] categoryLists) {
        AssetContainer first = (AssetContainer) categoryLists[0];
        container.getAssetItemRealmList().addAll(first.getAssetItemRealmList());

        List emptyCategories = new ArrayList();
        DurationFormatter truncator = DurationFormatter.format;
        // 10..14 are Calendar.HOUR, HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND
        long today = truncator.truncate(new Date(), Integer.valueOf(10), Integer.valueOf(11), Integer.valueOf(12), Integer.valueOf(13), Integer.valueOf(14)).getTime();

        // With a default category, result i belongs to series item i - 1.
        int startIdx = 0;
        if (container.getDefaultCategory() != null) {
            startIdx = 1;
        }

        for (int i = startIdx; i < categoryLists.length; i++) {
            AssetContainer content = (AssetContainer) categoryLists[i];
            BasicCategory target = container.getSerieItemRealmList().get(i - startIdx);

            target.getSubCategories().addAll(content.getSerieItemRealmList());
            target.getAssets().addAll(content.getAssetItemRealmList());

            // Empty categories are removed only after the loop, so indexes stay aligned with the
            // results during matching.
            if (ListUtils.isNullOrEmpty(content.getSerieItemRealmList()) && ListUtils.isNullOrEmpty(content.getAssetItemRealmList())) {
                emptyCategories.add(target);
            } else {
                // Non-numeric names parse to -1 and zero stays 0, so those names are kept as they
                // are.
                long timestamp = parseLongOrNegative(target.getName());
                if (timestamp > 0L) {
                    long categoryDay = DurationFormatter.format.truncate(new Date(timestamp * 1000L), Integer.valueOf(10), Integer.valueOf(11), Integer.valueOf(12), Integer.valueOf(13), Integer.valueOf(14)).getTime();
                    long diff = today - categoryDay;
                    int labelRes;

                    // Both values are midnight in milliseconds. A difference of exactly 86,400,000
                    // means the day before today, 0 means today, and any other value, future days
                    // included, gets a formatted date.
                    if (diff == 86400000L) {
                        labelRes = R.string.common_yesterday;
                    } else if (diff != 0L) {
                        // continue skips the shared setName below, because the formatted date has
                        // already been set.
                        target.setName(formatCatchupDate(new Date(categoryDay)));
                        continue;
                    } else {
                        labelRes = R.string.common_today;
                    }
                    target.setName(TucanoApplication.getResourceString(labelRes));
                }
            }
        }

        // remove matches by equality on the first hit, so a category listed twice loses one copy
        // for each time it was marked.
        Iterator removeIt = emptyCategories.iterator();
        while(removeIt.hasNext()) {
            BasicCategory emptyCat = (BasicCategory) removeIt.next();
            container.getSerieItemRealmList().remove(emptyCat);
        }

        return container;
    }

    public final AssetContainer mergeAndLabelCategories(AssetContainer container, Object[] categoryLists) {
        return mergeCategoryContainers(container, categoryLists);
    }

    /**
     * Uses the catch-up date pattern from the active configuration and the locale captured at
     * construction.
     */
    public final String formatCatchupDate(Date date) {
        String format = this.configProvider.getActiveConfig().getOptions().getCatchupDateFormat();
        String result = new SimpleDateFormat(format, LocaleUtils.toLocale(this.locale)).format(date);
        // Only results longer than one character go through
        // ClassificationIcons.formatLanguageName.
        if (result != null && result.length() > 1) {
            result = ClassificationIcons.formatLanguageName(result);
        }
        return result;
    }

    /**
     * Series children are requested with offset 0 and limit 10, so each day category holds at most
     * its first ten items. A container with no default category and no series is returned without
     * zipping.
     */
    public final SingleSource loadCategoryContents(AssetContainer container) {
        List requests = new LinkedList();
        if (container.getDefaultCategory() != null) {
            requests.add(this.restClient.listContent(new ListContentRequest(LocaleUtils.getDefaultLanguage(this.context), container.getDefaultCategory().getId())));
        }

        Iterator iterator = container.getSerieItemRealmList().iterator();
        while(iterator.hasNext()) {
            BasicCategory category = (BasicCategory) iterator.next();
            requests.add(this.restClient.listContent(new ListContentRequest(LocaleUtils.getDefaultLanguage(this.context), category.getId(), 0, 10)));
        }
        if (requests.isEmpty()) {
            return Single.just(container);
        }
        return Single.zip(requests, results -> mergeAndLabelCategories(container, results));
    }

    /**
     * Long.compare orders by ascending midnight without the overflow a subtraction could produce.
     */
    public static int compareByDayAtMidnight(CatchupOneDayContainer a, CatchupOneDayContainer b) {
        return Long.compare(a.getDayAtMidnight(), b.getDayAtMidnight());
    }

    public static SingleSource logAndReturnItem(AssetItem item, Throwable error) {
        AppLogger.logError(error);
        return Single.just(item);
    }

    /**
     * A response error becomes a Throwable carrying its message, or "Unknown error" when the
     * message is empty. An empty item list becomes the -310 "item not found" error. Otherwise only
     * the first item is used.
     */
    public static SingleSource assetFromResponse(ListAssetResponse response) {
        if (response.getError() != null) {
            return Single.error(new Throwable(TextUtils2.INSTANCE.isEmpty(response.getError().getMessage()) ? "Unknown error"
                    : response.getError().getMessage()));
        }
        if (ListUtils.isNullOrEmpty(response.getDefaultResult().getItems())) {
            return Single.error(new ApiException(ApiError.create("item not found", -310, null)));
        }
        return Single.just(new AssetItem(response.getDefaultResult().getItems().get(0)));
    }

    /**
     * Null and non-numeric strings give -1. Numeric strings, negative ones included, parse as they
     * are, so callers must test for values above 0.
     */
    public static long parseLongOrNegative(String str) {
        try {
            return Long.valueOf(str);
        } catch (Exception e) {
            return -1L;
        }
    }

    /**
     * The seek time is set only when the response reports status true. Otherwise the item passes
     * through unchanged.
     */
    public static SingleSource applySeekTime(AssetItem item, TestAssetResponse response) {
        if (response.isStatus()) {
            item.setSeekTime(response.getDefaultResult().getSeek());
        }
        return Single.just(item);
    }

    public static SingleSource toRecommendedAssets(RecommendationResponse response) {
        return Single.just(response.getDefaultResult().getAssets());
    }

    public static SingleSource toRecommendationRails(RecommendationListResponse response) {
        return Single.just(response.getDefaultResult().getRails());
    }

    /**
     * Skips main categories named "_default" and those flagged fake.
     */
    public static List buildCatchupItems(List mainCategories, List categories) {
        List items = new ArrayList();
        for (MainCategory category : (List<MainCategory>) mainCategories) {
            if (!"_default".equals(category.getBasicCategory().getName()) && !category.getBasicCategory().isFake()) {
                items.add(new CatchupItem(category));
            }
        }
        return items;
    }

    /**
     * Day categories whose names contain "_default" or are flagged fake get -1 as their day.
     * Because of the sort, these come before every real day. A real name must parse as a long,
     * otherwise parseLong throws and the stream fails. For example, name "86400" becomes
     * 86,400,000 ms.
     */
    public static List buildCatchupDays(MainCategory category, List catchupItems) {
        List days = new ArrayList();
        // The channel id for every day comes from the channel item matched to this category.
        CatchupItem item = CatchupItem.findChannelForCategory(category, catchupItems);
        for (BasicCategory day : category.getSecondCategoryList()) {
            if (!day.getName().contains("_default") && !day.isFake()) {
                // Day category names hold the day start in epoch seconds
                long dayStart = new DateTime(Long.parseLong(day.getName()) * 1000L).getMillis();
                days.add(new CatchupOneDayContainer(dayStart, item.getChannel().getIdChannel(), day.getIdCatalog()));
            } else {
                days.add(new CatchupOneDayContainer(-1L, item.getChannel().getIdChannel(), day.getIdCatalog()));
            }
        }
        Collections.sort(days, (first, second) -> compareByDayAtMidnight((CatchupOneDayContainer) first, (CatchupOneDayContainer) second));
        return days;
    }

    /**
     * A null container, a null asset list or an empty asset list gives an empty list.
     */
    public static List toCatchupAssets(AssetContainer container) {
        List items = new ArrayList();
        if (container != null && container.getAssetItemRealmList() != null
                && container.getAssetItemRealmList().size() > 0) {
            for (AssetItem item : container.getAssetItemRealmList()) {
                // Start time comes from the item's UTC start string, parsed with the UTC formatter
                // into epoch milliseconds.
                long startMillis = DurationFormatter.format.getUtcFormatter().parseMillis(item.getDirectMetadata().gettSSTARTUTC());
                items.add(new CatchupAssetItem(item, startMillis, container.getIdCatalog()));
            }
        }
        return items;
    }

    public static int compareByStartDate(CatchupAssetItem a, CatchupAssetItem b) {
        return Long.compare(a.getStartDate(), b.getStartDate());
    }

    /**
     * Sorts the list in place by ascending start time and returns the same list.
     */
    public static List sortByStartDate(List items) {
        Collections.sort(items, (first, second) -> compareByStartDate((CatchupAssetItem) first, (CatchupAssetItem) second));
        return items;
    }

    /**
     * Removes, in place, every item starting after the current time, which is read again for each
     * item.
     */
    public static List removeFutureItems(List items) {
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            if (((CatchupAssetItem) iterator.next()).getStartDate() > new DateTime().getMillis()) {
                iterator.remove();
            }
        }
        return items;
    }

    /**
     * Changes the first container's list in place and returns that list.
     */
    public static List subtractAssets(AssetContainer container, AssetContainer toRemove) {
        container.getAssetItemRealmList().removeAll(toRemove.getAssetItemRealmList());
        return container.getAssetItemRealmList();
    }

    /** Rents the asset when it is not bought yet, then reads its stream (the VOD download). */
    public Single readAsset(long assetId, int variant, String type, String idInstance, BuyAssetRequest buyRequest, boolean unused) {
        return buyAsset(assetId, variant, type, idInstance, buyRequest, unused);
    }

    /**
     * Keeps the parental code entered for a kind of content ("TVOD"); a profile switch clears it.
     */
    public void setParentalCode(String parentalCode, String contentType) {
        // The key is the prefix plus the content type, so "TVOD" gives PARENTAL_CODE_TVOD.
        storage.putString("PARENTAL_CODE_" + contentType, parentalCode);
    }

    /** The score kept for an asset or series (VOD details' rating), as assetScore last answered it. */
    public Flowable getAssetScore(long assetId) {
        // reportAssetScore and updateAssetScore write the cached entries this stream follows.
        return contentManager.getScoreAssetItem(assetId);
    }

    /** A series' own category (its name and synopsis) in its parent category's listing; none when absent. */
    public io.reactivex.Maybe getSeasonCategory(long parentCategoryId, long serieId) {
        // Searches only the parent's direct series list and returns the first category whose id
        // equals serieId.
        return restClient.listContent(new ListContentRequest(LocaleUtils.getDefaultLanguage(context), parentCategoryId))
                .flatMapMaybe(container -> {
                    for (BasicCategory category : ((AssetContainer) container).getSerieItemRealmList()) {
                        if (category.getId() == serieId) {
                            return io.reactivex.Maybe.just(category);
                        }
                    }
                    return io.reactivex.Maybe.empty();
                });
    }
}
