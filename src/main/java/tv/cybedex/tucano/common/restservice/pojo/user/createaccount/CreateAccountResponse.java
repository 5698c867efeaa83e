/*
 * Response wrapper for account creation, whose result tells whether a confirmation email went out.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.createaccount;

import tv.cybedex.tucano.core.restservice.BaseResponse;

public final class CreateAccountResponse extends BaseResponse<Result> {

}
