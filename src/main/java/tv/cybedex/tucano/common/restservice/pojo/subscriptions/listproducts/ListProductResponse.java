/*
 * Response wrapper typed to the listproducts Result; all behaviour comes from BaseResponse.
 */
package tv.cybedex.tucano.common.restservice.pojo.subscriptions.listproducts;

import tv.cybedex.tucano.core.restservice.BaseResponse;

public class ListProductResponse extends BaseResponse<Result>
{

}
