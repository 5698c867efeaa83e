/*
 * Result body of the active-assets response: Gson fills activeAssets from the activeAssets key as
 * typed Asset objects, next to the newAuthToken field inherited from BaseResult.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.contiunewatching;

import java.util.List;

import tv.cybedex.tucano.common.restservice.pojo.vod.base.Asset;
import tv.cybedex.tucano.core.restservice.BaseResult;

import com.google.gson.annotations.SerializedName;

public class Result extends BaseResult {
    @SerializedName("activeAssets")
    private List<Asset> activeAssets;

    public List<Asset> getActiveAssets() {
        return activeAssets;
    }

    public void setActiveAssets(List<Asset> activeAssets) {
        this.activeAssets = activeAssets;
    }

    /**
     * Prints both the asset list and the inherited newAuthToken, so logging this value shows the
     * token.
     */
    @Override
    public String toString() {
        return
                "Result{" +
                        "activeAssets = '" + activeAssets + '\'' +
                        ",newAuthToken = '" + newAuthToken + '\'' +
                        "}";
    }
}
