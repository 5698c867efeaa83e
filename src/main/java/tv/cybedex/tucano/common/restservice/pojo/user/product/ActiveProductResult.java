/*
 * Result payload that Gson fills from the "productIds" JSON field and exposes as a list of integer
 * ids.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.product;

import java.util.List;

import tv.cybedex.tucano.core.restservice.BaseResult;

import com.google.gson.annotations.SerializedName;

public class ActiveProductResult extends BaseResult {
    @SerializedName("productIds")
    List<Integer> productIds;

    public List<Integer> getProductIds() {
        return productIds;
    }
}
