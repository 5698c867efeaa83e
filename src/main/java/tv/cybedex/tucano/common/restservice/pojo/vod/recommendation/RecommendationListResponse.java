/*
 * Response wrapper whose result holds the recommendation rails as a RecommendationListResult.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.recommendation;

import tv.cybedex.tucano.core.restservice.BaseResponse;

public class RecommendationListResponse extends BaseResponse<RecommendationListResult> {

}
