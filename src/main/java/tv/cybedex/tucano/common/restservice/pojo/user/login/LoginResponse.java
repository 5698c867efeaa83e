/*
 * Response wrapper for login, parsed with this package's Result type.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.login;

import tv.cybedex.tucano.core.restservice.BaseResponse;

public class LoginResponse extends BaseResponse<Result> {

}
