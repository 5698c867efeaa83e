/*
 * Request for the avatar list; it adds no body parameters of its own.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.profile;

import tv.cybedex.tucano.core.restservice.BaseRequest;

public class AvatarsRequest extends BaseRequest {
}
