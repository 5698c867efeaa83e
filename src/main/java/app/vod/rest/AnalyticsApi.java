/*
 * Declares one Retrofit call that form-encodes a string map, posts it to proxy/msg and emits the
 * parsed AnalyticsResponse as an RxJava Single.
 */
package app.vod.rest;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.Map;

import io.reactivex.Single;

import tv.cybedex.tucano.common.restservice.pojo.analytics.AnalyticsResponse;

public interface AnalyticsApi {
    @FormUrlEncoded
    @POST("proxy/msg")
    Single<AnalyticsResponse> postMessage(@FieldMap Map<String, String> body);
}
