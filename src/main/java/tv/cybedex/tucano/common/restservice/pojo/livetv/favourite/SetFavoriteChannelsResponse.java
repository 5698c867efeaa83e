package tv.cybedex.tucano.common.restservice.pojo.livetv.favourite;

import tv.cybedex.tucano.core.restservice.BaseResponse;
import tv.cybedex.tucano.core.restservice.BaseResult;

/**
 * SetFavoriteChannelsResponse.
 */
public class SetFavoriteChannelsResponse extends BaseResponse<BaseResult> {
}
