/*
 * Response wrapper for this SSO login, parsed into the same Result as LoginResponse.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.login;

import tv.cybedex.tucano.core.restservice.BaseResponse;

public final class LoginSSOAppleResponse extends BaseResponse<Result> {

}
