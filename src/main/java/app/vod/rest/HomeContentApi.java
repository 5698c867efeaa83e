/*
 * Posts a map of form fields to proxy/homeContent and emits the parsed HomeContentResponse once
 * through an RxJava Single.
 */
package app.vod.rest;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.Map;

import io.reactivex.Single;

import tv.cybedex.tucano.common.restservice.pojo.homecontent.HomeContentResponse;

public interface HomeContentApi {

    @FormUrlEncoded
    @POST("proxy/homeContent")
    Single<HomeContentResponse> getHomeContent(@FieldMap Map<String, String> body);
}
