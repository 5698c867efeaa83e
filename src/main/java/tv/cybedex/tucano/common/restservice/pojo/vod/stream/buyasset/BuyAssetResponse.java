/*
 * Typed response for an asset purchase, carrying only the base result.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.stream.buyasset;

import tv.cybedex.tucano.core.restservice.BaseResponse;
import tv.cybedex.tucano.core.restservice.BaseResult;

public class BuyAssetResponse extends BaseResponse<BaseResult> {
}
