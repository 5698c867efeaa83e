/*
 * Parses a channel list response with Gson, wraps it in the live container and checks the order
 * and lock state of the channels that come out. The three channels combine a future end of
 * subscription, a lapsed one and a lapsed free-to-air one, and they arrive out of order. The test
 * checks each channel's subscribed flag and whether the badge helper counts it as accessible.
 */
package tv.cybedex.tucano.common.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.model.BadgeHelper;
import tv.cybedex.tucano.common.model.live.LiveContainer;
import tv.cybedex.tucano.common.restservice.pojo.livetv.listchannels.ListChannelsResponse;

/**
 * The channel list as the live screens get it: proxy/listChannels parsed into the cached
 * container. A channel's isSubscribed is the end of its subscription (Unix seconds); a channel
 * whose subscription has lapsed is locked unless it is free to air.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelSubscriptionTest {

    @Test
    public void lapsedSubscriptionLocksAllButFreeToAirChannels() {
        // The current time in Unix seconds plus 86400, that is, one day from now, so this
        // channel's subscription is still running.
        long future = System.currentTimeMillis() / 1000 + 86400;
        // Channels are listed in the order 3, 1, 2, and their ids match their numbers, so sorting
        // must give Subscribed, Free, Lapsed.
        String json = "{\"status\":true,\"result\":{\"channels\":["
                + "{\"idChannel\":3,\"lcn\":\"3\",\"name\":\"Lapsed\",\"isFta\":false,\"isSubscribed\":\"1577836800\"},"
                + "{\"idChannel\":1,\"lcn\":\"1\",\"name\":\"Subscribed\",\"isFta\":false,\"isSubscribed\":\"" + future + "\"},"
                + "{\"idChannel\":2,\"lcn\":\"2\",\"name\":\"Free\",\"isFta\":true,\"isSubscribed\":\"1577836800\"}]}}";

        List<ChannelItem> channels = new LiveContainer(new Gson().fromJson(json, ListChannelsResponse.class))
                .getChannelItems();

        assertEquals("sorted by channel number", "Subscribed", channels.get(0).getName());
        assertTrue(channels.get(0).getSubscribed());
        assertTrue(BadgeHelper.BadgeBinder.isAccessibleChannel(channels.get(0)));
        assertFalse(channels.get(1).getSubscribed());
        // Free is not subscribed yet is accessible, because its free-to-air flag is set.
        assertTrue("free to air", BadgeHelper.BadgeBinder.isAccessibleChannel(channels.get(1)));
        assertFalse(channels.get(2).getSubscribed());
        // Lapsed is neither subscribed nor free to air, so it is the one channel that is locked.
        assertFalse(BadgeHelper.BadgeBinder.isAccessibleChannel(channels.get(2)));
    }
}
