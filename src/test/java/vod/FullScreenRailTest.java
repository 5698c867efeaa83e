/*
 * Drives the app under Robolectric from a fresh main screen to an episode's VOD details. Once the
 * home section shows its two rows, the first row is laid out so that its first page exists, and
 * the page's title and bottom container are checked. A click on that page must start
 * VodDetailsActivity for asset 5101. The test then builds that activity from the recorded intent
 * and waits until its fragment holds the asset and shows two episode rows in a visible layout.
 * StoredSession.startBackEnd runs once before the class, and StoredSession.begin runs before each
 * activity is built.
 */
package vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.home.HomeFragment;
import app.vod.details.VodDetailsFragment;
import home.HomeViewModel;
import player.model.ItemDetail;
import tv.clap.nc.R;
import tv.cybedex.tucano.feature.home.secondary.fullscreen.FullScreenSecondaryViewHolder;
import tv.cybedex.tucano.feature.vod.voddetails.VodDetailsActivity;
import tv.cybedex.tucano.main.MainActivity;

/**
 * A home row whose design is full-screen (the back end's Series row) shows its tiles as full-screen
 * pages with their texts; a page opens the episode's VOD details, which show its series' season and
 * its episode rows.
 */
@RunWith(RobolectricTestRunner.class)
public class FullScreenRailTest {

    @BeforeClass
    public static void backEnd() throws Exception {
        StoredSession.startBackEnd();
    }

    @Test
    public void aFullScreenRowsPageOpensItsDetails() throws Exception {
        Application app = StoredSession.begin();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        // A one-element array lets the waiting lambda hand the fragment out, because a lambda can
        // only capture effectively final locals. The condition reassigns it each time it is
        // evaluated.
        HomeFragment[] home = new HomeFragment[1];
        StoredSession.waitUntil(() -> main.getSectionFragment() instanceof HomeFragment
                && (home[0] = (HomeFragment) main.getSectionFragment()).getView() != null
                && ((HomeViewModel) home[0].viewModel).getTabs().getValue() != null
                && home[0].getBinding().linearLayout.getChildCount() == 2);

        // Child 0 of the linear layout is the first row below the slider; its recycler holds the
        // full-screen pages.
        RecyclerView row = home[0].getBinding().linearLayout.getChildAt(0).findViewById(R.id.home_secondary_content_recycler);
        // Measuring and laying out with exact sizes makes the RecyclerView bind its visible items.
        // Without this step, findViewHolderForAdapterPosition(0) returns null.
        row.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 1200, 2000);
        RecyclerView.ViewHolder page = row.findViewHolderForAdapterPosition(0);
        assertTrue(String.valueOf(page), page instanceof FullScreenSecondaryViewHolder);
        TextView title = page.itemView.findViewById(R.id.home_sub_fragment_title);
        assertEquals("Harbour Days, Episode 1", title.getText().toString());
        assertEquals(View.VISIBLE, page.itemView.findViewById(R.id.bottom_container).getVisibility());

        // Robolectric records the started intent instead of launching it, so the intent is read
        // back from main's shadow.
        page.itemView.performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(VodDetailsActivity.class.getName(), details.getComponent().getClassName());
        ItemDetail detail = details.getParcelableExtra(VodDetailsActivity.EXTRA_DETAIL);
        assertEquals(5101L, detail.getAssetId());

        // The recorded intent, with its EXTRA_DETAIL parcel, is replayed to build the details
        // screen itself.
        VodDetailsActivity pager = Robolectric.buildActivity(VodDetailsActivity.class, details).setup().get();
        VodDetailsFragment[] episode = new VodDetailsFragment[1];
        StoredSession.waitUntil(() -> (episode[0] = StoredSession.detailsPage(pager)) != null
                && episode[0].viewModel.currentAsset != null && episode[0].binding.episodesLayout.getChildCount() == 2
                && episode[0].binding.episodesLayout.getVisibility() == View.VISIBLE);
        assertEquals(5101L, episode[0].viewModel.currentAsset.getAssetId());
        // The asserted size of one means the seasons list is exactly one season.
        assertEquals(1, ((List<?>) episode[0].viewModel.seasons.getValue()).size());
    }
}
