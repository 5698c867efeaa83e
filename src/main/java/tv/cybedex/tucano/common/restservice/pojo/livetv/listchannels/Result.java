package tv.cybedex.tucano.common.restservice.pojo.livetv.listchannels;

import java.util.List;

import tv.cybedex.tucano.core.restservice.BaseResult;

import com.google.gson.annotations.SerializedName;

/**
 * POJO corresponding to the result of List Channels Rest Call.
 */
public class Result extends BaseResult {

    /**
     * The list held here is returned and replaced as is, so changes made through either reference
     * are seen by the other. It is null when the key is absent.
     */
    @SerializedName("channels")
    private List<ChannelsItem> channels;

    /**
     * Gets channels.
     *
     * @return Value of channels.
     */
    public List<ChannelsItem> getChannels() {
        return channels;
    }

    /**
     * Sets channels.
     *
     * @param channels New value of channels.
     */
    public void setChannels(List<ChannelsItem> channels) {
        // Keeps the caller's list reference; later changes to that list show here.
        this.channels = channels;
    }

    @Override
    public String toString() {
        return "Result{"
                + "channels = '" + channels + '\''
                + "}";
    }
}
