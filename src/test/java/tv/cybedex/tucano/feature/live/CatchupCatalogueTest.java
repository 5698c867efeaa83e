/*
 * Walks the catch-up section end to end from the main screen. The grid's channels are read in
 * adapter order, and a click on the first cell must start CatchupHomeActivity, whose day rows are
 * checked against the current clock. Yesterday's first programme is then opened in
 * VodDetailsActivity and played. Each asynchronous step is read only after LiveSession.await sees
 * its condition, and playback is confirmed by the playback requests the back end records rather
 * than by the player's state.
 */
package tv.cybedex.tucano.feature.live;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.catchup.CatchupListSubcomponent;
import app.catchup.CatchupSubcomponent;
import app.vod.details.VodDetailsFragment;
import navigation.NavigationItem;
import tv.clap.nc.R;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.feature.catchup.CatchupHomeActivity;
import tv.cybedex.tucano.feature.catchup.view.CatchupChannelGridItem;
import tv.cybedex.tucano.feature.catchup.view.CatchupSecondaryContentItem;
import tv.cybedex.tucano.feature.vod.dorbero.secondary.VodSecondaryView;
import tv.cybedex.tucano.feature.vod.player.VODPlayerActivity;
import tv.cybedex.tucano.feature.vod.voddetails.VodDetailsActivity;
import tv.cybedex.tucano.main.MainActivity;
import vod.StoredSession;

/**
 * The catch-up section as the drawer opens it: the grid of catch-up channels, a channel's
 * catalogue with a row per day of its past programmes, and a programme of it played.
 */
@RunWith(RobolectricTestRunner.class)
public class CatchupCatalogueTest {

    /**
     * RecyclerView only has view holders for rows it has laid out, so a view is given an exact
     * 1200 by 4000 pixel size and laid out before a row is looked up and clicked; the tall height
     * lets many rows bind.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1200, 4000);
    }

    @Test
    public void aChannelOfTheCatchupGridOpensItsDaysAndAProgrammePlays() throws Exception {
        MainActivity main = LiveSession.mainScreen();
        CatchupSubcomponent grid = LiveSession.section(main, NavigationItem.CATCHUP);
        LiveSession.await("the catch-up channels", () -> grid.adapter.getAdapterItemCount() == 4);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.adapter.getAdapterItemCount(); i++) {
            names.add(((CatchupChannelGridItem) grid.adapter.getAdapterItem(i)).getCatchupItem().getChannel().getName());
        }
        assertEquals("[News 24, Sport Plus, Cinema One, Kids Club]", names.toString());

        RecyclerView cells = grid.binding.recyclerView;
        layout(cells);
        // Position 0 is News 24 in the order just checked, so the catalogue that opens must bear
        // that title.
        cells.findViewHolderForAdapterPosition(0).itemView.performClick();
        CatchupHomeActivity home = LiveSession.follow(main, CatchupHomeActivity.class).get();
        assertEquals("News 24", home.getSupportActionBar().getTitle().toString());
        CatchupListSubcomponent days = (CatchupListSubcomponent) home.getSupportFragmentManager()
                .findFragmentById(home.binding.frameContainer.getId());
        ViewGroup rows = days.binding.tabContainer;
        VodSecondaryView yesterday = StoredSession.dayRow(rows, R.string.common_yesterday);
        CatchupSecondaryContentItem programme = (CatchupSecondaryContentItem) yesterday.adapter.getAdapterItem(0);
        AssetItem asset = (AssetItem) programme.getContent();
        // A row per day of the week before, each with that day's ended programmes, and today's first
        // once today's first programme (as long as yesterday's) has ended.
        int today = System.currentTimeMillis() / 1000 % 86400 >= asset.getEndUTC() - asset.getStartUTC() ? 1 : 0;
        assertEquals(7 + today, rows.getChildCount());
        assertEquals(1 + today, rows.indexOfChild(yesterday));
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Whole UTC days since the epoch, less one, times a day's milliseconds is yesterday's UTC
        // midnight; at 1.5 days past the epoch, 129600000 / 86400000 is 1, less 1 is 0, which
        // formats as the epoch's own midnight.
        String midnight = utc.format(new Date((System.currentTimeMillis() / 86400000L - 1) * 86400000L));
        assertEquals("Morning News", asset.getTitle());
        assertEquals(midnight, asset.getDirectMetadata().gettSSTARTUTC());

        // The programme's tile opens its details, whose play button opens the player on its stream.
        layout(yesterday);
        yesterday.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        VodDetailsActivity details = LiveSession.follow(home, VodDetailsActivity.class).get();
        VodDetailsFragment[] page = new VodDetailsFragment[1];
        // The one-slot array lets the lambda keep the fragment it found; the wait also needs the
        // view model's asset, which can arrive after the page itself.
        LiveSession.await("the programme's details", () -> (page[0] = StoredSession.detailsPage(details)) != null
                && page[0].viewModel.currentAsset != null);
        assertEquals(asset.getAssetId(), page[0].viewModel.currentAsset.getAssetId());
        BackendStandIn backEnd = BackendStandIn.start();
        // Counting the requests already made lets the check below look only at those that follow
        // the play button's click.
        int earlier = backEnd.playbackRequests().size();
        page[0].binding.nextIcon.performClick();
        ActivityController<VODPlayerActivity> player = LiveSession.follow(details, VODPlayerActivity.class);
        LiveSession.await("the programme's stream", () -> backEnd.playbackRequests().subList(earlier, backEnd.playbackRequests().size())
                .contains("stream/vod/" + asset.getAssetId() + "/index.mpd"));
        // The player is closed, as leaving it does: it stops listening for cast sessions.
        player.pause().stop().destroy();
    }
}
