/*
 * Checks the player's more-actions sheet. MoreLiveActionBottomSheet is built in a bare activity
 * from SubtitleConverter's items; the test finds the row whose icon is a MediaRouteButton and
 * clicks one other row to check the listener. It then selects a non-default MediaRouter route that
 * matches the button's selector and expects CastContext to report a connected session on that
 * device.
 */
package app.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.bottomsheet.MoreLiveActionBottomSheet;
import download.SubtitleConverter;
import playercontrol.MoreActionListener;
import tv.clap.nc.R;

/**
 * Job 1: the player's more-actions sheet carries the cast route button. With the app's options
 * provider (manifest) the button finds the cast device, and picking the device starts a session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w960dp-h1600dp")
public class CastButtonTest {

    @Test
    public void castRowFindsTheDeviceAndPickingItStartsASession() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // The container is set as the content view, so the sheet inflated into it is attached to
        // the activity's window.
        activity.setContentView(container);
        // The converter is initialised before getItems, which supplies the sheet's rows.
        SubtitleConverter.getInstance().init(activity);
        List<Integer> picked = new ArrayList<>();

        MoreLiveActionBottomSheet sheet = new MoreLiveActionBottomSheet(
            LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_more_live_player_action, container));
        sheet.setItems(SubtitleConverter.getInstance().getItems());
        // Every value the sheet's listener receives is recorded in picked.
        sheet.setListener((MoreActionListener) picked::add);
        RecyclerView list = sheet.recyclerView;
        // Idled twice so work queued by the first pass also runs and the list's children are laid
        // out before the loop reads them.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();

        MediaRouteButton castButton = null;
        // Keeps the cast row's button and clicks only the first other row, since picked is no
        // longer empty after that click.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            View icon = row.findViewById(R.id.item_live_player_action_icon);
            if (icon instanceof MediaRouteButton) castButton = (MediaRouteButton) icon;
            else if (picked.isEmpty()) row.performClick();
        }
        // Exactly one pick, from the single row clicked.
        assertEquals(1, picked.size());
        assertNotNull("the chromecast row", castButton);
        assertEquals(View.VISIBLE, castButton.getVisibility());
        // No session may exist before a device is selected.
        assertNull(CastContext.getSharedInstance(activity).getSessionManager().getCurrentCastSession());

        // The user picks the device that the route chooser lists for the button's selector.
        MediaRouter.RouteInfo device = null;
        // Skips the default route and keeps the last route matching the button's selector.
        for (MediaRouter.RouteInfo route : MediaRouter.getInstance(activity).getRoutes()) {
            if (!route.isDefault() && route.matchesSelector(castButton.getRouteSelector())) device = route;
        }
        assertNotNull("a cast device matches the app's receiver", device);
        device.select();
        // Idles the main looper so the work queued by the selection runs before the session is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        CastSession session = CastContext.getSharedInstance(activity).getSessionManager().getCurrentCastSession();
        assertTrue(session.isConnected());
        // The session must be on the selected device, matched by friendly name.
        assertEquals(device.getName(), session.getCastDevice().getFriendlyName());
    }
}
