/*
 * Declares the one asynchronous call that searches assets for a SearchRequest.
 */
package account.rest;

import io.reactivex.Single;
import tv.cybedex.tucano.common.restservice.pojo.search.SearchResponse;

import tv.cybedex.tucano.common.restservice.pojo.search.SearchRequest;

public interface SearchApi {

    Single<SearchResponse> searchAssets(SearchRequest searchRequest);
}
