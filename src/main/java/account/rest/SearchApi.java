package account.rest;

import kb.o_2;

import tv.cybedex.tucano.common.restservice.pojo.search.SearchRequest;

public interface SearchApi {

    /**
     * Searches content using the request's body map.
     */
    o_2 searchAssets(SearchRequest searchRequest);
}
