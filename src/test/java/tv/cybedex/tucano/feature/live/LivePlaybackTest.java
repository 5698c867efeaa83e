/*
 * Builds a LiveChannelsViewModel straight from the EpgDetailViewModelFactory in the app's object
 * graph, with no activity or fragment involved. It then checks that choosing channel 101 leads to
 * a stream URL for that channel.
 */
package tv.cybedex.tucano.feature.live;

import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.epg.detail.EpgDetailViewModelFactory;
import app.live.ChannelParams;
import app.player.MediaSource2;
import livetv.player.LiveChannelsViewModel;

/**
 * The player model of a live channel page, built by the page's factory: the active page asks the
 * back end for the channel's stream and hands on a playable source.
 */
@RunWith(RobolectricTestRunner.class)
public class LivePlaybackTest {

    /**
     * A fresh model for each test, created in openAPage after sign-in.
     */
    private LiveChannelsViewModel player;

    @Before
    public void openAPage() throws Exception {
        // The factory's dependencies only exist after signIn has started the app and loaded its
        // configuration, so this call must come first.
        LiveSession.signIn();
        EpgDetailViewModelFactory factory = LiveSession.graph().get(EpgDetailViewModelFactory.class);
        player = (LiveChannelsViewModel) factory.create(LiveChannelsViewModel.class);
    }

    @Test
    public void theActivePageGetsItsChannelsStream() throws Exception {
        // Channel 101 is chosen before test mode is switched on; the wait below then polls
        // streamData until the stream arrives.
        player.setCurrentChannel(new ChannelParams(101, 0, false, true), true);
        player.setTestMode(true);
        LiveSession.await("the stream", () -> player.streamData.getValue() != null);

        MediaSource2 source = (MediaSource2) player.streamData.getValue();
        // Only the URL's ending is checked, so the test does not depend on the server's host and
        // port.
        assertTrue(source.getUrl(), source.getUrl().endsWith("/stream/live/101/index.mpd"));
    }
}
