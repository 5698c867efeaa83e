/*
 * Holds one error's message and code as Gson reads them; Gson can create it through the no-arg
 * constructor, leaving code 0 if the key is absent.
 */
package tv.cybedex.tucano.core.restservice;

import com.google.gson.annotations.SerializedName;

/**
 * The error object of a failed response envelope (BaseResponse): the server's message and its
 * numeric code (-1 is an expired session).
 */
public class Error {
	@SerializedName("message")
	private String message;

	@SerializedName("code")
	private int code;

	public Error() {
	}

	public Error(String message, int code) {
		this.message = message;
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	@Override
	public String toString() {
		// Example: new Error("Expired", -1) prints Error{message = 'Expired',code = '-1'}.
		return "Error{" +
				"message = '" + message + '\'' +
				",code = '" + code + '\'' +
				"}";
	}
}
