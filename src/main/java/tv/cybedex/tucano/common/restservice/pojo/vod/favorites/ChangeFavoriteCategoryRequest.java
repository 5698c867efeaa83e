/*
 * Same request as ChangeFavoriteAssetRequest, but an id of 7 is sent as idCategory=7 instead of
 * idAsset=7.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.favorites;

import java.util.Map;

public class ChangeFavoriteCategoryRequest extends ChangeFavoriteAssetRequest {

    public ChangeFavoriteCategoryRequest(long id) {
        super(id);
    }

    @Override
    public void addItemToAdd(Map<String, String> bodyMap) {
        bodyMap.put("idCategory", String.valueOf(id));
    }
}
