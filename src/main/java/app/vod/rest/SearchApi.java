package app.vod.rest;

import http.GET;
import http.QueryMap;

import java.util.Map;

import kb.o_2;

import tv.cybedex.tucano.common.restservice.pojo.search.SearchResponse;

/**
 * Content search sent with a GET request.
 */
public interface SearchApi {

    @GET("cms/search")
    o_2<SearchResponse> searchContent(@QueryMap Map<String, String> values);
}
