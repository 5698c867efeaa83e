/*
 * Builds the form body for an active-assets request with optional adult, morality and watching
 * filters. Numeric filters use -1 as an unset marker and are left out of the body. allAssets,
 * contentTypeFilter and commercialModel keep their defaults unless constructors, setters or
 * updateContentTypeFilter change them. getBodyMap adds these entries to whatever BaseRequest puts
 * in.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.contiunewatching;

import java.util.Map;

import tv.cybedex.tucano.core.restservice.BaseRequest;

public class ActiveAssetsRequest extends BaseRequest {
    /**
     * -1 means not set; getBodyMap skips any filter still at -1.
     */
    private int adult = -1;
    private int minimumMoralityLevel = -1;
    private int maximumMoralityLevel = -1;
    private int watchingMin = -1;
    private int watchingMax = -1;

    private String contentTypeFilter = "movie+series";
    private String commercialModel = "all";
    private boolean allAssets = true;

    /**
     * Passes a null auth token to BaseRequest.
     */
    public ActiveAssetsRequest() {
        super(null);
    }

    public ActiveAssetsRequest(String authToken) {
        super(authToken);
    }

    public ActiveAssetsRequest(String authToken, String commercialModel, boolean allAssets) {
        super(authToken);
        this.commercialModel = commercialModel;
        this.allAssets = allAssets;
    }

    /**
     * Every argument unboxes into a primitive field, so a null Integer or Boolean here throws
     * NullPointerException; contentTypeFilter and commercialModel keep their defaults.
     */
    public ActiveAssetsRequest(Integer adult, Integer minimumMoralityLevel, Integer maximumMoralityLevel, Integer watchingMin, Integer watchingMax, Boolean allAssets) {
        this.adult = adult;
        this.allAssets = false;
        this.minimumMoralityLevel = minimumMoralityLevel;
        this.maximumMoralityLevel = maximumMoralityLevel;
        this.watchingMin = watchingMin;
        this.watchingMax = watchingMax;
        this.allAssets = allAssets;
    }

    public Integer getAdult() {
        return adult;
    }

    public boolean getAllAssets() {
        return allAssets;
    }

    @Override
    public Map<String, String> getBodyMap() {
        Map<String, String> bodyMap = super.getBodyMap();

        if (adult != -1) {
            bodyMap.put("adult", String.valueOf(adult));
        }

        if (minimumMoralityLevel != -1) {
            bodyMap.put("minimumMoralityLevel", String.valueOf(minimumMoralityLevel));
        }

        if (maximumMoralityLevel != -1) {
            bodyMap.put("maximumMoralityLevel", String.valueOf(maximumMoralityLevel));
        }

        if (watchingMin != -1) {
            bodyMap.put("watchingMin", String.valueOf(watchingMin));
        }

        if (watchingMax != -1) {
            bodyMap.put("watchingMax", String.valueOf(watchingMax));
        }

        bodyMap.put("allAssets", allAssets ? "1" : "0");

        // contentTypeFilter must be non-null, since isEmpty is called on it; an empty string omits
        // the key.
        if (!contentTypeFilter.isEmpty()) {
            bodyMap.put("contentTypeFilter", contentTypeFilter);
        }

        // Only the three-argument constructor can make commercialModel null, which drops the key.
        if (commercialModel != null) {
            bodyMap.put("commercialModel", commercialModel);
        }

        // The page size is fixed at 1000 whatever the filters.
        bodyMap.put("count", "1000");

        return bodyMap;
    }

    public String getContentTypeFilter() {
        return contentTypeFilter;
    }

    public int getMaximumMoralityLevel() {
        return maximumMoralityLevel;
    }

    public int getMinimumMoralityLevel() {
        return minimumMoralityLevel;
    }

    public int getWatchingMax() {
        return watchingMax;
    }

    public int getWatchingMin() {
        return watchingMin;
    }

    /**
     * The setters that take Integer or Boolean also unbox, so null throws NullPointerException.
     */
    public void setAdult(Integer adult) {
        this.adult = adult;
    }

    public void setAllAssets(Boolean allAssets) {
        this.allAssets = allAssets;
    }

    public void setMaximumMoralityLevel(Integer maximumMoralityLevel) {
        this.maximumMoralityLevel = maximumMoralityLevel;
    }

    public void setMinimumMoralityLevel(Integer minimumMoralityLevel) {
        this.minimumMoralityLevel = minimumMoralityLevel;
    }

    public void setWatchingMax(Integer watchingMax) {
        this.watchingMax = watchingMax;
    }

    public void setWatchingMin(Integer watchingMin) {
        this.watchingMin = watchingMin;
    }

    public void updateContentTypeFilter(String newContentTypeFilter) {
        contentTypeFilter = newContentTypeFilter;
    }
}
