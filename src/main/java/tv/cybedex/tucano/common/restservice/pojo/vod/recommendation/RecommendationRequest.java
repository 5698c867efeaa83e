/*
 * Builds the body for a recommendation call: idAsset is always sent, and limit only when it is
 * above zero.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.recommendation;

import java.util.Map;

import tv.cybedex.tucano.core.restservice.BaseRequest;

public class RecommendationRequest extends BaseRequest {

	private final long idAsset;

	private final int limit;

	/**
	 * Stores -1 as the limit, which getBodyMap leaves out of the body.
	 */
	public RecommendationRequest(String authToken, long idAsset) {
		super(authToken);
		this.idAsset = idAsset;
		this.limit = -1;
	}

	public RecommendationRequest(String authToken, long idAsset, int limit) {
		super(authToken);
		this.idAsset = idAsset;
		this.limit = limit;
	}

	@Override
	public Map<String, String> getBodyMap() {
		Map<String, String> map = super.getBodyMap();
		map.put("idAsset", String.valueOf(idAsset));

		// A limit of zero or below is dropped as well.
		if(limit > 0)
			map.put("limit", String.valueOf(limit));

		return map;
	}

}
