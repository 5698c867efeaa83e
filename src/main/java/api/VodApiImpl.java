/*
 * Provides the video-on-demand calls of the client API over a Retrofit VodService. Most methods
 * wrap one endpoint in an anonymous RequestHelper: its apiRequest sends the request's body map,
 * and its parseData either returns the response unchanged or turns it into model containers
 * through VodContent. Every helper receives the inherited api and headersMap and the injected
 * userApi. Two flows chain several calls. Buying tests the asset, buys it only when it is not
 * already owned, and then reads it. Category listing zips the hierarchy with the menu order, sends
 * one list-content request per main category, and then attaches the zipped results back to the
 * categories by position.
 */
package api;

import java.util.LinkedList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;
import network.HeadersStore;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;

import tv.cybedex.tucano.common.model.RetrofitProvider;
import tv.cybedex.tucano.common.model.vod.ParseAssetsContainer;
import tv.cybedex.tucano.common.model.vod.VodContent;
import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory;
import tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory;
import tv.cybedex.tucano.common.model.vod.hierarchy.MainCategoryContainer;
import tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer;
import tv.cybedex.tucano.common.restservice.pojo.user.RequestHelper;
import tv.cybedex.tucano.common.restservice.pojo.vod.contiunewatching.ActiveAssetResponse;
import tv.cybedex.tucano.common.restservice.pojo.vod.contiunewatching.ActiveAssetsRequest;
import tv.cybedex.tucano.common.restservice.pojo.vod.favorites.ChangeFavoriteAssetRequest;
import tv.cybedex.tucano.common.restservice.pojo.vod.favorites.addFavoriteAsset.SimpleBaseResponse;
import tv.cybedex.tucano.common.restservice.pojo.vod.favorites.favoriteassets.FavoriteResponse;
import tv.cybedex.tucano.common.restservice.pojo.vod.favorites.favoriteassets.FavoritesAssetRequest;
import tv.cybedex.tucano.common.restservice.pojo.vod.favorites.removeFavoriteAsset.RemoveFavoriteResponse;
import tv.cybedex.tucano.common.restservice.pojo.vod.hierarchy.CategoryMainContainer;
import tv.cybedex.tucano.common.restservice.pojo.vod.hierarchy.CategoryMainItem;
import tv.cybedex.tucano.common.restservice.pojo.vod.hierarchy.HierarchyRequest;
import tv.cybedex.tucano.common.restservice.pojo.vod.hierarchy.HierarchyResponse;
import tv.cybedex.tucano.common.restservice.pojo.vod.listcontent.ListAssetResponse;
import tv.cybedex.tucano.common.restservice.pojo.vod.listcontent.ListContentRequest;
import tv.cybedex.tucano.common.restservice.pojo.vod.listcontent.ListContentResponse;
import tv.cybedex.tucano.common.restservice.pojo.vod.menuorder.MenuOrderResponse;
import tv.cybedex.tucano.common.restservice.pojo.vod.recommendation.RecommendationListResponse;
import tv.cybedex.tucano.common.restservice.pojo.vod.recommendation.RecommendationRequest;
import tv.cybedex.tucano.common.restservice.pojo.vod.recommendation.RecommendationResponse;
import tv.cybedex.tucano.common.restservice.pojo.vod.score.assetscore.AssetScoreRequest;
import tv.cybedex.tucano.common.restservice.pojo.vod.score.assetscore.AssetScoreResponse;
import tv.cybedex.tucano.common.restservice.pojo.vod.score.changescoreasset.ChangeScoreAssetRequest;
import tv.cybedex.tucano.common.restservice.pojo.vod.score.changescoreasset.ChangeScoreResponse;
import tv.cybedex.tucano.common.restservice.pojo.vod.stream.BaseAssetRequest;
import tv.cybedex.tucano.common.restservice.pojo.vod.stream.ListAssetRequest;
import tv.cybedex.tucano.common.restservice.pojo.vod.stream.buyasset.BuyAssetRequest;
import tv.cybedex.tucano.common.restservice.pojo.vod.stream.buyasset.BuyAssetResponse;
import tv.cybedex.tucano.common.restservice.pojo.vod.stream.drm.VodLicenseRequest;
import tv.cybedex.tucano.common.restservice.pojo.vod.stream.drm.VodLicenseResponse;
import tv.cybedex.tucano.common.restservice.pojo.vod.stream.readTrailer.ReadTrailerRequest;
import tv.cybedex.tucano.common.restservice.pojo.vod.stream.readTrailer.ReadTrailerResponse;
import tv.cybedex.tucano.common.restservice.pojo.vod.stream.readasset.ReadAssetRequest;
import tv.cybedex.tucano.common.restservice.pojo.vod.stream.readasset.ReadAssetResponse;
import tv.cybedex.tucano.common.restservice.pojo.vod.stream.testasset.TestAssetResponse;
import tv.cybedex.tucano.core.restservice.BaseRequest;
import tv.cybedex.tucano.core.restservice.BaseResponse;
import tv.cybedex.tucano.core.restservice.CoreRestApi;

