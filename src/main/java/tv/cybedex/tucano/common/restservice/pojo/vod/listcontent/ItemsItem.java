package tv.cybedex.tucano.common.restservice.pojo.vod.listcontent;

import tv.cybedex.tucano.common.restservice.pojo.vod.base.Asset;

import w9.c_2;

/**
 * One entry of a content listing, pairing an asset with the entry type string.
 */
public class ItemsItem {

	/**
	 * The asset arrives under the key "payload", not "asset"; renaming this key breaks mapping.
	 */
	@c_2("payload")
	private Asset asset;

	@c_2("type")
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
