package tv.cybedex.tucano.common.restservice.pojo.analytics;

import tv.cybedex.tucano.core.restservice.BaseResponse;

/**
 * Analytics metrics
 */

public class AnalyticsResponse extends BaseResponse<Result>{}
