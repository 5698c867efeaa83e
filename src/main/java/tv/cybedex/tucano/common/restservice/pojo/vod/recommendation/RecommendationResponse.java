/*
 * Response wrapper whose result carries the recommended assets in a RecommendationResult.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.recommendation;

import tv.cybedex.tucano.core.restservice.BaseResponse;

public class RecommendationResponse extends BaseResponse<RecommendationResult> {

}
