/*
 * Typed response for testing an asset, parsed into the test-asset Result.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.stream.testasset;

import tv.cybedex.tucano.core.restservice.BaseResponse;

public class TestAssetResponse extends BaseResponse<Result> {
}
