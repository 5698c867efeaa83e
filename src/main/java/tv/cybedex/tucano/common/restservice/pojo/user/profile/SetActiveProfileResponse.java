package tv.cybedex.tucano.common.restservice.pojo.user.profile;

import tv.cybedex.tucano.core.restservice.BaseResponse;

/**
 * SetActiveProfileResponse holds the result
 */
public class SetActiveProfileResponse extends BaseResponse<SetActiveProfileResult> {
}
