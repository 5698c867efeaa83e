/*
 * Base for response results, holding the optional newAuthToken that handleResult copies into the
 * header store when present.
 */
package tv.cybedex.tucano.core.restservice;

import com.google.gson.annotations.SerializedName;

public class BaseResult {
	@SerializedName("newAuthToken")
	protected String newAuthToken;
	
	public String getNewAuthToken() {
		return newAuthToken;
	}
	
	public void setNewAuthToken(String newAuthToken) {
		this.newAuthToken = newAuthToken;
	}
	
	@Override
	public String toString() {
		return "Result{" +
				"newAuthToken = '" + newAuthToken + '\'' +
				"}";
	}
}
