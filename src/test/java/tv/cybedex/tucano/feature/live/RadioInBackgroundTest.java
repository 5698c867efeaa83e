/*
 * Two Robolectric tests open a channel from the live grid and then stop its details screen. For
 * the radio channel, the test builds RadioChannelService itself and registers the service's binder
 * with the shadow application, so the screen's bind reaches that instance. After the stop, it
 * checks that the binder holds the page's own playbackSession and its source, and that a lasting
 * audio focus gain was requested. The TV test checks that the page's session stops with the screen
 * and plays again after restart and resume.
 */
package tv.cybedex.tucano.feature.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.media.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.epg.detail.DeeplinkKey;
import app.livechannels.LiveChannelsFragment;
import navigation.NavigationItem;
import tv.cybedex.tucano.feature.live.details.LiveDetailsActivity;
import tv.cybedex.tucano.feature.live.details.service.RadioChannelService;
import tv.cybedex.tucano.feature.live.livechannels.livechannelscontent.LiveChannelsContentItem;
import tv.cybedex.tucano.main.MainActivity;

/**
 * A radio channel opened from the live grid goes on playing when its screen stops: the screen
 * binds the radio service, hands it the page's player and stream, and the service takes the audio
 * focus and plays. A TV channel stops when its screen is left and plays again when it comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class RadioInBackgroundTest {

    @Test
    public void aRadioChannelPlaysOnInTheServiceWhenItsScreenStops() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The system runs the service that the screen binds.
        RadioChannelService service = Robolectric.buildService(RadioChannelService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RadioChannelService.class), service.onBind(null));

        MainActivity main = LiveSession.mainScreen();
        LiveChannelsFragment grid = LiveSession.section(main, NavigationItem.LIVE);
        LiveSession.await("the channels", () -> grid.channelsAdapter.getAdapterItemCount() == 4);
        LiveChannelsContentItem news = (LiveChannelsContentItem) grid.channelsAdapter.getAdapterItem(0);
        // Grid position 0 is the radio channel, so its stream URL ends with 101.
        assertTrue(news.getChannel().getChannelItem().isRadio());
        grid.binding.contentListView.findViewHolderForAdapterPosition(0).itemView.performClick();

        ActivityController<LiveDetailsActivity> screen = LiveSession.follow(main, LiveDetailsActivity.class);
        LiveDetailsActivity details = screen.get();
        LiveSession.await("the channel playing", () -> details.currentPage != null && details.currentPage.playbackSession != null);
        DeeplinkKey page = details.currentPage;

        // The screen is only paused and stopped, not destroyed. The hand-over to the service
        // happens on the stop.
        screen.pause().stop();
        LiveSession.await("the radio service", () -> service.binder.getPlayer() != null);
        // assertSame checks identity: the service plays the very session the page created.
        assertSame(page.playbackSession, service.binder.getPlayer());
        assertTrue(service.binder.getMetadata().getUrl().endsWith("/stream/live/101/index.mpd"));
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // AUDIOFOCUS_GAIN is the hint for focus held for an unknown length of time, which matches
        // playing on in the background.
        assertEquals(AudioManager.AUDIOFOCUS_GAIN, shadowOf(audio).getLastAudioFocusRequest().durationHint);
        assertSame(page.playbackSession.getSource(), service.binder.getMetadata());
    }

    @Test
    public void aTvChannelStopsWhenItsScreenIsLeftAndPlaysWhenItComesBack() throws Exception {
        MainActivity main = LiveSession.mainScreen();
        LiveChannelsFragment grid = LiveSession.section(main, NavigationItem.LIVE);
        LiveSession.await("the channels", () -> grid.channelsAdapter.getAdapterItemCount() == 4);
        LiveChannelsContentItem sport = (LiveChannelsContentItem) grid.channelsAdapter.getAdapterItem(1);
        // Position 1 is a TV channel, so it gets no hand-over to the service.
        assertFalse(sport.getChannel().getChannelItem().isRadio());
        grid.binding.contentListView.findViewHolderForAdapterPosition(1).itemView.performClick();

        ActivityController<LiveDetailsActivity> screen = LiveSession.follow(main, LiveDetailsActivity.class);
        LiveDetailsActivity details = screen.get();
        LiveSession.await("the channel playing", () -> details.currentPage != null
                && details.currentPage.playbackSession != null && details.currentPage.playbackSession.isPlaying());
        DeeplinkKey page = details.currentPage;

        screen.pause().stop();
        // Checked at once after the stop, without waiting: the session has already stopped.
        assertFalse(page.playbackSession.isPlaying());
        // The same page object is checked again, because the screen is restarted rather than
        // rebuilt.
        screen.restart().resume();
        LiveSession.await("the channel playing again", () -> page.playbackSession.isPlaying());
    }
}
