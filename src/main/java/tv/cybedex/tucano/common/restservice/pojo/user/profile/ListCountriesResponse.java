package tv.cybedex.tucano.common.restservice.pojo.user.profile;

import tv.cybedex.tucano.core.restservice.BaseResponse;
import tv.cybedex.tucano.core.restservice.BaseResult;

/**
 * Holds the response of a  Countries list
 */
public class ListCountriesResponse extends BaseResponse<BaseResult> {
}