import account.rest.UserApi;
import account.rest.VodApi;
import app.vod.rest.VodService;

/**
 * Binds the inherited REST base to VodService; the api and headersMap used by every method come
 * from CoreRestApi.
 */
public class VodApiImpl extends CoreRestApi<VodService> implements VodApi {

    /**
     * Passed to each RequestHelper together with the headers map; because it is public and
     * mutable, replacing it affects only helpers created after the change.
     */
    public UserApi userApi;

    /**
     * The VodService class passed to the base is the type behind api; userApi is kept for the
     * request helpers.
     */
    public VodApiImpl(RetrofitProvider retrofitProvider, HeadersStore headerStore, UserApi userApi) {
        super(retrofitProvider, VodService.class, headerStore);
        this.userApi = userApi;
    }

    /**
     * Purchase flow: rentAsset resolves to true once the asset is owned, either already or after
     * buying, and that Boolean is handed to readAsset. The read response then passes through
     * handleResult and is delivered on the Android main thread. An error in testing, buying or
     * reading ends the Single with that error.
     */
    @Override
    public Single<ReadAssetResponse> buyAsset(long fileId, String type, String idInstance, BuyAssetRequest buyAssetRequest) {
        return rentAsset(fileId, buyAssetRequest)
                .flatMap(f -> readAsset(fileId, type, idInstance, f))
                .doOnSuccess(this::handleResult)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Tests the asset and runs handleResult on that response before deciding whether to buy; on
     * success it always emits true, since both branches of buyAssetIfNeeded yield true.
     */
    @Override
    public Single<Boolean> rentAsset(long fileId, BuyAssetRequest buyAssetRequest) {
        return getAsset(fileId)
                .doOnSuccess(this::handleResult)
                .flatMap(assetResponse -> buyAssetIfNeeded(buyAssetRequest, assetResponse));
    }

    @Override
    public Single<AssetContainer> listContent(ListContentRequest listContentRequest) {
        return new RequestHelper<ListContentRequest, ListContentResponse, AssetContainer>(listContentRequest, headersMap, userApi) {
            @Override
            public Single<ListContentResponse> apiRequest(ListContentRequest request) {
                return api.listContent(listContentRequest.getBodyMap());
            }

            @Override
            public AssetContainer parseData(ListContentResponse response) {
                // The container id is taken from the request's getId, so the AssetContainer is
                // keyed by the category that was asked for.
                return VodContent.parseAssetContainer(listContentRequest.getId(), response);
            }
        }.makeRequest();
    }

    /**
     * isOnlyFileIdDefined is not used here; the work is subscribed on the scheduler from Schedulers.io()
     * and observed on the one from AndroidSchedulers.mainThread().
     */
    @Override
    public Single<MainCategoryContainer> listAssets(String auth, boolean isOnlyFileIdDefined, Boolean guest, Integer from, Integer to, int idSelectedCategory) {
        // Category shells are loaded first, then each one is filled by its own list-content call.
        // If loading the shells fails, loadMainCategories substitutes a fresh container, and the
        // fill step runs on that instead.
        return loadMainCategories(auth, idSelectedCategory)
                .flatMap(mainCategoryContainer -> buildCategoryList(auth, guest, from, to, mainCategoryContainer))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<AssetContainer> getFavoriteAssets(FavoritesAssetRequest request) {
        return new RequestHelper<FavoritesAssetRequest, FavoriteResponse, AssetContainer>(request, headersMap, userApi) {
            @Override
            public Single<FavoriteResponse> apiRequest(FavoritesAssetRequest favoritesAssetRequest) {
                return api.getFavoriteAssets(favoritesAssetRequest.getBodyMap());
            }

            @Override
            public AssetContainer parseData(FavoriteResponse response) {
                ParseAssetsContainer parseData = VodContent.parseFavoriteAssets(response);
                // The favorites container gets the fixed id 2147483647, one above the id used by
                // getActiveAssets2, so the two lists never share an id; both assets and series
                // parsed from the response are kept.
                return new AssetContainer(2147483647L, parseData.assets, parseData.series);
            }
        }.makeRequest();
    }

    @Override
    public Single<AssetContainer> getActiveAssets2(ActiveAssetsRequest request) {
        return new RequestHelper<ActiveAssetsRequest, ActiveAssetResponse, AssetContainer>(request, headersMap, userApi) {
            @Override
            public Single<ActiveAssetResponse> apiRequest(ActiveAssetsRequest activeAssetsRequest) {
                return api.getActiveAssets(activeAssetsRequest.getBodyMap());
            }

            @Override
            public AssetContainer parseData(ActiveAssetResponse response) {
                // Only the active-asset entries of the default result are parsed, and the
                // two-argument constructor builds the container without a series list.
                return new AssetContainer(2147483646L, VodContent.parseAssets(response.getDefaultResult().getActiveAssets()));
            }
        }.makeRequest();
    }

    @Override
    public Single<RecommendationResponse> getRecommendations(RecommendationRequest request) {
        // Like the other pass-through endpoints that follow, parseData hands back the response
        // unchanged, so the helper adds no conversion and callers read the POJO themselves.
        return new RequestHelper<RecommendationRequest, RecommendationResponse, RecommendationResponse>(request, headersMap, userApi) {
            @Override
            public Single<RecommendationResponse> apiRequest(RecommendationRequest request) {
                return api.getRecommendations(request.getBodyMap());
            }

            @Override
            public RecommendationResponse parseData(RecommendationResponse response) {
                return response;
            }
        }.makeRequest();
    }

    @Override
    public Single<RecommendationListResponse> getPersonalRecommendations(RecommendationRequest request) {
        return new RequestHelper<RecommendationRequest, RecommendationListResponse, RecommendationListResponse>(request, headersMap, userApi) {
            @Override
            public Single<RecommendationListResponse> apiRequest(RecommendationRequest request) {
                // Takes the same request type as getRecommendations but calls the
                // getRecommendationsMultifacet endpoint, which answers with a list response.
                return api.getRecommendationsMultifacet(request.getBodyMap());
            }

            @Override
            public RecommendationListResponse parseData(RecommendationListResponse response) {
                return response;
            }
        }.makeRequest();
    }

    @Override
    public Single<AssetScoreResponse> getAssetScore(AssetScoreRequest request) {
        return new RequestHelper<AssetScoreRequest, AssetScoreResponse, AssetScoreResponse>(request, headersMap, userApi) {
            @Override
            public Single<AssetScoreResponse> apiRequest(AssetScoreRequest request) {
                return api.getAssetScore(request.getBodyMap());
            }

            @Override
            public AssetScoreResponse parseData(AssetScoreResponse response) {
                return response;
            }
        }.makeRequest();
    }

    @Override
    public Single<ChangeScoreResponse> changeAssetScore(ChangeScoreAssetRequest changeScoreAssetRequest) {
        return new RequestHelper<ChangeScoreAssetRequest, ChangeScoreResponse, ChangeScoreResponse>(changeScoreAssetRequest, headersMap, userApi) {
            @Override
            public Single<ChangeScoreResponse> apiRequest(ChangeScoreAssetRequest request) {
                return api.changeScoreAsset(request.getBodyMap());
            }

            @Override
            public ChangeScoreResponse parseData(ChangeScoreResponse response) {
                return response;
            }
        }.makeRequest();
    }

    @Override
    public Single<SimpleBaseResponse> addFavoriteAsset(ChangeFavoriteAssetRequest changeFavoriteAssetRequest) {
        return new RequestHelper<ChangeFavoriteAssetRequest, SimpleBaseResponse, SimpleBaseResponse>(changeFavoriteAssetRequest, headersMap, userApi) {
            @Override
            public Single<SimpleBaseResponse> apiRequest(ChangeFavoriteAssetRequest request) {
                return api.addFavoriteAsset(request.getBodyMap());
            }

            @Override
            public SimpleBaseResponse parseData(SimpleBaseResponse response) {
                return response;
            }
        }.makeRequest();
    }

    @Override
    public Single<RemoveFavoriteResponse> removeFavoriteAsset(ChangeFavoriteAssetRequest changeFavoriteAssetRequest) {
        return new RequestHelper<ChangeFavoriteAssetRequest, RemoveFavoriteResponse, RemoveFavoriteResponse>(changeFavoriteAssetRequest, headersMap, userApi) {
            @Override
            public Single<RemoveFavoriteResponse> apiRequest(ChangeFavoriteAssetRequest request) {
                return api.removeFavoriteAsset(request.getBodyMap());
            }

            @Override
            public RemoveFavoriteResponse parseData(RemoveFavoriteResponse response) {
                return response;
            }
        }.makeRequest();
    }

    /**
     * Loads the hierarchy below partentId for the given id, picks the entry whose catalog id
     * equals seriesId (passed on as the season id), and wraps it as a BasicCategory. When nothing
     * matches, the Single fails with the error built by findSeasonSeries.
     */
    @Override
    public Single<BasicCategory> getAssetProgress(String id, long partentId, long seriesId) {
        return getHierarchy(new HierarchyRequest(id, partentId, null, null, null))
                .flatMap(detailsResponse -> findSeasonSeries(seriesId, detailsResponse))
                .flatMap(VodApiImpl::toBasicCategory);
    }

    /**
     * Scans the hierarchy in order and returns the first item whose catalog id matches. An empty
     * hierarchy, or one with no match, gives an error Single whose message carries the id.
     * seasonId is narrowed to int before comparing, which keeps only its low 32 bits; for example
     * 4294967301 becomes 5.
     */
    public static SingleSource<CategoryMainItem> findSeasonSeries(long seasonId, HierarchyResponse details) {
        int season_id = (int) seasonId;
        CategoryMainContainer response = details.getDefaultResult();
        List<CategoryMainItem> list = response.getHierarchy();
        for (CategoryMainItem item : list){
            if(item.getIdCatalog() == season_id){
                return Single.just(item);
            }
        }
        // The error is returned as a Single instead of being thrown, so it travels down the
        // flatMap chain in getAssetProgress like any other failure.
        return Single.error(new Throwable("no serie with this season id " + season_id));
    }

    /**
     * Used as a method reference in flatMap; it only wraps the item in a BasicCategory and makes
     * no call.
     */
    public static SingleSource<BasicCategory> toBasicCategory(CategoryMainItem item) {
        return Single.just(new BasicCategory(item));
    }

    @Override
    public Single<VodLicenseResponse> getVodLicense(VodLicenseRequest request) {
        return new RequestHelper<VodLicenseRequest, VodLicenseResponse, VodLicenseResponse>(request, headersMap, userApi) {
            @Override
            public Single<VodLicenseResponse> apiRequest(VodLicenseRequest request) {
                return api.getVodLicense(request.getBodyMap());
            }

            @Override
            public VodLicenseResponse parseData(VodLicenseResponse response) {
                return response;
            }
        }.makeRequest();

    }

    @Override
    public Single<ListAssetResponse> getAssetStream(long fileId, String type) {
        // The request is built here from fileId and type, so callers pass no request object; it
        // goes to the listAssets endpoint, not to listContent.
        return new RequestHelper<ListAssetRequest, ListAssetResponse, ListAssetResponse>(new ListAssetRequest(fileId, type), headersMap, userApi) {
            @Override
            public Single<ListAssetResponse> apiRequest(ListAssetRequest request) {
                return api.listAssets(request.getBodyMap());
            }

            @Override
            public ListAssetResponse parseData(ListAssetResponse response) {
                return response;
            }
        }.makeRequest();
    }

    @Override
    public Single<HierarchyResponse> getAssetDetails(String idFileAsset) {
        // Makes the same hierarchy call as getAssetProgress, but with parent id -1 and the file
        // asset id, and returns the raw response.
        return getHierarchy(new HierarchyRequest(idFileAsset, -1L, null, null, null));
    }

    @Override
    public Single<TestAssetResponse> getAsset(long assetFileId) {
        // Sends the file id to the testAsset endpoint; buyAssetIfNeeded reads isAlreadyBuy from
        // this response's default result to decide on a purchase.
        return new RequestHelper<BaseAssetRequest, TestAssetResponse, TestAssetResponse>(new BaseAssetRequest(assetFileId), headersMap, userApi) {
            @Override
            public Single<TestAssetResponse> apiRequest(BaseAssetRequest request) {
                return api.testAsset(request.getBodyMap());
            }

            @Override
            public TestAssetResponse parseData(TestAssetResponse response) {
                return response;
            }
        }.makeRequest();
    }

    @Override
    public Single<ReadTrailerResponse> readTrailer(ReadTrailerRequest trailerRequest) {
        return new RequestHelper<ReadTrailerRequest, ReadTrailerResponse, ReadTrailerResponse>(trailerRequest, headersMap, userApi) {
            @Override
            public Single<ReadTrailerResponse> apiRequest(ReadTrailerRequest request) {
                return api.readTrailer(request.getBodyMap());
            }

            @Override
            public ReadTrailerResponse parseData(ReadTrailerResponse response) {
                return response;
            }
        }.makeRequest();
    }

    @Override
    public Single<MenuOrderResponse> getMenuOrder(BaseRequest BaseRequest) {
        return new RequestHelper<BaseRequest, MenuOrderResponse, MenuOrderResponse>(BaseRequest, headersMap, userApi) {
            @Override
            public Single<MenuOrderResponse> apiRequest(BaseRequest request) {
                return api.getMenuOrder(request.getBodyMap());
            }

            @Override
            public MenuOrderResponse parseData(MenuOrderResponse Response) {
                return Response;
            }
        }.makeRequest();
    }

    /**
     * Shared by getAssetProgress, getAssetDetails and loadMainCategories; being final, it cannot
     * be overridden, so all three use this same request path.
     */
    public final Single<HierarchyResponse> getHierarchy(HierarchyRequest hierarchyRequest) {
        return new RequestHelper<HierarchyRequest, HierarchyResponse, HierarchyResponse>(hierarchyRequest, headersMap, userApi) {
            @Override
            public Single<HierarchyResponse> apiRequest(HierarchyRequest request) {
                return api.getHierarchy(request.getBodyMap());
            }

            @Override
            public HierarchyResponse parseData(HierarchyResponse response) {
                return response;
            }
        }.makeRequest();
    }


    /**
     * Raw counterpart of listContent: same endpoint, but the response is left unparsed, because
     * buildCategoryList zips the raw responses and attachAssetsToCategories parses them later.
     */
    public final Single<ListContentResponse> requestListContent(ListContentRequest listContentRequest) {
        return new RequestHelper<ListContentRequest, ListContentResponse, ListContentResponse>(listContentRequest, headersMap, userApi) {
            @Override
            public Single<ListContentResponse> apiRequest(ListContentRequest request) {
                return api.listContent(request.getBodyMap());
            }

            @Override
            public ListContentResponse parseData(ListContentResponse response) {
                return response;
            }
        }.makeRequest();
    }

    /**
     * Builds one request per main category, in list order, and zips them. The result is the same
     * container instance with each category's asset list filled. For example, categories with
     * (catalog 10, default 5), (catalog 20, default 7) and (catalog 30, default -1) produce
     * requests for ids 10, 7 and 30. All requests share auth, guest, from, to and the fixed 1000
     * and 0 arguments.
     */
    public final SingleSource<MainCategoryContainer> buildCategoryList(String auth, Boolean guest, Integer from, Integer to, MainCategoryContainer mainCategoriesContainer) {
        List<Single<ListContentResponse>> singles = new LinkedList<>();
        int size = mainCategoriesContainer.getMainCategories().size();
        // singles keeps the category order; Single.zip returns results in source order, and
        // attachAssetsToCategories matches them to categories by that index.
        for (int index = 0; index < size; index++) {
            MainCategory mainCategory = mainCategoriesContainer.getMainCategories().get(index);
            ListContentRequest listContentRequest;
            // the first category loads its own catalog, the others their default category when one is set
            if (index == 0 || mainCategory.getIdDefaultCategory() < 0) {
                listContentRequest = new ListContentRequest(auth, mainCategory.getIdCatalog(), null, 1000, 0, guest, from, to);
            } else {
                listContentRequest = new ListContentRequest(auth, mainCategory.getIdDefaultCategory(), null, 1000, 0, guest, from, to);
            }
            singles.add(requestListContent(listContentRequest));
        }
        // An empty category list returns the container as it is, because in RxJava 2 Single.zip
        // over an empty source list signals an error instead of emitting. If any single list
        // request fails, zip fails the whole Single and the zipper never runs, so no category is
        // filled.
        return (size == 0) ?
                Single.just(mainCategoriesContainer) :
                Single.zip(singles, results -> attachAssetsToCategories(mainCategoriesContainer, results));
    }

    /**
     * Changes the categories in place and returns the same container. results[i] belongs to
     * category i, and results must not be longer than the category list, or get(i) throws.
     */
    public static MainCategoryContainer attachAssetsToCategories(MainCategoryContainer mainCategoryContainer, Object[] results) {
        for (int i = 0; i < results.length; i++) {
            // Each element is known to be a ListContentResponse, because every source zipped in
            // buildCategoryList is a requestListContent call.
            ListContentResponse listContentResponse = (ListContentResponse) results[i];

            // Parsing yields both assets and series, and the two are stored together in the
            // category's container.
            ParseAssetsContainer parseAssetsContainer = VodContent.parseAssets(listContentResponse);

            int idDefaultCategory = mainCategoryContainer.getMainCategories().get(i).getIdDefaultCategory();

            // The container id mirrors the request choice in buildCategoryList: the first category
            // always uses its catalog id, the others their default category id when that is
            // non-negative, so the id matches the one that was actually requested.
            mainCategoryContainer.getMainCategories().get(i)
                    .setAssetItemList(new AssetContainer(i == 0 || idDefaultCategory < 0 ? mainCategoryContainer.getMainCategories().get(i).getIdCatalog() : idDefaultCategory, parseAssetsContainer.assets, parseAssetsContainer.series));
        }
        return mainCategoryContainer;
    }

    /**
     * Reads the default result's isAlreadyBuy flag. An asset that is already owned short-circuits
     * to true without any network call.
     */
    public final SingleSource<Boolean> buyAssetIfNeeded(BuyAssetRequest buyAssetRequest, TestAssetResponse assetResponse) {
        if (!assetResponse.getDefaultResult().isAlreadyBuy()) {
            // The purchase call is subscribed on the scheduler from Schedulers.io() and its response
            // passes through handleResult before being mapped to true.
            return api.buyAsset(buyAssetRequest.getBodyMap()).subscribeOn(Schedulers.io())
                    .doOnSuccess(this::handleResult)
                    .map(VodApiImpl::confirmPurchase);
        } else {
            // The owned branch still emits true, so callers of rentAsset see the same value
            // whether or not a purchase was made.
            return Single.just(true);
        }
    }

    /**
     * Does not look at the response; this map is reached only after the buy call succeeded and
     * handleResult returned normally, so success is reported as true.
     */
    public static Boolean confirmPurchase(BuyAssetResponse response) {
        return Boolean.TRUE;
    }

    /**
     * The request is built from fileId, type and idInstance and sent directly through api, not
     * through a RequestHelper. It adds no subscribeOn of its own, so it runs on whatever scheduler
     * the upstream chain leaves it on.
     */
    public final SingleSource<ReadAssetResponse> readAsset(long fileId, String type, String idInstance, Boolean licenseRequired) {
        ReadAssetRequest listAssetRequest = new ReadAssetRequest(fileId, type, idInstance);
        return api.readAsset(listAssetRequest.getBodyMap());
    }

    /**
     * Zips the hierarchy call with the menu-order call, so parsing runs only once both have
     * succeeded. Any failure in either call or in parsing is replaced by a new
     * MainCategoryContainer from its no-argument constructor, so this Single itself does not fail.
     * The fallback item is created once, when this method is called.
     */
    public final Single<MainCategoryContainer> loadMainCategories(String auth, int idSelectedCategory) {
        return Single.zip(
                getHierarchy(new HierarchyRequest(auth)),
                getMenuOrder(new BaseRequest(auth)),
                (h, m) -> parseVodCategories(idSelectedCategory, h, m)
        ).onErrorReturnItem(new MainCategoryContainer());
    }

    /**
     * Passes only the hierarchy's default result, the menu-order response and the selected
     * category id on to VodContent.parseVodCategory, which builds the container.
     */
    public static MainCategoryContainer parseVodCategories(int idSelectedCategory, HierarchyResponse h, MenuOrderResponse m) {
        return (VodContent.parseVodCategory(h.getDefaultResult(), m, idSelectedCategory));
    }

}
