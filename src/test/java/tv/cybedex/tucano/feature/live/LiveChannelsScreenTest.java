/*
 * Drives the real main screen through LiveSession and checks what the live grid holds. It checks
 * the channel order the back end returns and the radio label on the first two cards.
 */
package tv.cybedex.tucano.feature.live;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.livechannels.LiveChannelsFragment;
import navigation.NavigationItem;
import tv.clap.nc.R;
import tv.cybedex.tucano.feature.live.livechannels.livechannelscontent.LiveChannelsContentItem;
import tv.cybedex.tucano.main.MainActivity;

/**
 * The live section as the drawer opens it on the main screen: the channel grid shows the back
 * end's channels, a radio channel's card tagged Radio.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveChannelsScreenTest {

    @Test
    public void theDrawersLiveSectionShowsTheChannelGrid() throws Exception {
        MainActivity main = LiveSession.mainScreen();
        LiveChannelsFragment grid = LiveSession.section(main, NavigationItem.LIVE);
        // The grid fills asynchronously, so the test polls until all four channels have arrived
        // before reading them.
        LiveSession.await("the channels", () -> grid.channelsAdapter.getAdapterItemCount() == 4);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.channelsAdapter.getAdapterItemCount(); i++) {
            // Every adapter item is expected to be a LiveChannelsContentItem; any other item type
            // would fail this cast.
            names.add(((LiveChannelsContentItem) grid.channelsAdapter.getAdapterItem(i)).getChannel().getChannelItem().getName());
        }
        // The grid keeps the order the back end sends, not alphabetical order.
        assertEquals("[News 24, Sport Plus, Cinema One, Kids Club]", names.toString());

        // News 24, a radio channel, carries its tag with its word; Sport Plus, a TV channel, none.
        TextView radio = grid.binding.contentListView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_radio_tag);
        // findViewHolderForAdapterPosition only finds holders that are laid out. This line relies
        // on positions 0 and 1 being bound already, otherwise the lookup gives null and the call
        // throws.
        assertEquals(View.VISIBLE, radio.getVisibility());
        assertEquals("Radio", radio.getText().toString());
        // For a non-radio card the label is GONE, not just INVISIBLE, so it takes up no space.
        assertEquals(View.GONE, grid.binding.contentListView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_radio_tag).getVisibility());
    }
}
