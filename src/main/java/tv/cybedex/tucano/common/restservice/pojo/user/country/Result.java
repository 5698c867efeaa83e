package tv.cybedex.tucano.common.restservice.pojo.user.country;

import java.util.List;

import tv.cybedex.tucano.common.model.ApiCountry;
import tv.cybedex.tucano.core.restservice.BaseResult;

import json.JsonName;

public class Result extends BaseResult {

    /**
     * The JSON array "country" is mapped onto listCountries.
     */
    @JsonName("country")
    private List<ApiCountry> listCountries;

    /**
     * Returns null if the response had no "country" entry.
     */
    public List<ApiCountry> getListCountries() {
        return listCountries;
    }
}
