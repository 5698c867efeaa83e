/*
 * Response to a parental-code update, holding only the base result type.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.validateadultcode;

import tv.cybedex.tucano.core.restservice.BaseResponse;
import tv.cybedex.tucano.core.restservice.BaseResult;

public class UpdateParentalCodeResponse extends BaseResponse<BaseResult> {
}
