/*
 * Response that adds a message and a user id, read from the JSON keys "Message" and "user_id".
 */
package tv.cybedex.tucano.core.restservice;

import com.google.gson.annotations.SerializedName;

public class NetworkCheckResponse extends BaseResponse<BaseResult> {
	
	@SerializedName("Message")
	protected String message;
	
	@SerializedName("user_id")
	protected String userId;
	
	public String getMessage() {
		return message;
	}
	
	public String getUserId() {
		return userId;
	}
	
	/**
	 * Always true, so handleResult never throws for this response, whatever the payload holds.
	 */
	@Override
	public boolean isStatus() {
		return true;
	}
	
	@Override
	public String toString() {
		return "NetworkCheckResponse{" +
				"message = '" + message + '\'' +
				",userId = '" + userId + '\'' +
				"}";
	}
}
