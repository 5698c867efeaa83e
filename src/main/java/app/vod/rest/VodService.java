/*
 * Declares the HTTP endpoints Retrofit turns into requests relative to the base URL of its
 * Retrofit instance. The two recommendation calls are GETs carrying their map as a query string,
 * and the other fifteen POST a form body under proxy/. Returning io.reactivex Single needs an
 * RxJava 2 call adapter registered on that Retrofit instance. A Single emits one parsed response
 * or one error, and the request runs only when it is subscribed.
 */
package app.vod.rest;

import retrofit2.Retrofit;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import java.util.Map;

import io.reactivex.Single;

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
 * Retrofit endpoint set for VOD and catch-up. Each call returns an Single wrapper; the caller
 * supplies every parameter as a string map, so names and values are not checked here.
 */
public interface VodService {

    /**
     * The map becomes the query string; Retrofit rejects a null key or value with
     * IllegalArgumentException.
     */
    @GET("analytics/recommendation/monolist")
    Single<RecommendationResponse> getRecommendations(@QueryMap Map<String, String> query);

    @POST("proxy/menuOrder")
    @FormUrlEncoded
    Single<MenuOrderResponse> getMenuOrder(@FieldMap Map<String, String> fields);

    @POST("proxy/hierarchy")
    @FormUrlEncoded
    Single<HierarchyResponse> getHierarchy(@FieldMap Map<String, String> fields);

    @POST("proxy/readAsset")
    @FormUrlEncoded
    Single<ReadAssetResponse> readAsset(@FieldMap Map<String, String> fields);

    /**
     * The no-cache header makes any HTTP cache revalidate with the server instead of answering
     * from a stored copy.
     */
    @POST("proxy/activeAssets")
    @FormUrlEncoded
    @Headers("Cache-control: no-cache")
    Single<ActiveAssetResponse> getActiveAssets(@FieldMap Map<String, String> fields);

    @POST("proxy/readTrailer")
    @FormUrlEncoded
    Single<ReadTrailerResponse> readTrailer(@FieldMap Map<String, String> fields);

    /**
     * Reads the favourites list. The add and remove endpoints below use their own response types,
     * and add shares SimpleBaseResponse with no other call.
     */
    @POST("proxy/favoriteAssets")
    @FormUrlEncoded
    Single<FavoriteResponse> getFavoriteAssets(@FieldMap Map<String, String> fields);

    @POST("proxy/removeFavoriteAsset")
    @FormUrlEncoded
    Single<RemoveFavoriteResponse> removeFavoriteAsset(@FieldMap Map<String, String> fields);

    /**
     * Returns ListContentResponse, while listAssets posts to proxy/assets and is parsed as
     * ListAssetResponse.
     */
    @POST("proxy/listContent")
    @FormUrlEncoded
    Single<ListContentResponse> listContent(@FieldMap Map<String, String> fields);

    @POST("proxy/changeScoreAsset")
    @FormUrlEncoded
    Single<ChangeScoreResponse> changeScoreAsset(@FieldMap Map<String, String> fields);

    @GET("analytics/recommendation/multifacet")
    Single<RecommendationListResponse> getRecommendationsMultifacet(@QueryMap Map<String, String> query);

    /**
     * Parsed into VodLicenseResponse, kept apart from the stream read calls readAsset and
     * readTrailer.
     */
    @POST("proxy/getVodLicense")
    @FormUrlEncoded
    Single<VodLicenseResponse> getVodLicense(@FieldMap Map<String, String> fields);

    @POST("proxy/assetScore")
    @FormUrlEncoded
    Single<AssetScoreResponse> getAssetScore(@FieldMap Map<String, String> fields);

    @POST("proxy/assets")
    @FormUrlEncoded
    Single<ListAssetResponse> listAssets(@FieldMap Map<String, String> fields);

    /**
     * Like activeAssets, this sends the no-cache header, so each call reaches the server.
     */
    @POST("proxy/testAsset")
    @FormUrlEncoded
    @Headers("Cache-control: no-cache")
    Single<TestAssetResponse> testAsset(@FieldMap Map<String, String> fields);

    @POST("proxy/addFavoriteAsset")
    @FormUrlEncoded
    Single<SimpleBaseResponse> addFavoriteAsset(@FieldMap Map<String, String> fields);

    /**
     * Like every POST here, all request content comes from the caller's map, since the interface
     * adds no fields of its own.
     */
    @POST("proxy/buyAsset")
    @FormUrlEncoded
    Single<BuyAssetResponse> buyAsset(@FieldMap Map<String, String> fields);

}
