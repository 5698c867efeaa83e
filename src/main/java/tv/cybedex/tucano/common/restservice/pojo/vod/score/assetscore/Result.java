/*
 * Score result that Gson reads from JSON, with the score under the key "score" and the average
 * under "average".
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.score.assetscore;

import tv.cybedex.tucano.core.restservice.BaseResult;

import com.google.gson.annotations.SerializedName;

public class Result extends BaseResult {

	/**
	 * Boxed Float, so a missing score stays null, while average falls back to zero.
	 */
	@SerializedName("score")
	private Float score;

	@SerializedName("average")
	private float average;

	public float getAverage() {
		return average;
	}

	public Float getScore() {
		return score;
	}

	public void setAverage(float average) {
		this.average = average;
	}

	public void setScore(Float score) {
		this.score = score;
	}

	@Override
 	public String toString(){
		return 
			"Result{" + 
			"score = '" + score + '\'' + 
			",average = '" + average + '\'' +
			",newAuthToken = '" + newAuthToken + '\'' +
			"}";
		}
}
