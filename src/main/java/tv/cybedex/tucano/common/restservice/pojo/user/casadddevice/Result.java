/*
 * Gson fills the token from "deviceAuthToken"; a response without that key leaves it null, so a
 * caller must check before storing it.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.casadddevice;

import com.google.gson.annotations.SerializedName;

import tv.cybedex.tucano.core.restservice.BaseResult;

/**
 * Result of proxy/casAddDevice: the token of the device just registered.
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
