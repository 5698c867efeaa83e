/*
 * Gson fills the token from "deviceAuthToken"; a response without that key leaves it null, so a
 * caller must check before storing it.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.login;

import com.google.gson.annotations.SerializedName;

import tv.cybedex.tucano.core.restservice.BaseResult;

/**
 * Result of the operator and SSO logins: the token of the device signed in.
 */
public class Result extends BaseResult {
	@SerializedName("deviceAuthToken")
	private String deviceAuthToken;

	public String getDeviceAuthToken() {
		return deviceAuthToken;
	}

	public void setDeviceAuthToken(String deviceAuthToken) {
		this.deviceAuthToken = deviceAuthToken;
	}
}
