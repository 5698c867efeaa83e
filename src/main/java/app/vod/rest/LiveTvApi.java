package app.vod.rest;

import http.FieldMap;
import http.FormUrlEncoded;
import http.GET;
import http.POST;
import http.Path;

import java.util.Map;

import kb.o_2;

import tv.cybedex.tucano.common.restservice.pojo.livetv.channelStream.ChannelStreamResponse;
import tv.cybedex.tucano.common.restservice.pojo.livetv.drm.LicenseResponse;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EPGDetailResponse;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EPGResponse;
import tv.cybedex.tucano.common.restservice.pojo.livetv.favourite.LiveFavouriteResponse;
import tv.cybedex.tucano.common.restservice.pojo.livetv.favourite.SetFavoriteChannelsResponse;
import tv.cybedex.tucano.common.restservice.pojo.livetv.listchannels.ListChannelsResponse;

/**
 * Live TV calls; most send their parameters as form fields to proxy endpoints.
 */
public interface LiveTvApi {

    @FormUrlEncoded
    @POST("proxy/askLicenseWV")
    o_2<LicenseResponse> askLicense(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("proxy/listChannels")
    o_2<ListChannelsResponse> listChannels(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("proxy/setFavoriteChannels")
    o_2<SetFavoriteChannelsResponse> setFavoriteChannels(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("proxy/epg")
    o_2<EPGResponse> getEpg(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("proxy/channelStream")
    o_2<ChannelStreamResponse> getChannelStream(@FieldMap Map<String, String> body);

    /**
     * Both values are inserted into the path, with language first and the event ID second.
     */
    @GET("cms/epg/event/{languageId}/{idEvent}")
    o_2<EPGDetailResponse> getEpgDetail(@Path("languageId") String languageId, @Path("idEvent") String eventId);

    /**
     * Takes no body or fields; any authentication must be added outside this interface.
     */
    @POST("proxy/favoriteChannels")
    o_2<LiveFavouriteResponse> getFavoriteChannels();
}
