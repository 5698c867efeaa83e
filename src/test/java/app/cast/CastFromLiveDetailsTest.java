/*
 * Exercises casting from a live channel's details screen. castSportPlus opens the drawer's live
 * grid, taps its second tile, builds the details activity from the started intent and selects the
 * non-default route matching the toolbar cast button's selector, which connects the session. The
 * three tests share that setup, then check in turn the load the device receives with the mini view
 * following connect and disconnect, the expanded remote's text, and the cast button's content
 * description during and after the session. Idling the main looper lets callbacks posted by the
 * route and cast layers run before each assertion.
 */
package app.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;

import androidx.core.view.MenuItemCompat;
import androidx.mediarouter.app.MediaRouteActionProvider;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaStatus;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import app.livechannels.LiveChannelsFragment;
import castdevice.CastDeviceStandIn;
import navigation.NavigationItem;
import tv.clap.nc.R;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgItem;
import tv.cybedex.tucano.feature.chromecast.ChromeCastFragment;
import tv.cybedex.tucano.feature.live.details.LiveDetailsActivity;
import tv.cybedex.tucano.main.MainActivity;
import vod.StoredSession;

/**
 * Casting from a live channel's page, opened from the drawer's live grid: the screen's cast button
 * lists the device, the page reports the session to its screen, whose mini view follows it, and the channel's live media (its current
 * programme) is loaded on the device. The remote shows the channel's number, and the cast button
 * shows the session while it is on.
 */
@RunWith(RobolectricTestRunner.class)
public class CastFromLiveDetailsTest {

    @BeforeClass
    public static void backEnd() throws Exception {
        StoredSession.startBackEnd();
    }

    @Test
    public void aSessionLoadsTheChannelLiveOnTheDevice() throws Exception {
        LiveDetailsActivity details = castSportPlus();
        CastDeviceStandIn device = CastDeviceStandIn.get();
        // The load arrives asynchronously after the route is selected, so the test waits until the
        // device records one.
        StoredSession.waitUntil(() -> !device.loads.isEmpty());

        MediaLoadRequestData load = device.loads.get(0);
        assertEquals("102", load.getMediaInfo().getContentId());
        assertEquals(MediaInfo.STREAM_TYPE_LIVE, load.getMediaInfo().getStreamType());
        // The expected duration comes from the programme airing now in the channel's EPG, read
        // from the page's view model, so it follows whatever the back end serves.
        EpgItem now = details.currentPage.viewModel.getEpgChannel().getEpgItemFromNow();
        // EPG times are in seconds: a programme from 7200 to 9000 gives 1800 × 1000 = 1,800,000
        // ms.
        assertEquals((now.getEndutc() - now.getStartutc()) * 1000L, load.getMediaInfo().getStreamDuration());
        JSONObject media = load.getCustomData().getJSONObject("media");
        assertEquals(102L, media.getLong("id"));
        assertEquals("LIVE", media.getString("streamType"));
        // A second of looper time lets the device's posted state change run, and the size check
        // that follows shows no second load was sent in the meantime.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(MediaStatus.PLAYER_STATE_PLAYING, device.playerState());
        assertEquals("one load for the channel", 1, device.loads.size());
        View mini = details.findViewById(R.id.chromecast_mini_view);
        assertEquals(View.VISIBLE, mini.getVisibility());

        // Ending the session from the device side must hide the mini view again.
        device.disconnect();
        StoredSession.waitUntil(() -> mini.getVisibility() == View.GONE);
    }

    @Test
    public void theRemoteShowsTheChannelsNumber() throws Exception {
        LiveDetailsActivity details = castSportPlus();
        View mini = details.findViewById(R.id.chromecast_mini_view);
        StoredSession.waitUntil(() -> mini.getVisibility() == View.VISIBLE);

        // The expand button opens the remote as a dialog fragment tagged "dialog"; the wait covers
        // its creation, its binding and its text being filled.
        mini.findViewById(R.id.chromecast_view_btn_expand).performClick();
        ChromeCastFragment[] remote = new ChromeCastFragment[1];
        StoredSession.waitUntil(() -> (remote[0] = (ChromeCastFragment) details.getSupportFragmentManager().findFragmentByTag("dialog")) != null
                && remote[0].binding != null && remote[0].binding.durationText.getText().length() > 0);
        // For this live channel the remote's duration field holds the channel's number, 2, rather
        // than a time.
        assertEquals("2", remote[0].binding.durationText.getText().toString());
    }

    @Test
    public void theToolbarsCastButtonShowsTheSessionUntilItEnds() throws Exception {
        LiveDetailsActivity details = castSportPlus();
        // This is the same menu item castSportPlus used to find the route; its action provider
        // exposes the button itself.
        MenuItem castItem = details.binding.toolbar.getMenu().findItem(R.id.media_route_menu_item);
        MediaRouteButton button = ((MediaRouteActionProvider) MenuItemCompat.getActionProvider(castItem)).getMediaRouteButton();
        StoredSession.waitUntil(() -> CastDeviceStandIn.get().isConnected());
        // Idling lets the connected state, posted through the router, reach the button before its
        // description is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(details.getString(androidx.mediarouter.R.string.mr_cast_button_connected), button.getContentDescription());

        CastDeviceStandIn.get().disconnect();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(details.getString(androidx.mediarouter.R.string.mr_cast_button_disconnected), button.getContentDescription());
        // the button lists the devices again, rather than offering to stop a session that has ended
        assertTrue(MediaRouter.getInstance(details).getSelectedRoute().isDefault());
    }

    /** Sport Plus's page, opened from the drawer's live grid, and the device its cast button lists, picked. */
    private static LiveDetailsActivity castSportPlus() throws Exception {
        StoredSession.begin();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.navigate(NavigationItem.LIVE);
        // Four channels must be in the adapter before position 1 is tapped.
        StoredSession.waitUntil(() -> main.getSectionFragment() instanceof LiveChannelsFragment
                && ((LiveChannelsFragment) main.getSectionFragment()).channelsAdapter.getAdapterItemCount() == 4);
        LiveChannelsFragment grid = (LiveChannelsFragment) main.getSectionFragment();
        grid.binding.contentListView.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Robolectric records started activities without launching them, so the recorded intent is
        // used to build the details screen by hand.
        Intent open = shadowOf(main).getNextStartedActivity();
        LiveDetailsActivity details = Robolectric.buildActivity(LiveDetailsActivity.class, open).setup().get();
        // The page and its EPG channel load asynchronously, and both the cast menu and the later
        // duration checks need them.
        StoredSession.waitUntil(() -> details.currentPage != null && details.currentPage.viewModel.getEpgChannel() != null);

        // The user picks the device that the screen's cast button lists.
        MenuItem castItem = details.binding.toolbar.getMenu().findItem(R.id.media_route_menu_item);
        MediaRouteSelector selector = ((MediaRouteActionProvider) MenuItemCompat.getActionProvider(castItem)).getRouteSelector();
        MediaRouter.RouteInfo route = null;
        // The default route is the phone's own, so it is skipped; if several routes match the
        // selector, the last one wins.
        for (MediaRouter.RouteInfo r : MediaRouter.getInstance(details).getRoutes()) {
            if (!r.isDefault() && r.matchesSelector(selector)) route = r;
        }
        assertNotNull("the cast button lists the device", route);
        // Selecting the route starts the cast session, and callers wait for its effects rather
        // than assume they are immediate.
        route.select();
        return details;
    }
}
