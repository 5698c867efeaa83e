/*
 * Response for account validation, carrying only the base result type.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.validateaccount;

import tv.cybedex.tucano.core.restservice.BaseResponse;
import tv.cybedex.tucano.core.restservice.BaseResult;

public final class ValidateAccountResponse extends BaseResponse<BaseResult> {
}
