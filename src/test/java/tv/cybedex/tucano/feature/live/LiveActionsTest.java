/*
 * Both tests open Sport Plus's page from the live grid through pageWithMoreActions, which taps the
 * overflow and lays out the more-actions list so its rows exist. The first test checks which
 * actions stay on the page and what the list holds. The second picks a cast route through the list
 * row's cast button, waits for CastContext to report a session, and then expects the same row to
 * open ChromeCastFragment.
 */
package tv.cybedex.tucano.feature.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import androidx.fragment.app.Fragment;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouter;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import com.google.android.gms.cast.framework.CastContext;

import app.livechannels.LiveChannelsFragment;
import navigation.NavigationItem;
import tv.clap.nc.R;
import tv.cybedex.tucano.feature.chromecast.ChromeCastFragment;
import tv.cybedex.tucano.feature.live.details.LiveDetailsActivity;
import tv.cybedex.tucano.main.MainActivity;

/**
 * A channel's page shows the live actions row: the first three actions the settings show, and the
 * overflow (3100), which opens the more-actions list with the others.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveActionsTest {

    @Test
    public void theOverflowListsTheActionsTheRowHasNoRoomFor() throws Exception {
        LiveDetailsActivity details = pageWithMoreActions();
        // Favourite, audio and subtitles, quality (the bundled settings hide share and picture).
        assertNotNull(details.currentPage.getView().findViewById(R.id.menu_live_action_quality));
        // The bundled settings leave exactly one action for the overflow, so the list holds a
        // single row, read as its first child.
        RecyclerView list = details.findViewById(R.id.bottom_sheet_more_live_player_action);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Chromecast", ((TextView) list.getChildAt(0).findViewById(R.id.item_live_player_action_desc)).getText().toString());
    }

    @Test
    public void theChromecastActionListsTheDeviceAndThenOpensTheCastRemote() throws Exception {
        LiveDetailsActivity details = pageWithMoreActions();
        RecyclerView list = details.findViewById(R.id.bottom_sheet_more_live_player_action);
        View chromecast = list.getChildAt(0);

        // Its icon is the cast button, which lists the device; the user picks it.
        MediaRouteButton castButton = (MediaRouteButton) chromecast.findViewById(R.id.item_live_player_action_icon);
        MediaRouter.RouteInfo device = null;
        // Keeps the last non-default route the cast button's selector accepts; with none, device
        // stays null and select() throws.
        for (MediaRouter.RouteInfo route : MediaRouter.getInstance(details).getRoutes()) {
            if (!route.isDefault() && route.matchesSelector(castButton.getRouteSelector())) {
                device = route;
            }
        }
        device.select();
        LiveSession.await("the cast session", () -> CastContext.getSharedInstance(details).getSessionManager().getCurrentCastSession() != null);

        // With the session on, the row opens the cast remote.
        chromecast.performClick();
        // One second of looper time lets the dialog fragment's transaction run before it is looked
        // up under the "dialog" tag.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Fragment remote = details.getSupportFragmentManager().findFragmentByTag("dialog");
        assertTrue("the cast remote", remote instanceof ChromeCastFragment && remote.isAdded());
    }

    /** Sport Plus's page from the live grid, its overflow tapped and the more-actions list laid out. */
    private static LiveDetailsActivity pageWithMoreActions() throws Exception {
        MainActivity main = LiveSession.mainScreen();
        LiveChannelsFragment grid = LiveSession.section(main, NavigationItem.LIVE);
        LiveSession.await("the channels", () -> grid.channelsAdapter.getAdapterItemCount() == 4);
        // Position 1 of the grid is Sport Plus.
        grid.binding.contentListView.findViewHolderForAdapterPosition(1).itemView.performClick();
        LiveDetailsActivity details = LiveSession.follow(main, LiveDetailsActivity.class).get();
        // Waits for the page fragment and its view, since the overflow button is found inside that
        // view.
        LiveSession.await("the channel's page", () -> details.currentPage != null && details.currentPage.getView() != null);
        details.currentPage.getView().findViewById(3100).performClick();
        RecyclerView list = details.findViewById(R.id.bottom_sheet_more_live_player_action);
        // The list is looked up once, before the wait, so the wait only covers its adapter being
        // set.
        LiveSession.await("the more-actions list", () -> list != null && list.getAdapter() != null);
        // An exact 1000 by 2000 size gives the list children, which both tests read with
        // getChildAt(0).
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return details;
    }
}
