/*
 * Response wrapper typed to the optionsvalidity Result; all behaviour comes from BaseResponse.
 */
package tv.cybedex.tucano.common.restservice.pojo.subscriptions.optionsvalidity;

import tv.cybedex.tucano.core.restservice.BaseResponse;

public class OptionsValidityResponse extends BaseResponse<Result>
{
}
