/*
 * Typed trailer response that reuses the read-asset Result, so it carries seek and url.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.stream.readTrailer;

import tv.cybedex.tucano.common.restservice.pojo.vod.stream.readasset.Result;
import tv.cybedex.tucano.core.restservice.BaseResponse;

public class ReadTrailerResponse extends BaseResponse<Result> {
}
