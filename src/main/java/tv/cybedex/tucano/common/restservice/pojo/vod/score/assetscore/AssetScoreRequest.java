/*
 * Builds the body for a score lookup aimed at either a category or a single asset, plus a numeric
 * type.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.score.assetscore;

import java.util.Map;

import tv.cybedex.tucano.core.restservice.BaseRequest;

public class AssetScoreRequest extends BaseRequest {

	private long idAsset;
	private long idCategory;
	private int type;

	public long getIdAsset() {
		return idAsset;
	}

	public long getIdCategory() {
		return idCategory;
	}

	public AssetScoreRequest(long idAsset, long idCategory, int type) {

		this.idAsset = idAsset;
		this.idCategory = idCategory;
		this.type = type;

	}

	@Override
	public Map<String, String> getBodyMap() {

		Map<String, String> map = super.getBodyMap();


		// A category of -1 sends idAsset instead, so only one id goes out. For example, idCategory
		// 5 sends idCategory=5 and no idAsset.
		if (idCategory != -1) {

			map.put("idCategory", String.valueOf(idCategory));

		} else {

			map.put("idAsset", String.valueOf(idAsset));

		}

		map.put("type", String.valueOf(type));

		return map;
	}
}
