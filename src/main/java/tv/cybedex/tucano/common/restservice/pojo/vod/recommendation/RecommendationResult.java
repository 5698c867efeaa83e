/*
 * Holds the recommended AssetItem list. It starts empty, and getAssets returns it by reference.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.recommendation;

import java.util.ArrayList;
import java.util.List;

import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.core.restservice.BaseResult;

public class RecommendationResult extends BaseResult {

	public List<AssetItem> getAssets() {
		return assets;
	}

	List<AssetItem> assets = new ArrayList<>();

}
