/*
 * Response envelope whose result is a Result holding the list of profiles.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.profile;

import tv.cybedex.tucano.core.restservice.BaseResponse;

public class FetchProfileResponse extends BaseResponse<Result> {
}
