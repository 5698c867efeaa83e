/*
 * Response wrapper whose result is the continue-watching Result holding the active asset list.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.contiunewatching;

import tv.cybedex.tucano.core.restservice.BaseResponse;

public class ActiveAssetResponse extends BaseResponse<Result> {
}
