/*
 * Opens Sport Plus's page and moves the page's ViewPager between channels. After each move it
 * checks which page's playback session is playing, which stream it uses, and which player view it
 * plays into. Destroying the activity must send a message to BackendStandIn naming the last
 * channel. sportPlusPlaying is the common starting point: it signs in, opens the live grid, taps
 * Sport Plus and waits until it plays.
 */
package tv.cybedex.tucano.feature.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.epg.detail.DeeplinkKey;
import app.livechannels.LiveChannelsFragment;
import app.player.MediaSource2;
import navigation.NavigationItem;
import tv.clap.nc.R;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.feature.live.details.LiveDetailsActivity;
import tv.cybedex.tucano.main.MainActivity;

/**
 * Zapping on a channel's page opened from the live grid: the next page plays its own channel and
 * the one left pauses; closing the page reports the channel it ended on to the back end. The page's
 * Play / pause, Rewind and Forward act on its player.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveZappingTest {

    @Test
    public void theNextPagePlaysItsChannelAndClosingReportsIt() throws Exception {
        // Kept so the messages sent when the page closes can be read later.
        BackendStandIn backEnd = BackendStandIn.start();
        ActivityController<LiveDetailsActivity> details = sportPlusPlaying();
        DeeplinkKey sport = details.get().currentPage;
        // Sport Plus is channel 102.
        assertEquals(102L, sport.viewModel.getChannelParams().getChannelId());

        // Moving to the next page without animation makes the page change happen at once, so the
        // wait below only has to cover playback starting.
        details.get().binding.viewPager.setCurrentItem(details.get().binding.viewPager.getCurrentItem() + 1, false);
        LiveSession.await("the next channel playing", () -> details.get().currentPage != sport
                && details.get().currentPage.playbackSession != null && details.get().currentPage.playbackSession.isPlaying());
        DeeplinkKey next = details.get().currentPage;
        // The next page is channel 103, one past Sport Plus.
        assertEquals(103L, next.viewModel.getChannelParams().getChannelId());
        MediaSource2 source = (MediaSource2) next.presenter.streamData.getValue();
        assertTrue(source.getUrl(), source.getUrl().endsWith("/stream/live/103/index.mpd"));
        // The page that was left keeps its session but has paused it.
        assertFalse(sport.playbackSession.isPlaying());

        // Baseline, so that only messages sent after this point are searched.
        int earlier = backEnd.messages().size();
        // The full teardown runs in order; the report of the last channel is sent during it.
        details.pause().stop().destroy();
        LiveSession.await("the report of the channel left", () -> {
            for (Map<String, String> message : backEnd.messages().subList(earlier, backEnd.messages().size())) {
                // A message with code "7" whose context names channel 103 is expected. That is the
                // channel showing when the page closed, not the one it opened on.
                if ("7".equals(message.get("code")) && message.get("context").contains("\"channelId\":103")) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void thePagesControlsPauseAndPlayAndMoveThePlayerBackAndForward() throws Exception {
        LiveDetailsActivity details = sportPlusPlaying().get();
        DeeplinkKey sport = details.currentPage;
        View page = sport.getView();

        // Play / pause pauses the player and the model's live clock; Forward and Rewind move 15 s.
        page.findViewById(R.id.imageview_live_details_play_pause_toggle).performClick();
        assertFalse(sport.playbackSession.isPlaying());
        assertFalse(sport.presenter.liveMode);
        // The position is read while paused, so the two jumps below are measured from a fixed
        // point.
        long position = sport.playbackSession.getPosition();
        page.findViewById(R.id.imageview_live_details_forward).performClick();
        // Forward adds exactly 15000 ms.
        assertEquals(position + 15000L, sport.playbackSession.getPosition());
        page.findViewById(R.id.imageview_live_details_replay).performClick();
        // Rewind takes away the same 15000 ms, which brings the player back to the saved position.
        assertEquals(position, sport.playbackSession.getPosition());
        page.findViewById(R.id.imageview_live_details_play_pause_toggle).performClick();
        assertTrue(sport.playbackSession.isPlaying());
        // Playing again also turns liveMode back on.
        assertTrue(sport.presenter.liveMode);

        // Paused, left by zapping and shown again, the page plays live, and Play / pause pauses it again.
        page.findViewById(R.id.imageview_live_details_play_pause_toggle).performClick();
        // Page 2 is Cinema One; Sport Plus is paused when it is left.
        details.binding.viewPager.setCurrentItem(2, false);
        LiveSession.await("Cinema One playing", () -> details.currentPage != sport
                && details.currentPage.playbackSession != null && details.currentPage.playbackSession.isPlaying());
        details.binding.viewPager.setCurrentItem(1, false);
        LiveSession.await("Sport Plus shown again", () -> details.currentPage.viewModel.getChannelParams().getChannelId() == 102
                && details.currentPage.playbackSession != null && details.currentPage.playbackSession.isPlaying());
        DeeplinkKey shown = details.currentPage;
        // Even though it was paused when left, the page shown again is back in liveMode.
        assertTrue(shown.presenter.liveMode);
        shown.getView().findViewById(R.id.imageview_live_details_play_pause_toggle).performClick();
        assertFalse(shown.playbackSession.isPlaying());
        assertFalse(shown.presenter.liveMode);
    }

    @Test
    public void aPageLeftByZappingPlaysAgainWhenShownAgain() throws Exception {
        LiveDetailsActivity details = sportPlusPlaying().get();

        // Sport Plus, Cinema One, Kids Club, News 24 and back, twice: each page shown plays its
        // channel again, in its own player view (Kids Club, which the account lacks, plays nothing),
        // and the one left pauses.
        for (int round = 0; round < 2; round++) {
            // Page order for each round. Every step leaves the current page for a different one,
            // so currentPage != left can tell when the move has happened.
            for (int page : new int[] {2, 3, 0, 3, 2, 1}) {
                DeeplinkKey left = details.currentPage;
                // Page index to channel id: for example page 2 gives 101 + 2 = 103, Cinema One,
                // and page 0 gives 101, News 24.
                long channel = 101 + page;
                details.binding.viewPager.setCurrentItem(page, false);
                // For 104 only the page change and the channel are required. Every other channel
                // must be playing, and its session's host must be using that page's own
                // playerView.
                LiveSession.await("channel " + channel + " shown in round " + round, () -> details.currentPage != left
                        && details.currentPage.viewModel.getChannelParams().getChannelId() == channel
                        && (channel == 104 || details.currentPage.playbackSession != null && details.currentPage.playbackSession.isPlaying()
                                && details.currentPage.playbackSession.getHost().getPlayerView() == details.currentPage.playerView));
                // The page left may have no session at all; if it has one, it must not be playing.
                assertFalse(left.playbackSession != null && left.playbackSession.isPlaying());
            }
        }
    }

    /** Sport Plus's page, opened from the drawer's live grid, once it plays. */
    private static ActivityController<LiveDetailsActivity> sportPlusPlaying() throws Exception {
        MainActivity main = LiveSession.mainScreen();
        LiveChannelsFragment grid = LiveSession.section(main, NavigationItem.LIVE);
        LiveSession.await("the channels", () -> grid.channelsAdapter.getAdapterItemCount() == 4);
        // Position 1 of the grid is Sport Plus.
        grid.binding.contentListView.findViewHolderForAdapterPosition(1).itemView.performClick();
        ActivityController<LiveDetailsActivity> details = LiveSession.follow(main, LiveDetailsActivity.class);
        LiveSession.await("Sport Plus playing", () -> details.get().currentPage != null
                && details.get().currentPage.playbackSession != null && details.get().currentPage.playbackSession.isPlaying());
        return details;
    }
}
