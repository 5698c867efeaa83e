/*
 * Request for the option validity of one product, adding the product id as a string field on top
 * of the body BaseRequest supplies.
 */
package tv.cybedex.tucano.common.restservice.pojo.subscriptions.optionsvalidity;

import java.util.Map;

import tv.cybedex.tucano.core.restservice.BaseRequest;

public class OptionsValidityRequest extends BaseRequest
{
	private int productId;

	public OptionsValidityRequest( int idproduct )
	{
		this.productId = idproduct;
	}

	@Override
	public Map<String, String> getBodyMap()
	{

		Map<String, String> body = super.getBodyMap();

		body.put( "productId", String.valueOf( productId ) );

		return body;
	}
}
