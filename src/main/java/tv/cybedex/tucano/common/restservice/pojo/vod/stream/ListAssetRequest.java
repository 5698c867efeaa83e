/*
 * Builds a request body that sends a single media id under the "assetIds" key, encoded as a list.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.stream;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import tv.cybedex.tucano.core.restservice.BaseRequest;

public class ListAssetRequest extends BaseRequest {

    private final long idMedia;

    public ListAssetRequest(final long idMedia, final String authToken) {
        super(authToken);
        this.idMedia = idMedia;
    }

    @Override
    public Map<String, String> getBodyMap() {
        final Map<String, String> params = super.getBodyMap();

        // A one-element list is used so the value keeps list syntax: List.toString() gives "[42]"
        // for id 42, not just "42".
        List<Long> idMedias = new ArrayList<>(1);
        idMedias.add(idMedia);
        params.put("assetIds", idMedias.toString());

        return params;
    }
}
