/*
 * Gson reads "score" into a primitive float, so a response without the key yields 0 rather than
 * null, which looks the same as a real zero score.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.score.changescoreasset;

import com.google.gson.annotations.SerializedName;

import tv.cybedex.tucano.core.restservice.BaseResult;

/**
 * Result of proxy/changeScoreAsset: the asset's score after the change.
 */
public class Result extends BaseResult {
	@SerializedName("score")
	private float score;

	public float getScore() {
		return score;
	}

	public void setScore(float score) {
		this.score = score;
	}
}
