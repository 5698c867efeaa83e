/*
 * Response envelope typed to carry the drm Result payload.
 */
package tv.cybedex.tucano.common.restservice.pojo.livetv.drm;

import tv.cybedex.tucano.core.restservice.BaseResponse;

public class LicenseResponse extends BaseResponse<Result> {

}
