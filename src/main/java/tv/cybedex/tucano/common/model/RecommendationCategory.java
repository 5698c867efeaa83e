/*
 * Groups a named list of assets; the fields have package access and no setters.
 */
package tv.cybedex.tucano.common.model;

import java.util.List;

public class RecommendationCategory {

    String name;
    List<AssetItem> assets;

    public List<AssetItem> getAssets() {
        return assets;
    }

    public String getName() {
        return name;
    }
}
