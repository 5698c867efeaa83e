/*
 * Request that adds products by sending all their ids as one JSON-array string. That string is
 * added on top of the body parameters the parent request supplies.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.product;

import java.util.Map;

import tv.cybedex.tucano.core.restservice.BaseRequest;

import com.google.gson.Gson;

public class AddProductsRequest extends BaseRequest {

    private final int[] productIds;

    public AddProductsRequest(int[] productIds) {
        this.productIds = productIds;
    }

    @Override
    public Map<String, String> getBodyMap() {
        Map<String, String> params = super.getBodyMap();

        // Gson serialises the int array as JSON text, so ids {3, 7} are sent as the single value
        // "[3,7]" under "productIds".
        params.put("productIds", new Gson().toJson(productIds));

        return params;
    }

}
