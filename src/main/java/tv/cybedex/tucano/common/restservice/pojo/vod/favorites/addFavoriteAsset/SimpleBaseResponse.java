/*
 * Response wrapper for calls whose result carries only the BaseResult fields, with no extra
 * payload.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.favorites.addFavoriteAsset;

import tv.cybedex.tucano.core.restservice.BaseResponse;
import tv.cybedex.tucano.core.restservice.BaseResult;

public class SimpleBaseResponse extends BaseResponse<BaseResult> {
}
