/*
 * Payload of an option validity reply: the list of per-option validity entries plus the fields
 * inherited from BaseResult. options stays null when the key is absent, and toString also prints
 * the inherited newAuthToken.
 */
package tv.cybedex.tucano.common.restservice.pojo.subscriptions.optionsvalidity;

import java.util.List;

import tv.cybedex.tucano.core.restservice.BaseResult;

import com.google.gson.annotations.SerializedName;

public class Result extends BaseResult
{

	@SerializedName( "options" )
	private List<OptionsItemValidity> options;

	public List<OptionsItemValidity> getOptions()
	{
		return options;
	}

	public void setOptions( List<OptionsItemValidity> options )
	{
		this.options = options;
	}

	@Override
	public String toString()
	{
		return
				"Result{" +
						"options = '" + options + '\'' +
						",newAuthToken = '" + newAuthToken + '\'' +
						"}";
	}
}
