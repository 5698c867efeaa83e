/*
 * Gson reads the "items" array into ItemsItem objects; the list keeps the server's order, and a
 * missing key leaves it null.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.menuorder;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import tv.cybedex.tucano.core.restservice.BaseResult;

/**
 * Result of proxy/menuOrder: the VOD menu entries in their order.
 */
public class Result extends BaseResult {
	@SerializedName("items")
	private List<ItemsItem> items;

	public List<ItemsItem> getItems() {
		return items;
	}

	public void setItems(List<ItemsItem> items) {
		this.items = items;
	}
}
