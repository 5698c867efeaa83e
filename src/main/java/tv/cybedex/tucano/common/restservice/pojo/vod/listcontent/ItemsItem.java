/*
 * Pairs an Asset with a type string; Gson reads the asset from the JSON key "payload" rather than
 * a key named after the field.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.listcontent;

import tv.cybedex.tucano.common.restservice.pojo.vod.base.Asset;

import com.google.gson.annotations.SerializedName;

public class ItemsItem {

	@SerializedName("payload")
	private Asset asset;

	@SerializedName("type")
	private String type;

	public Asset getAsset(){
		return asset;
	}

	public String getType(){
		return type;
	}

	public void setAsset(Asset asset) {
		this.asset = asset;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
 	public String toString(){
		return 
			"ItemsItem{" + 
			"asset = '" + asset + '\'' + 
			",type = '" + type + '\'' + 
			"}";
		}
}
