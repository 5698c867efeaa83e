/*
 * Sends analytics requests to the server unless the shared configuration turns the feature off.
 * When it is on, an anonymous RequestHelper supplies two hooks: apiRequest posts the request's
 * body map through the app.vod.rest.AnalyticsApi client, and parseData casts the reply to
 * AnalyticsResponse and returns it unchanged. The helper's makeRequest produces the Single handed
 * back to the caller.
 */
package account.rest;


import network.HeadersStore;
import io.reactivex.Single;

import tv.cybedex.tucano.TucanoApplication;
import tv.cybedex.tucano.common.model.RetrofitProvider;
import tv.cybedex.tucano.common.restservice.pojo.analytics.AnalyticsRequest;
import tv.cybedex.tucano.common.restservice.pojo.analytics.AnalyticsResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.RequestHelper;
import tv.cybedex.tucano.core.restservice.BaseRequest;
import tv.cybedex.tucano.core.restservice.BaseResponse;
import tv.cybedex.tucano.core.restservice.CoreRestApi;

public class AnalyticsRestApi extends CoreRestApi implements AnalyticsApi {

    /**
     * Passed with the inherited headersMap into the RequestHelper built for each send.
     */
    public UserApi userApi;

    public AnalyticsRestApi(RetrofitProvider retrofitProvider, HeadersStore headersStore, UserApi userApi) {
        // This is the same interface that api is cast to in postAnalytics below.
        super(retrofitProvider, app.vod.rest.AnalyticsApi.class, headersStore);
        this.userApi = userApi;
    }

    @Override
    public Single sendAnalytics(final AnalyticsRequest endPointRequest) {
        // Analytics switched off: answer with an empty response without calling the server
        if (!TucanoApplication.getSharedBus().getConfiguration().getFeatures().getSendAnalytics()){
            // The feature flag is read on every call, so a change in configuration applies from
            // the next send on.
            return Single.just(new AnalyticsResponse());
        }
        return new RequestHelper(endPointRequest, headersMap, userApi) {
            @Override
            public Single apiRequest(BaseRequest request) {
                return postAnalytics((AnalyticsRequest) request);
            }

            public Single postAnalytics(AnalyticsRequest endPointRequest) {
                // Only the body map of the request is sent to the server.
                return ((app.vod.rest.AnalyticsApi) api).postMessage(endPointRequest.getBodyMap());
            }

            public AnalyticsResponse unwrapAnalytics(AnalyticsResponse antOpTokenResponse) {
                return antOpTokenResponse;
            }

            @Override
            public Object parseData(BaseResponse baseResponse) {
                return unwrapAnalytics((AnalyticsResponse) baseResponse);
            }
        }.makeRequest();
    }

}
