/*
 * Response wrapper whose result is the asset score Result in this package.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.score.assetscore;

import tv.cybedex.tucano.core.restservice.BaseResponse;

public class AssetScoreResponse extends BaseResponse<Result> {

}
