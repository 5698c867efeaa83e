/*
 * Typed response for a VOD license request, parsed into the DRM Result.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.stream.drm;

import tv.cybedex.tucano.core.restservice.BaseResponse;

public class VodLicenseResponse extends BaseResponse<Result> {
}
