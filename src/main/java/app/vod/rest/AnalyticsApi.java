package app.vod.rest;

import http.FieldMap;
import http.FormUrlEncoded;
import http.POST;

import java.util.Map;

import kb.o_2;

import tv.cybedex.tucano.common.restservice.pojo.analytics.AnalyticsResponse;

/**
 * Posts analytics messages as form-encoded fields.
 */
public interface AnalyticsApi {
    @FormUrlEncoded
    @POST("proxy/msg")
    o_2<AnalyticsResponse> postMessage(@FieldMap Map<String, String> body);
}
