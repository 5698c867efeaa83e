/*
 * Home-content response whose result payload is this package's Result, which holds baseId and the
 * block list.
 */
package tv.cybedex.tucano.common.restservice.pojo.homecontent;

import tv.cybedex.tucano.core.restservice.BaseResponse;

public class HomeContentResponse extends BaseResponse<Result> {}
