/*
 * Result body of the favorites response; favoriteAssets keeps each asset as an untyped key-value
 * map from the JSON, leaving conversion to callers, next to the inherited newAuthToken.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.favorites.favoriteassets;

import java.util.List;
import java.util.Map;

import tv.cybedex.tucano.core.restservice.BaseResult;

import com.google.gson.annotations.SerializedName;

public class Result extends BaseResult {
    @SerializedName("favoriteAssets")
    private List<Map<String, Object>> favoriteAssets;

    public List<Map<String, Object>> getFavoriteAssets() {
        return favoriteAssets;
    }

    public void setFavoriteAssets(List<Map<String, Object>> favoriteAssets) {
        this.favoriteAssets = favoriteAssets;
    }

    /**
     * Prints the raw maps and the inherited newAuthToken.
     */
    @Override
    public String toString() {
        return
                "Result{" +
                        "favoriteAssets = '" + favoriteAssets + '\'' +
                        ",newAuthToken = '" + newAuthToken + '\'' +
                        "}";
    }
}
