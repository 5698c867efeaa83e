package app.vod.rest;

import http.FieldMap;
import http.FormUrlEncoded;
import http.POST;

import java.util.Map;

import kb.o_2;

import tv.cybedex.tucano.common.restservice.pojo.homecontent.HomeContentResponse;

/**
 * Fetches home screen content.
 */
public interface HomeContentApi {

    @FormUrlEncoded
    @POST("proxy/homeContent")
    o_2<HomeContentResponse> getHomeContent(@FieldMap Map<String, String> body);
}
