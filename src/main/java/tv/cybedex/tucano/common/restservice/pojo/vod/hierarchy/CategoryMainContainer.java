/*
 * Wraps the top level of the category hierarchy. Gson fills its list from the JSON key
 * "hierarchy", and it extends BaseResult so it can be a response payload.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.hierarchy;

import java.util.List;

import tv.cybedex.tucano.core.restservice.BaseResult;

import com.google.gson.annotations.SerializedName;

public class CategoryMainContainer extends BaseResult{

    /**
     * The list is null when "hierarchy" is absent. Each entry is a CategoryMainItem root.
     */
    @SerializedName("hierarchy")
    private List<CategoryMainItem> hierarchy;

    public List<CategoryMainItem> getHierarchy(){
        return hierarchy;
    }

    public void setHierarchy(List<CategoryMainItem> hierarchy){
        this.hierarchy = hierarchy;
    }

    @Override
    public String toString(){
        return
                "Result{" +
                        "hierarchy = '" + hierarchy + '\'' +
                        "}";
    }
}
