/*
 * Holds the list of Asset entries that makes up a list-asset result, and exposes it through
 * getItems.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.listcontent;

import java.util.ArrayList;
import java.util.List;

import tv.cybedex.tucano.common.restservice.pojo.vod.base.Asset;
import tv.cybedex.tucano.core.restservice.BaseResult;

public class AssetResult extends BaseResult {

    public List<Asset> getItems() {
        return items;
    }

    /**
     * Starts as an empty list, so getItems has a list to return when nothing fills it.
     */
    List<Asset> items = new ArrayList<>();

}
