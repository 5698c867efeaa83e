package co.belnetra.platform;

import java.util.HashMap;

/**
 * DRM specific HTTP request parameters
 */
public final class DrmLicenseRequestHttpParameters {
	final String method;
	final String uri;
	/**
	 * The headers map and the body are shared by reference, so a caller that changes them alters
	 * this request.
	 */
	final HashMap<String,String> requestHeaders;
	final byte[] requestBody;

	public DrmLicenseRequestHttpParameters(String method, String uri, HashMap<String,String> requestHeaders, byte[] requestBody) {
		this.method=method;
		this.uri=uri;
		this.requestHeaders=requestHeaders;
		this.requestBody=requestBody;
	}

	/**
	 * HTTP method
	 */
	public String getMethod() {
		return method;
	}

	/**
	 * Binary request body, if any
	 */
	public byte[] getRequestBody() {
		return requestBody;
	}

	/**
	 * HTTP request headers
	 */
	public HashMap<String,String> getRequestHeaders() {
		return requestHeaders;
	}

	/**
	 * URI of request
	 */
	public String getUri() {
		return uri;
	}

	/**
	 * String representation
	 */
	@Override
	public String toString() {
		// requestBody prints as an array identity, not its contents.
		return "DrmLicenseRequestHttpParameters{method="+method+",uri="+uri+",requestHeaders="+requestHeaders+",requestBody="+requestBody+"}";
	}
}
