/*
 * Holds the countries parsed from the response. Gson fills the list from the JSON field country
 * and leaves it null when that field is absent.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.country;

import java.util.List;

import tv.cybedex.tucano.common.model.ApiCountry;
import tv.cybedex.tucano.core.restservice.BaseResult;

import com.google.gson.annotations.SerializedName;

public class Result extends BaseResult {

    @SerializedName("country")
    private List<ApiCountry> listCountries;

    public List<ApiCountry> getListCountries() {
        return listCountries;
    }
}
