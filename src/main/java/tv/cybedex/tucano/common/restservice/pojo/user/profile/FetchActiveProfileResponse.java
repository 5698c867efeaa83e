/*
 * Response envelope whose result is a single Profile object.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.profile;

import tv.cybedex.tucano.core.restservice.BaseResponse;

public class FetchActiveProfileResponse extends BaseResponse<Profile> {
}
