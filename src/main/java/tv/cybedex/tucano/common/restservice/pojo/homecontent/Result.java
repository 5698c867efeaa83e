/*
 * Gson result payload for home content: a baseId and the list of HomeContentItem blocks, read from
 * the key "homecontent" with its lower-case c. When absent they keep their defaults, 0 and null.
 */
package tv.cybedex.tucano.common.restservice.pojo.homecontent;

import java.util.List;

import tv.cybedex.tucano.core.restservice.BaseResult;

import com.google.gson.annotations.SerializedName;

public class Result extends BaseResult{

    @SerializedName("baseId")
    private int baseId;

    @SerializedName("homecontent")
    private List<HomeContentItem> homeContent;

    public int getBaseId() {
        return baseId;
    }

    public void setBaseId(int baseId) {
        this.baseId = baseId;
    }

    public List<HomeContentItem> getHomeContent() {
        return homeContent;
    }

    public void setHomeContent(List<HomeContentItem> homeContent) {
        this.homeContent = homeContent;
    }

    @Override
    public String toString() {
        return
                "Result{" +
                        "homeContent = '" + homeContent + '\'' +
                        ",baseId = '" + baseId + '\'' +
                        "}";
    }
}
