/*
 * Typed response for reading an asset, parsed into the read-asset Result.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.stream.readasset;

import tv.cybedex.tucano.core.restservice.BaseResponse;

public class ReadAssetResponse extends BaseResponse<Result> {
}
