/*
 * Each item stays an untyped map as Gson parsed it, so numbers arrive as Double and nested objects
 * as maps; readers convert each value by its key.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.listcontent;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import tv.cybedex.tucano.core.restservice.BaseResult;

/**
 * Result of proxy/listContent: the items of a category, each a raw map read by its "type".
 */
public class Result extends BaseResult {
	@SerializedName("items")
	private List<Map<String, Object>> items;

	public List<Map<String, Object>> getItems() {
		return items;
	}

	public void setItems(List<Map<String, Object>> items) {
		this.items = items;
	}
}
