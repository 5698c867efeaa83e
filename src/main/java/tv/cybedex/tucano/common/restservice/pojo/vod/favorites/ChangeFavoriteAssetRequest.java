/*
 * Request body that names one favorite asset by id; getBodyMap leaves the key to the overridable
 * addItemToAdd, so subclasses send the same id under another key.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.favorites;

import java.util.Map;

import tv.cybedex.tucano.core.restservice.BaseRequest;

public class ChangeFavoriteAssetRequest extends BaseRequest {

    /**
     * Package-private so the category subclass can read it.
     */
    long id;

    public ChangeFavoriteAssetRequest(long id) {
        super(null);
        this.id = id;
    }

    public void addItemToAdd(Map<String, String> bodyMap) {
        bodyMap.put("idAsset", String.valueOf(id));
    }

    @Override
    public Map<String, String> getBodyMap() {
        Map<String, String> bodyMap = super.getBodyMap();

        addItemToAdd(bodyMap);

        return bodyMap;
    }
}
