/*
 * Gson target for the account-details reply, with its result parsed as Result.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.accountdetails;

import tv.cybedex.tucano.core.restservice.BaseResponse;

public class AccountDetailsResponse extends BaseResponse<Result> {
}
