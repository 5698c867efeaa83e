/*
 * Response wrapper whose result is the favorites Result with its raw favorite asset maps.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.favorites.favoriteassets;

import tv.cybedex.tucano.core.restservice.BaseResponse;

public class FavoriteResponse extends BaseResponse<Result> {
}
