/*
 * Builds the body for changing a score. The change is sent against either a category or a single
 * asset, together with the new float score.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.score.changescoreasset;

import java.util.Map;

import tv.cybedex.tucano.core.restservice.BaseRequest;

public class ChangeScoreAssetRequest extends BaseRequest {

	private long idAsset;
	private long idCategory;
	private float score;

	public ChangeScoreAssetRequest(long idAsset, long idCategory, float score) {
		this.idAsset = idAsset;
		this.idCategory = idCategory;
		this.score = score;
	}

	@Override
	public Map<String, String> getBodyMap() {

		Map<String, String> map = super.getBodyMap();

		// A category of -1 targets the asset, so exactly one id is sent. For example, idCategory
		// -1 with idAsset 9 sends idAsset=9.
		if (idCategory != -1) {

			map.put("idCategory", String.valueOf(idCategory));

		} else {

			map.put("idAsset", String.valueOf(idAsset));
		}

		// String.valueOf on a float writes a score of 4 as 4.0.
		map.put("score", String.valueOf(score));

		return map;
	}

	public long getIdAsset(){
		return idAsset;
	}

	public long getIdCategory(){
		return idCategory;
	}

	public float getScore(){
		return score;
	}
}
