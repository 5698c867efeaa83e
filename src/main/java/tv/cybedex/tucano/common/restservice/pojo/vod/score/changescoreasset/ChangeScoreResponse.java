/*
 * Response wrapper whose result is the change-score Result in this package.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.score.changescoreasset;

import tv.cybedex.tucano.core.restservice.BaseResponse;

public class ChangeScoreResponse extends BaseResponse<Result> {

}
