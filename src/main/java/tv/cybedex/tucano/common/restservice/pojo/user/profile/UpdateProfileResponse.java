/*
 * Response envelope whose result carries the updated profile.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.profile;

import tv.cybedex.tucano.core.restservice.BaseResponse;

public class UpdateProfileResponse extends BaseResponse<UpdateProfileResult> {
}
