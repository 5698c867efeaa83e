/*
 * Typed response for an asset download, whose payload is parsed as Result.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.stream.downloadasset;

import tv.cybedex.tucano.core.restservice.BaseResponse;

public final class DownloadAssetResponse extends BaseResponse<Result> {
}
