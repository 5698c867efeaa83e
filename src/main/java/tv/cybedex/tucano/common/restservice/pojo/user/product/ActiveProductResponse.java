/*
 * Response envelope whose result carries the user's list of active product ids.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.product;

import tv.cybedex.tucano.core.restservice.BaseResponse;

public class ActiveProductResponse extends BaseResponse<ActiveProductResult> {
}
