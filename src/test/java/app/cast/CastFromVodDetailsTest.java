/*
 * Searches for "horizon", taps the first item of the first result row, builds the VOD details
 * screen from the intent the search screen started, and waits for the details fragment to have a
 * view and a current asset. It then connects the device and waits for the mini view's ready state.
 * Next it calls the page's play handler directly and checks the next load's ids and duration.
 * Last, it disconnects and waits for the mini view to hide. The detailsPage helper scans the
 * fragment manager on every poll, since the page is added asynchronously.
 */
package app.cast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.MediaLoadRequestData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.search.SearchHomeFragment;
import app.vod.details.VodDetailsFragment;
import castdevice.CastDeviceStandIn;
import tv.clap.nc.R;
import tv.cybedex.tucano.feature.search.SearchActivity;
import tv.cybedex.tucano.feature.search.SearchResultView;
import tv.cybedex.tucano.feature.vod.voddetails.VodDetailsActivity;
import vod.StoredSession;

/**
 * Casting from VOD details, reached from a search result: the details page reports the cast
 * session to its screen, whose mini view follows it, and its play action loads the asset on the
 * device.
 */
@RunWith(RobolectricTestRunner.class)
public class CastFromVodDetailsTest {

    @BeforeClass
    public static void backEnd() throws Exception {
        StoredSession.startBackEnd();
    }

    @Test
    public void aSessionShowsTheMiniViewAndPlayLoadsTheAssetOnTheDevice() throws Exception {
        StoredSession.begin();
        Intent query = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "horizon");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, query).setup().get();
        SearchHomeFragment home = (SearchHomeFragment) search.getSupportFragmentManager().findFragmentById(R.id.search_content);
        RecyclerView[] row = new RecyclerView[1];
        // A row exists only once results are laid into contentLayout, and its first holder must be
        // bound before it can be clicked.
        StoredSession.waitUntil(() -> home.binding.contentLayout.getChildCount() > 0
                && (row[0] = ((SearchResultView) home.binding.contentLayout.getChildAt(0)).recyclerView)
                .findViewHolderForAdapterPosition(0) != null);
        row[0].findViewHolderForAdapterPosition(0).itemView.performClick();
        // The intent the search screen started is taken from its shadow, and the details screen is
        // built from it by hand.
        VodDetailsActivity details = Robolectric.buildActivity(VodDetailsActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        VodDetailsFragment[] page = new VodDetailsFragment[1];
        StoredSession.waitUntil(() -> (page[0] = detailsPage(details)) != null && page[0].getView() != null
                && page[0].viewModel.currentAsset != null);

        CastDeviceStandIn device = CastDeviceStandIn.get();
        device.connect();
        View mini = details.findViewById(R.id.chromecast_mini_view);
        StoredSession.waitUntil(() -> mini.getVisibility() == View.VISIBLE);
        assertEquals(details.getString(R.string.ready_to_cast),
                ((TextView) mini.findViewById(R.id.chromecast_ready_cast)).getText().toString());

        // Loads recorded before play are counted so the check looks only at the one play sends.
        int before = device.loads.size();
        // Called with a null view, since no button is clicked here.
        page[0].onPlayClicked(null);
        StoredSession.waitUntil(() -> device.loads.size() > before);
        MediaLoadRequestData load = device.loads.get(before);
        assertEquals("5001", load.getMediaInfo().getContentId());
        assertEquals(5001L, load.getCustomData().getJSONObject("media").getLong("id"));
        // The catalogue's duration in minutes, as the device's stream duration in milliseconds.
        assertEquals(105 * 60_000L, load.getMediaInfo().getStreamDuration());

        device.disconnect();
        StoredSession.waitUntil(() -> mini.getVisibility() == View.GONE);
    }

    /**
     * Returns the first VodDetailsFragment the activity's fragment manager holds, or null while
     * none has been added; callers poll it.
     */
    private static VodDetailsFragment detailsPage(VodDetailsActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof VodDetailsFragment) return (VodDetailsFragment) f;
        }
        return null;
    }
}
