/*
 * Generic response wrapper deserialised by Gson from the keys "result", "error" and "status"; the
 * typed result extends a base that can carry a refreshed auth token.
 */
package tv.cybedex.tucano.core.restservice;

import com.google.gson.annotations.SerializedName;

public class BaseResponse<Result extends BaseResult> {
	@SerializedName("result")
	private Result result;
	
	@SerializedName("error")
	private Error error;
	
	/**
	 * False marks a failed call; handleResult then reads the error instead of the result.
	 */
	@SerializedName("status")
	private boolean status;
	
	public Error getError() {
		return error;
	}
	
	public Result getDefaultResult() {
		return result;
	}
	
	public boolean isStatus() {
		return status;
	}
	
	public void setError(Error error) {
		this.error = error;
	}
	
	public void setResult(Result result) {
		this.result = result;
	}
	
	public void setStatus(boolean status) {
		this.status = status;
	}
	
	@Override
	public String toString() {
		return "BaseResponse{" +
				"result = '" + result + '\'' +
				",error = '" + error + '\'' +
				",status = '" + status + '\'' +
				"}";
	}
}
