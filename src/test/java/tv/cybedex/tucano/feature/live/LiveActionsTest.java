package tv.cybedex.tucano.feature.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.epg.detail.DeeplinkKey;
import app.livechannels.LiveChannelsFragment;
import navigation.NavigationItem;
import tv.clap.nc.R;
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
        MainActivity main = LiveSession.mainScreen();
        LiveChannelsFragment grid = LiveSession.section(main, NavigationItem.LIVE);
        LiveSession.await("the channels", () -> grid.channelsAdapter.getAdapterItemCount() == 4);
        grid.binding.contentListView.findViewHolderForAdapterPosition(1).itemView.performClick();
        LiveDetailsActivity details = LiveSession.follow(main, LiveDetailsActivity.class).get();
        LiveSession.await("the channel's page", () -> details.currentPage != null && details.currentPage.getView() != null);
        DeeplinkKey page = details.currentPage;

        // Favourite, audio and subtitles, quality (the bundled settings hide share and picture).
        assertNotNull(page.getView().findViewById(R.id.menu_live_action_quality));
        page.getView().findViewById(3100).performClick();
        RecyclerView list = details.findViewById(R.id.bottom_sheet_more_live_player_action);
        LiveSession.await("the more-actions list", () -> list != null && list.getAdapter() != null);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Chromecast", ((TextView) list.getChildAt(0).findViewById(R.id.item_live_player_action_desc)).getText().toString());
    }
}
