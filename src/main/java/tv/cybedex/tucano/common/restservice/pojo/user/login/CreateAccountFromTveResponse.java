/*
 * Response wrapper for TVE account creation, parsed into CreateAccountResult rather than Result.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.login;

import tv.cybedex.tucano.core.restservice.BaseResponse;

public class CreateAccountFromTveResponse extends BaseResponse<CreateAccountResult> {

}
