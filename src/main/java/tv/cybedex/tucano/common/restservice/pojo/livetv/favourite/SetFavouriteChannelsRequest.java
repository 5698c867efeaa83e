/*
 * Builds the request body for saving favourite channels: the list given to the constructor is
 * turned into a single JSON string by Gson and added under the key favoriteChannels to the base
 * body map.
 */
package tv.cybedex.tucano.common.restservice.pojo.livetv.favourite;

import java.util.List;
import java.util.Map;

import tv.cybedex.tucano.core.restservice.BaseRequest;

import com.google.gson.Gson;

/**
 * SetFavouriteChannelsRequest.
 */
public class SetFavouriteChannelsRequest extends BaseRequest {

    private List<FavouriteChannel> favouriteChannels;

    /**
     * Params Constructor
     * @param favouriteChannels the favourite channels List
     */
    public SetFavouriteChannelsRequest(final List<FavouriteChannel> favouriteChannels) {
        this.favouriteChannels = favouriteChannels;
    }

    @Override
    public Map<String, String> getBodyMap() {

        final Map<String, String> map = super.getBodyMap();

        // Each FavouriteChannel becomes an object with idChannel and order keys, following its
        // SerializedName annotations; a null list gives the string null.
        final String jsonFavouriteChannels = new Gson().toJson(favouriteChannels);

        map.put("favoriteChannels", jsonFavouriteChannels);

        return map;
    }

}
