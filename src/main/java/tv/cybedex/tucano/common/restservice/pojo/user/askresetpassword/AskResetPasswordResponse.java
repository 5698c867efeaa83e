/*
 * Response for the password-reset request, with the plain BaseResult as its result.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.askresetpassword;

import tv.cybedex.tucano.core.restservice.BaseResponse;
import tv.cybedex.tucano.core.restservice.BaseResult;

public class AskResetPasswordResponse extends BaseResponse<BaseResult> {}
