package app.vod.rest;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import java.util.Map;

import kb.o_2;

import tv.cybedex.tucano.common.restservice.pojo.vod.contiunewatching.ActiveAssetResponse;
import tv.cybedex.tucano.common.restservice.pojo.vod.favorites.addFavoriteAsset.SimpleBaseResponse;
import tv.cybedex.tucano.common.restservice.pojo.vod.favorites.favoriteassets.FavoriteResponse;
import tv.cybedex.tucano.common.restservice.pojo.vod.favorites.removeFavoriteAsset.RemoveFavoriteResponse;
import tv.cybedex.tucano.common.restservice.pojo.vod.hierarchy.HierarchyResponse;
import tv.cybedex.tucano.common.restservice.pojo.vod.listcontent.ListAssetResponse;
import tv.cybedex.tucano.common.restservice.pojo.vod.listcontent.ListContentResponse;
import tv.cybedex.tucano.common.restservice.pojo.vod.menuorder.MenuOrderResponse;
import tv.cybedex.tucano.common.restservice.pojo.vod.recommendation.RecommendationListResponse;
import tv.cybedex.tucano.common.restservice.pojo.vod.recommendation.RecommendationResponse;
import tv.cybedex.tucano.common.restservice.pojo.vod.score.assetscore.AssetScoreResponse;
import tv.cybedex.tucano.common.restservice.pojo.vod.score.changescoreasset.ChangeScoreResponse;
import tv.cybedex.tucano.common.restservice.pojo.vod.stream.buyasset.BuyAssetResponse;
import tv.cybedex.tucano.common.restservice.pojo.vod.stream.drm.VodLicenseResponse;
import tv.cybedex.tucano.common.restservice.pojo.vod.stream.readTrailer.ReadTrailerResponse;
import tv.cybedex.tucano.common.restservice.pojo.vod.stream.readasset.ReadAssetResponse;
import tv.cybedex.tucano.common.restservice.pojo.vod.stream.testasset.TestAssetResponse;

/**
 * Retrofit endpoint set for VOD and catch-up. Each call returns an o_2 wrapper; the caller
 * supplies every parameter as a string map, so names and values are not checked here.
 */
public interface VodService {

    /**
     * Sent as GET, so the map becomes URL query parameters rather than a form body.
     */
    @GET("analytics/recommendation/monolist")
    o_2<RecommendationResponse> getRecommendations(@QueryMap Map<String, String> query);

    @POST("proxy/menuOrder")
    @FormUrlEncoded
    o_2<MenuOrderResponse> getMenuOrder(@FieldMap Map<String, String> fields);

    @POST("proxy/hierarchy")
    @FormUrlEncoded
    o_2<HierarchyResponse> getHierarchy(@FieldMap Map<String, String> fields);

    @POST("proxy/readAsset")
    @FormUrlEncoded
    o_2<ReadAssetResponse> readAsset(@FieldMap Map<String, String> fields);

    /**
     * The no-cache header asks intermediaries and the HTTP cache not to serve a stored reply, so
     * the active asset list reflects the latest server state.
     */
    @POST("proxy/activeAssets")
    @FormUrlEncoded
    @Headers("Cache-control: no-cache")
    o_2<ActiveAssetResponse> getActiveAssets(@FieldMap Map<String, String> fields);

    @POST("proxy/readTrailer")
    @FormUrlEncoded
    o_2<ReadTrailerResponse> readTrailer(@FieldMap Map<String, String> fields);

    @POST("proxy/favoriteAssets")
    @FormUrlEncoded
    o_2<FavoriteResponse> getFavoriteAssets(@FieldMap Map<String, String> fields);

    @POST("proxy/removeFavoriteAsset")
    @FormUrlEncoded
    o_2<RemoveFavoriteResponse> removeFavoriteAsset(@FieldMap Map<String, String> fields);

    @POST("proxy/listContent")
    @FormUrlEncoded
    o_2<ListContentResponse> listContent(@FieldMap Map<String, String> fields);

    @POST("proxy/changeScoreAsset")
    @FormUrlEncoded
    o_2<ChangeScoreResponse> changeScoreAsset(@FieldMap Map<String, String> fields);

    /**
     * GET like the monolist call; the map supplies query parameters for the multifacet list.
     */
    @GET("analytics/recommendation/multifacet")
    o_2<RecommendationListResponse> getRecommendationsMultifacet(@QueryMap Map<String, String> query);

    @POST("proxy/getVodLicense")
    @FormUrlEncoded
    o_2<VodLicenseResponse> getVodLicense(@FieldMap Map<String, String> fields);

    @POST("proxy/assetScore")
    @FormUrlEncoded
    o_2<AssetScoreResponse> getAssetScore(@FieldMap Map<String, String> fields);

    @POST("proxy/assets")
    @FormUrlEncoded
    o_2<ListAssetResponse> listAssets(@FieldMap Map<String, String> fields);

    /**
     * Also sent with no-cache, so an asset test is always answered by the server and never from a
     * cached earlier result.
     */
    @POST("proxy/testAsset")
    @FormUrlEncoded
    @Headers("Cache-control: no-cache")
    o_2<TestAssetResponse> testAsset(@FieldMap Map<String, String> fields);

    @POST("proxy/addFavoriteAsset")
    @FormUrlEncoded
    o_2<SimpleBaseResponse> addFavoriteAsset(@FieldMap Map<String, String> fields);

    /**
     * Form fields in the map are URL-encoded into the POST body by Retrofit; an empty map sends an
     * empty body.
     */
    @POST("proxy/buyAsset")
    @FormUrlEncoded
    o_2<BuyAssetResponse> buyAsset(@FieldMap Map<String, String> fields);

}
