/*
 * Retrofit interface for channel requests: license requests, channel lists, favourites, EPG
 * listings and details, and channel streams. Every call returns an RxJava Single, so each
 * subscription runs one HTTP request and emits one parsed response or an error. Most calls post
 * their string map as form fields to a proxy path relative to the base URL. getEpgDetail instead
 * puts its two ids into a cms path and uses GET.
 */
package app.vod.rest;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import java.util.Map;

import io.reactivex.Single;

import tv.cybedex.tucano.common.restservice.pojo.livetv.channelStream.ChannelStreamResponse;
import tv.cybedex.tucano.common.restservice.pojo.livetv.drm.LicenseResponse;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EPGDetailResponse;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EPGResponse;
import tv.cybedex.tucano.common.restservice.pojo.livetv.favourite.LiveFavouriteResponse;
import tv.cybedex.tucano.common.restservice.pojo.livetv.favourite.SetFavoriteChannelsResponse;
import tv.cybedex.tucano.common.restservice.pojo.livetv.listchannels.ListChannelsResponse;

public interface LiveTvApi {

    @FormUrlEncoded
    @POST("proxy/askLicenseWV")
    Single<LicenseResponse> askLicense(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("proxy/listChannels")
    Single<ListChannelsResponse> listChannels(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("proxy/setFavoriteChannels")
    Single<SetFavoriteChannelsResponse> setFavoriteChannels(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("proxy/epg")
    Single<EPGResponse> getEpg(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("proxy/channelStream")
    Single<ChannelStreamResponse> getChannelStream(@FieldMap Map<String, String> body);

    @GET("cms/epg/event/{languageId}/{idEvent}")
    Single<EPGDetailResponse> getEpgDetail(@Path("languageId") String languageId, @Path("idEvent") String eventId);

    /**
     * Unlike the other POST calls here, this one is not form-encoded and takes no parameters, so
     * Retrofit sends an empty body.
     */
    @POST("proxy/favoriteChannels")
    Single<LiveFavouriteResponse> getFavoriteChannels();
}
