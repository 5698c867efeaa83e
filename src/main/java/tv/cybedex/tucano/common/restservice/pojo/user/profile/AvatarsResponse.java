/*
 * Response envelope whose result is an AvatarResult holding the avatar list.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.profile;

import tv.cybedex.tucano.core.restservice.BaseResponse;

public class AvatarsResponse extends BaseResponse<AvatarResult> {
}
