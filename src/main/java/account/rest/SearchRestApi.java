/*
 * Runs asset searches against the server. searchAssets builds a RequestHelper whose apiRequest
 * sends the request's body map through searchContent on the app.vod.rest.SearchApi client, and
 * whose parseData casts the reply to SearchResponse and returns it unchanged.
 */
package account.rest;

import network.HeadersStore;
import io.reactivex.Single;

import tv.cybedex.tucano.common.model.RetrofitProvider;
import tv.cybedex.tucano.common.restservice.pojo.search.SearchRequest;
import tv.cybedex.tucano.common.restservice.pojo.search.SearchResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.RequestHelper;
import tv.cybedex.tucano.core.restservice.BaseRequest;
import tv.cybedex.tucano.core.restservice.BaseResponse;
import tv.cybedex.tucano.core.restservice.CoreRestApi;

public class SearchRestApi extends CoreRestApi implements SearchApi {

    /**
     * Passed to the helper with the inherited headersMap on every search.
     */
    public UserApi userApi;

    public SearchRestApi(RetrofitProvider retrofitProvider, HeadersStore headersStore, UserApi userApi) {
        super(retrofitProvider, app.vod.rest.SearchApi.class, headersStore);
        this.userApi = userApi;
    }

    @Override
    public Single<SearchResponse> searchAssets(final SearchRequest searchRequest) {
        return new RequestHelper(searchRequest, headersMap, userApi) {
            @Override
            public Single apiRequest(BaseRequest request) {
                return sendSearch((SearchRequest) request);
            }

            public Single sendSearch(SearchRequest searchRequest) {
                // The client method is searchContent, while the public call is searchAssets; only
                // the body map is sent.
                return ((app.vod.rest.SearchApi) api).searchContent(searchRequest.getBodyMap());
            }

            public SearchResponse unwrapSearch(SearchResponse searchResponse) {
                return searchResponse;
            }

            @Override
            public Object parseData(BaseResponse baseResponse) {
                // The cast throws ClassCastException if the reply is not a SearchResponse.
                return unwrapSearch((SearchResponse) baseResponse);
            }
        }.makeRequest();
    }
}
