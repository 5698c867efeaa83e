/*
 * Response wrapper whose result carries the list of countries.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.country;

import tv.cybedex.tucano.core.restservice.BaseResponse;

public class ListCountriesResponse extends BaseResponse<Result> {

}
