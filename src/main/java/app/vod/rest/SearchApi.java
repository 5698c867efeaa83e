/*
 * Runs a GET on cms/search, appends each map entry as a query parameter and returns a
 * SearchResponse.
 */
package app.vod.rest;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import java.util.Map;

import io.reactivex.Single;

import tv.cybedex.tucano.common.restservice.pojo.search.SearchResponse;

public interface SearchApi {

    @GET("cms/search")
    Single<SearchResponse> searchContent(@QueryMap Map<String, String> values);
}
