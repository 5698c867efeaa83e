/*
 * Request that sets a new adult code. It adds the single body entry adultCode to the body built by
 * BaseRequest.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.validateadultcode;

import java.util.Map;

import tv.cybedex.tucano.core.restservice.BaseRequest;

public class UpdateParentalCodeRequest extends BaseRequest {

	private final String adultCode;
	
	public UpdateParentalCodeRequest(String adultCode) {
		this.adultCode = adultCode;
	}
	
	@Override
	public Map<String, String> getBodyMap() {
		final Map<String, String> body = super.getBodyMap();
		body.put("adultCode", this.adultCode);
		return body;
	}
}
