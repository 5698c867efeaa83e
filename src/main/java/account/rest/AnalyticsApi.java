/*
 * Declares the single asynchronous call that submits an analytics request.
 */
package account.rest;

import io.reactivex.Single;

import tv.cybedex.tucano.common.restservice.pojo.analytics.AnalyticsRequest;

public interface AnalyticsApi {

    Single sendAnalytics(AnalyticsRequest endPointRequest);
}
