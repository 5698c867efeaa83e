/*
 * Builds the request body for calls that target a single asset, and serves as the base for the
 * buy, read and seek requests, which add their own fields to the map this class returns.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.stream;

import java.util.Map;

import tv.cybedex.tucano.core.restservice.BaseRequest;

public class BaseAssetRequest extends BaseRequest {

    private long idAsset;

    // ///////////////// CONSTRUCTOR
    public BaseAssetRequest(long idAsset) {
        // Passes a null auth token to the base request; each subclass shown here uses this
        // constructor.
        super(null);
        this.idAsset = idAsset;
    }

    public BaseAssetRequest(String authToken, int idAsset) {
        super(authToken);
        // The int argument is widened to the long field.
        this.idAsset = idAsset;
    }

    @Override
    public Map<String, String> getBodyMap() {
        Map<String, String> parameters = super.getBodyMap();
        // The id is written as decimal text, so asset 42 becomes "42".
        parameters.put("idAsset", String.valueOf(idAsset));
        return parameters;
    }
}
