/*
 * Builds the request body that adds one option to a product, on top of the fields of the base
 * request.
 */
package tv.cybedex.tucano.common.restservice.pojo.subscriptions.addoption;

import java.util.Map;

import tv.cybedex.tucano.core.restservice.BaseRequest;

public class AddOptionRequest extends BaseRequest {

    private int productId;
    private int optionId;

    /**
     * Takes optionId first and productId second, which is the reverse of the field order. Both are
     * ints, so swapped arguments still compile.
     */
    public AddOptionRequest(int optionId, int productId) {
        this.optionId = optionId;
        this.productId = productId;
    }

    @Override
    public Map<String, String> getBodyMap() {
        final Map<String, String> postVariables = super.getBodyMap();
        // Wraps the single id in brackets to form a one-element list, so optionId 7 is sent as
        // "[7]".
        postVariables.put("optionIds", "[" + optionId + "]");
        postVariables.put("productId", String.valueOf(productId));

        return postVariables;
    }
}
