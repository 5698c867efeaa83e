/*
 * Drives the catch-up flow end to end under Robolectric, against a back end started once for the
 * class. The path is drawer navigation, the first channel tile of the grid, the first programme of
 * yesterday's row, and then that programme's details screen. Each screen is reached by following
 * the activity the previous one started. Every wait polls through StoredSession.waitUntil because
 * data arrives asynchronously. A connected device must show the mini view before the play icon is
 * tapped, and the device's first recorded load is checked against the programme read from the
 * row's adapter.
 */
package app.cast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.catchup.CatchupListSubcomponent;
import app.catchup.CatchupSubcomponent;
import app.vod.details.VodDetailsFragment;
import castdevice.CastDeviceStandIn;
import navigation.NavigationItem;
import tv.clap.nc.R;
import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.feature.catchup.CatchupHomeActivity;
import tv.cybedex.tucano.feature.catchup.view.CatchupSecondaryContentItem;
import tv.cybedex.tucano.feature.vod.dorbero.secondary.VodSecondaryView;
import tv.cybedex.tucano.feature.vod.voddetails.VodDetailsActivity;
import tv.cybedex.tucano.main.MainActivity;
import vod.StoredSession;

/**
 * Casting a programme of the catch-up catalogue (drawer, a channel of the catch-up grid, a day's
 * row, the programme's details): its play action loads it on the device, for the programme's
 * length.
 */
@RunWith(RobolectricTestRunner.class)
public class CastFromCatchupTest {

    /**
     * Runs once for the class; the test still calls StoredSession.begin before building any
     * screen.
     */
    @BeforeClass
    public static void backEnd() throws Exception {
        StoredSession.startBackEnd();
    }

    @Test
    public void aCatchupProgrammeLoadsOnTheDeviceForItsLength() throws Exception {
        StoredSession.begin();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.navigate(NavigationItem.CATCHUP);
        // The grid is ready only when the section fragment is the catch-up one and its adapter
        // holds four items; a click before that finds no view holder.
        StoredSession.waitUntil(() -> main.getSectionFragment() instanceof CatchupSubcomponent
                && ((CatchupSubcomponent) main.getSectionFragment()).adapter.getAdapterItemCount() == 4);
        CatchupSubcomponent grid = (CatchupSubcomponent) main.getSectionFragment();
        // Lays the list out so findViewHolderForAdapterPosition returns a holder rather than null.
        StoredSession.layout(grid.binding.recyclerView);
        grid.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        CatchupHomeActivity home = StoredSession.follow(main, CatchupHomeActivity.class);
        CatchupListSubcomponent days = (CatchupListSubcomponent) home.getSupportFragmentManager()
                .findFragmentById(home.binding.frameContainer.getId());
        ViewGroup rows = days.binding.tabContainer;
        VodSecondaryView yesterday = StoredSession.dayRow(rows, R.string.common_yesterday);
        // Read before the click, so the assertions compare the load with the exact item the tapped
        // row showed.
        AssetItem programme = (AssetItem) ((CatchupSecondaryContentItem) yesterday.adapter.getAdapterItem(0)).getContent();
        StoredSession.layout(yesterday);
        yesterday.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        VodDetailsActivity details = StoredSession.follow(home, VodDetailsActivity.class);
        // One-element array so the polling lambda can store the page it finds, since locals
        // captured by a lambda must be effectively final.
        VodDetailsFragment[] page = new VodDetailsFragment[1];
        StoredSession.waitUntil(() -> (page[0] = StoredSession.detailsPage(details)) != null && page[0].viewModel.currentAsset != null);

        CastDeviceStandIn device = CastDeviceStandIn.get();
        device.connect();
        View mini = details.findViewById(R.id.chromecast_mini_view);
        // The mini view turning visible is the sign that the screen has the session before play is
        // tapped.
        StoredSession.waitUntil(() -> mini.getVisibility() == View.VISIBLE);
        page[0].binding.nextIcon.performClick();
        StoredSession.waitUntil(() -> !device.loads.isEmpty());

        MediaLoadRequestData load = device.loads.get(0);
        assertEquals(String.valueOf(programme.getId()), load.getMediaInfo().getContentId());
        assertEquals(MediaInfo.STREAM_TYPE_BUFFERED, load.getMediaInfo().getStreamType());
        // Start and end are in seconds and the device's duration is in milliseconds: a programme
        // from 1000 to 4600 gives 3600 × 1000 = 3,600,000.
        assertEquals((programme.getEndUTC() - programme.getStartUTC()) * 1000L, load.getMediaInfo().getStreamDuration());
        // The custom data's media object carries the same id as a number, while the content id is
        // its string form.
        assertEquals(programme.getId(), load.getCustomData().getJSONObject("media").getLong("id"));
    }
}
