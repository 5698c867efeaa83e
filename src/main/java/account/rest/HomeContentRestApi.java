/*
 * Fetches home content from the server and turns the reply into a HomeContent model.
 * getHomeContent builds a RequestHelper whose apiRequest sends the request's body map through the
 * app.vod.rest.HomeContentApi client and whose parseData wraps the HomeContentResponse in a new
 * HomeContent.
 */
package account.rest;


import network.HeadersStore;
import io.reactivex.Single;

import tv.cybedex.tucano.common.model.RetrofitProvider;
import tv.cybedex.tucano.common.model.homecontent.HomeContent;
import tv.cybedex.tucano.common.restservice.pojo.homecontent.HomeContentRequest;
import tv.cybedex.tucano.common.restservice.pojo.homecontent.HomeContentResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.RequestHelper;
import tv.cybedex.tucano.core.restservice.BaseRequest;
import tv.cybedex.tucano.core.restservice.BaseResponse;
import tv.cybedex.tucano.core.restservice.CoreRestApi;

public class HomeContentRestApi extends CoreRestApi implements HomeContentApi {

    /**
     * Handed to the RequestHelper together with the inherited headersMap on each call.
     */
    public UserApi userApi;


    public HomeContentRestApi(RetrofitProvider retrofitProvider, HeadersStore headersStore, UserApi userApi) {
        super(retrofitProvider, app.vod.rest.HomeContentApi.class, headersStore);
        this.userApi = userApi;
    }

    @Override
    public Single<HomeContent> getHomeContent(final HomeContentRequest homeContentRequest) {
        // Unlike the sibling clients, the helper gets type arguments, which lets parseData return
        // HomeContent directly instead of Object.
        return new RequestHelper<BaseRequest, BaseResponse, HomeContent>(homeContentRequest, headersMap, userApi) {
            @Override
            public Single apiRequest(BaseRequest request) {
                return sendHomeContent((HomeContentRequest) request);
            }

            public Single sendHomeContent(HomeContentRequest homeContentRequest) {
                return ((app.vod.rest.HomeContentApi) api).getHomeContent(homeContentRequest.getBodyMap());
            }

            public HomeContent wrapHomeContent(HomeContentResponse homeContentResponse){
                // A fresh HomeContent is built for each reply instead of returning the response
                // object itself.
                return new HomeContent(homeContentResponse);
            }

            @Override
            public HomeContent parseData(BaseResponse baseResponse) {
                return wrapHomeContent((HomeContentResponse) baseResponse);
            }
        }.makeRequest();
    }
}
