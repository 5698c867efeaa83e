/*
 * Response whose payload type is CategoryMainContainer, and which binds the JSON key
 * "resultHierarchy" to a field of its own.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.hierarchy;

import tv.cybedex.tucano.core.restservice.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class HierarchyResponse extends BaseResponse<CategoryMainContainer>{

    @SerializedName("resultHierarchy")
    private CategoryMainContainer result;
}
