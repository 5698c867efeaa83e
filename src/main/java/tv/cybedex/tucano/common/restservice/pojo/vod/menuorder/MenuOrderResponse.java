/*
 * Response wrapper whose result payload is the menu-order Result type.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.menuorder;

import tv.cybedex.tucano.core.restservice.BaseResponse;

public class MenuOrderResponse extends BaseResponse<Result> {

}
