/*
 * Builds a search request by taking the base request's body map and adding the query under the
 * "fts" key.
 */
package tv.cybedex.tucano.common.restservice.pojo.search;

import java.util.Map;

import tv.cybedex.tucano.core.restservice.BaseRequest;

public class SearchRequest extends BaseRequest {

    private final String query;
    public SearchRequest(String authToken, String query) {
        super(authToken);
        this.query = query;
    }

    @Override
    public Map<String, String> getBodyMap() {
        final Map<String, String> postVariables = super.getBodyMap();
        // The put runs after the base fields are built, so the query replaces any "fts" entry the
        // base map already held.
        postVariables.put("fts", query);
        return postVariables;
    }
}
