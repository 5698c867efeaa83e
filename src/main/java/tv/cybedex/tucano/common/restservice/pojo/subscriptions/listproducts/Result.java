/*
 * Gson fills products from the "products" array; with the key absent the getter returns null, and
 * there is no setter.
 */
package tv.cybedex.tucano.common.restservice.pojo.subscriptions.listproducts;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import tv.cybedex.tucano.core.restservice.BaseResult;

/**
 * Result of the product list.
 */
public class Result extends BaseResult {
	@SerializedName("products")
	private List<Products> products;

	public List<Products> getProducts() {
		return products;
	}
}
