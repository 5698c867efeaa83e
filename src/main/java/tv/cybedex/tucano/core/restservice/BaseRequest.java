/*
 * Request holder carrying an optional language id, which is turned into a string map for the
 * request body.
 */
package tv.cybedex.tucano.core.restservice;

import java.util.HashMap;
import java.util.Map;

public class BaseRequest {

	private String languageId;

	public BaseRequest(String languageId) {
		this.languageId = languageId;
	}

	public BaseRequest() {
	}

	/**
	 * Builds a new map on each call; languageId is added only when non-null, so an unset language
	 * yields an empty map.
	 */
	public Map<String, String> getBodyMap() {
		Map<String, String> bodyMap = new HashMap<>();
		if (this.languageId != null)
			bodyMap.put("languageId", this.languageId);
		return bodyMap;
	}

	/**
	 * Get language
	 *
	 * @return - The languageId
	 */
	public String getLanguageId() {
		return languageId;
	}

	/**
	 * Set language
	 *
	 * @param languageId - The languageId
	 */
	public void setLanguageId(String languageId) {
		this.languageId = languageId;
	}

}
