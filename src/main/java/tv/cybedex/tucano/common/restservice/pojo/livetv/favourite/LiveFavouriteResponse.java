package tv.cybedex.tucano.common.restservice.pojo.livetv.favourite;

import tv.cybedex.tucano.core.restservice.BaseResponse;

/**
 * LiveFavouriteResponse.
 */
public class LiveFavouriteResponse extends BaseResponse<Result> {
}
