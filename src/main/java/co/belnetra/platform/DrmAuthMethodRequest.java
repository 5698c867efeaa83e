package co.belnetra.platform;

import java.util.HashMap;

/**
 * Implemented by DRM implementations; i.e., Widevine.
 *
 * Platforms (FireOS, tvOS, iOS, etc) must implement a method to perform HTTP requests.
 */
public abstract class DrmAuthMethodRequest {
	public abstract byte[] getRequestContentId();
	/**
	 * Turns httpResponseData into the next license HTTP request to send.
	 */
	public abstract DrmLicenseRequestHttpParameters getHttpRequest(byte[] httpResponseData);
	/**
	 * Parses the server's response headers and body into a license result.
	 */
	public abstract DrmLicenseResponseParsed processHttpResult(HashMap<String, String> responseHeaders, byte[] responseData);
}
