/*
 * Analytics result type that adds no fields to BaseResult.
 */
package tv.cybedex.tucano.common.restservice.pojo.analytics;

import tv.cybedex.tucano.core.restservice.BaseResult;

public class Result extends BaseResult {
}
