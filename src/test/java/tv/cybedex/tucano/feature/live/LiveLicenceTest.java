/*
 * Opens the second channel of the live grid and follows the request traffic on BackendStandIn. It
 * checks that the page's stream and its licence request both name channel 102. It also checks that
 * the MediaSource2 handed to the player carries the licence URL under the server's own address.
 */
package tv.cybedex.tucano.feature.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.livechannels.LiveChannelsFragment;
import app.player.MediaSource2;
import navigation.NavigationItem;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.feature.live.details.LiveDetailsActivity;
import tv.cybedex.tucano.feature.live.livechannels.livechannelscontent.LiveChannelsContentItem;
import tv.cybedex.tucano.main.MainActivity;

/**
 * A channel opened from the live grid: its stream request goes out with the channel's Widevine
 * licence, and the player fetches that licence from the licence server the back end names.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveLicenceTest {

    @Test
    public void aChannelsStreamGoesOutWithItsLicence() throws Exception {
        MainActivity main = LiveSession.mainScreen();
        // start() gives the same running server that LiveSession.mainScreen already used, which is
        // why the request count is taken as a baseline.
        BackendStandIn backEnd = BackendStandIn.start();
        // The stand-in serves the whole test run: only the requests from here on count.
        int earlier = backEnd.playbackRequests().size();
        LiveChannelsFragment grid = LiveSession.section(main, NavigationItem.LIVE);
        LiveSession.await("the channels", () -> grid.channelsAdapter.getAdapterItemCount() == 4);
        // Position 1 is Sport Plus, channel 102. The assert guards that assumption before the
        // click relies on it.
        LiveChannelsContentItem sport = (LiveChannelsContentItem) grid.channelsAdapter.getAdapterItem(1);
        assertEquals("Sport Plus", sport.getChannel().getChannelItem().getName());
        grid.binding.contentListView.findViewHolderForAdapterPosition(1).itemView.performClick();

        // follow builds the LiveDetailsActivity from the intent that the click started on the main
        // screen.
        LiveDetailsActivity details = LiveSession.follow(main, LiveDetailsActivity.class).get();
        // Only requests after the baseline count, so a licence request left over from another test
        // cannot satisfy this wait.
        LiveSession.await("the channel's licence", () -> backEnd.playbackRequests().subList(earlier, backEnd.playbackRequests().size())
                .contains("license channel-102"));

        // streamData is set by the time the licence request has gone out; the cast assumes its
        // value is a MediaSource2.
        MediaSource2 source = (MediaSource2) details.currentPage.presenter.streamData.getValue();
        assertTrue(source.getUrl(), source.getUrl().endsWith("/stream/live/102/index.mpd"));
        // The message argument is the actual URL, so a failure shows what was produced.
        assertTrue(source.getLicenseUrl(), source.getLicenseUrl().startsWith(BackendStandIn.url() + "license/widevine?token="));
        assertTrue(backEnd.playbackRequests().subList(earlier, backEnd.playbackRequests().size())
                .contains("stream/live/102/index.mpd"));
    }
}
