/*
 * Response for the authentication request, with plain BaseResult as its result type.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.casauth;

import tv.cybedex.tucano.core.restservice.BaseResponse;
import tv.cybedex.tucano.core.restservice.BaseResult;

public class CasAuthResponse extends BaseResponse<BaseResult> {}
