/*
 * Holds a list of RecommendationCategory rails. The list starts empty, and getRails returns the
 * field itself rather than a copy.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.recommendation;

import java.util.ArrayList;
import java.util.List;

import tv.cybedex.tucano.common.model.RecommendationCategory;
import tv.cybedex.tucano.core.restservice.BaseResult;

public class RecommendationListResult extends BaseResult {

	public List<RecommendationCategory> getRails() {
		return rails;
	}

	List<RecommendationCategory> rails = new ArrayList<>();

}
