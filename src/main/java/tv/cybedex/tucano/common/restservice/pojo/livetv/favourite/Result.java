/*
 * Gson reads the "favouriteChannels" array into this class; a response without that key leaves the
 * list null, so callers must check before iterating.
 */
package tv.cybedex.tucano.common.restservice.pojo.livetv.favourite;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import tv.cybedex.tucano.core.restservice.BaseResult;

/**
 * Result of proxy/favoriteChannels: the user's favourite channels.
 */
public class Result extends BaseResult {
	@SerializedName("favouriteChannels")
	private List<FavouriteChannel> favouriteChannels;

	public List<FavouriteChannel> getFavouriteChannels() {
		return favouriteChannels;
	}

	public void setFavouriteChannels(List<FavouriteChannel> favouriteChannels) {
		this.favouriteChannels = favouriteChannels;
	}
}
