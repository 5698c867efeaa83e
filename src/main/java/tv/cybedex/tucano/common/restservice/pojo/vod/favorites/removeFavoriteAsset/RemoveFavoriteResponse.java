/*
 * Declares a response whose payload is the plain BaseResult type and adds no fields of its own.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.favorites.removeFavoriteAsset;

import tv.cybedex.tucano.core.restservice.BaseResponse;
import tv.cybedex.tucano.core.restservice.BaseResult;

public class   RemoveFavoriteResponse extends BaseResponse<BaseResult> {
}
