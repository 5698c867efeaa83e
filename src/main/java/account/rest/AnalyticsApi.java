package account.rest;

import kb.o_2;

import tv.cybedex.tucano.common.restservice.pojo.analytics.AnalyticsRequest;

public interface AnalyticsApi {

    /**
     * Sends one analytics event built from the request's body map.
     */
    o_2 sendAnalytics(AnalyticsRequest endPointRequest);
}
