/*
 * Response wrapper whose result payload is this package's Result type.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.listcontent;

import tv.cybedex.tucano.core.restservice.BaseResponse;

public class ListContentResponse extends BaseResponse<Result> {

}
