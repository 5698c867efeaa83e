/*
 * Response wrapper that binds BaseResponse to this package's search Result type.
 */
package tv.cybedex.tucano.common.restservice.pojo.search;

import tv.cybedex.tucano.core.restservice.BaseResponse;

public class SearchResponse extends BaseResponse<Result> {

}
