/*
 * Builds the body for listing favorite assets; each filter is a nullable Integer that is left out
 * of the body when null, and type is always sent as all.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.favorites.favoriteassets;

import java.util.Map;

import tv.cybedex.tucano.core.restservice.BaseRequest;

public class FavoritesAssetRequest extends BaseRequest {
    /**
     * null means unset here, unlike the -1 marker in ActiveAssetsRequest; the no-argument
     * constructor leaves all three null.
     */
    private Integer adult;
    private Integer minimumMoralityLevel;
    private Integer maximumMoralityLevel;


    public FavoritesAssetRequest() {
    }

    public FavoritesAssetRequest(Integer adult, Integer minimumMoralityLevel, Integer maximumMoralityLevel) {
        this.adult = adult;
        this.minimumMoralityLevel = minimumMoralityLevel;
        this.maximumMoralityLevel = maximumMoralityLevel;
    }

    /**
     * With (1, 0, 5) the body gains adult=1, minimumMoralityLevel=0, maximumMoralityLevel=5 and
     * type=all.
     */
    @Override
    public Map<String, String> getBodyMap() {
        Map<String, String> bodyMap = super.getBodyMap();

        if (adult != null) {
            bodyMap.put("adult", String.valueOf(adult));
        }

        if (minimumMoralityLevel != null) {
            bodyMap.put("minimumMoralityLevel", String.valueOf(minimumMoralityLevel));
        }

        if (maximumMoralityLevel != null) {
            bodyMap.put("maximumMoralityLevel", String.valueOf(maximumMoralityLevel));
        }

        bodyMap.put("type", "all");

        return bodyMap;
    }
}
