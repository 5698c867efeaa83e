package tv.cybedex.tucano.common.restservice.pojo.user;

import account.rest.UserApi;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.api.ApiError;

import network.HeadersStore;

import logging.Logger;

import tv.cybedex.tucano.core.restservice.BaseRequest;
import tv.cybedex.tucano.core.restservice.BaseResponse;
import tv.cybedex.tucano.core.restservice.DefaultResponse;
import tv.cybedex.tucano.feature.login.LoginActivity;

import app.api.ApiException;

/**
 * Object used for intercepting the failure response from API
 *
 * @param <Request>    object used for sending to API
 * @param <Response>   object received from API
 * @param <ParseData>  object used for returning data to the client
 */

public abstract class RequestHelper<Request extends BaseRequest, Response extends BaseResponse, ParseData> {

    private Request request;
    public UserApi userRestService;
    public HeadersStore headersMap;

    public RequestHelper(Request request, HeadersStore headersStore, UserApi userRestService) {
        this.request = request;
        this.headersMap= headersStore;
        this.userRestService = userRestService;
    }

    /**
     * Runs the request and unwraps a successful response into ParseData; an auth error with code
     * -1 triggers one session refresh and one retry before failing. Errors are logged and still
     * reach the subscriber.
     */
    public Single<ParseData> makeRequest() {
        return apiRequest(request)
                .flatMap(given -> handleResponse(given))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(Logger::logError);
    }

    /**
     * A successful response saves any new auth token before parsing, so later requests carry it.
     * Code -1 is treated as an auth error; any other failure code becomes an ApiException built
     * from the response's own message and code.
     */
    private SingleSource<ParseData> handleResponse(Response given) throws Exception {
        if (given.isStatus()){
            setAuthToken(given);
            return Single.just(parseData(given));
        }
        else {
            // Check if error response is Auth. error
            if (given.getError().getCode() == -1) {
                // Copied to a local so the null check and the getSession call both see the same
                // reference.
                UserApi userRestService = this.userRestService;
                if (userRestService != null) {
                    //request a new session and retry the API call
                    return userRestService.getSession().flatMap(given1 -> refreshAndRetry(given, given1));
                } else {
                    //Throw an API exception
                    throw new ApiException(ApiError.create(given.getError().getMessage(), given.getError().getCode(), null));
                }
            } else {
                throw new ApiException(ApiError.create(given.getError().getMessage(), given.getError().getCode(), null));
            }
        }
    }

    /**
     * Only replaces the stored token when the response actually carries a new one; a missing
     * result or token leaves the current header as it is.
     */
    private void setAuthToken(Response given) {
        if (given.getDefaultResult() != null && given.getDefaultResult().getNewAuthToken() != null) {
            headersMap.setAuthToken(given.getDefaultResult().getNewAuthToken());
        }
    }

    /**
     * API Request
     *
     * @param request object which will be used during request
     * @return the response object
     */
    public abstract Single<Response> apiRequest(Request request);

    /**
     * Convert {@link Response} to {@link ParseData}
     *
     * @param response response used for conversion
     * @return parsed object
     */
    public abstract ParseData parseData(Response response);

    /**
     * Refreshing the session
     *
     * @param original original response
     * @param session  session response
     * @return response
     * @throws Exception if API call fails
     */
    private SingleSource<ParseData> refreshAndRetry(BaseResponse original, DefaultResponse session) throws Exception {
        // The retry reuses the request object stored at construction. Only a failed session call
        // with code -1 starts logout; any other session failure just rethrows the original error.
        if (session.isStatus()) {
            //Re-call the same API call
            return apiRequest(request)
                    .map(given -> retryResponse(session, original, given));
        } else {
            // Check if it retuns an Auth. error
            if (session.getError().getCode() == -1) {
                LoginActivity.startLogout(userRestService.getContext());
            }
            // The exception carries the original call's error rather than the session's, so
            // callers see the failure of the request they made.
            throw new ApiException(ApiError.create(original.getError().getMessage(), original.getError().getCode(), null));
        }
    }

    /**
     * Handles the response of the repeated API call after the session was refreshed
     *
     * @param session           session response
     * @param originalResponse  original api response
     * @param refreshedResponse api response - with the new refreshed AuthToken
     * @return parsed data of the repeated api call
     * @throws Exception if the repeated api call fails
     */
    private ParseData retryResponse(DefaultResponse session, BaseResponse originalResponse, BaseResponse refreshedResponse) throws Exception {
        // A failed retry is not retried again, so one auth error leads to at most one extra call.
        // The casts assume apiRequest returns the Response subtype.
        if (refreshedResponse.isStatus()) {
            setAuthToken((Response) refreshedResponse);
            return parseData((Response) refreshedResponse);
        } else {
            // This checks the retried response's code, so an auth error on the retry after a
            // successful session refresh starts logout.
            if (refreshedResponse.getError().getCode() == -1) {
                LoginActivity.startLogout(userRestService.getContext());
            }
            throw new ApiException(ApiError.create(originalResponse.getError().getMessage(), originalResponse.getError().getCode(), null));
        }
    }
}
