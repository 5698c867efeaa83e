/*
 * Drives a channel page's record button against BackendStandIn through two recording states. In
 * the first test, a recording is made and then marked failed on the server, and its sheet deletes
 * it at once. In the second test, a past programme from the guide is recorded, then played and
 * deleted from its sheet, with the delete needing a confirmation. The recorded helper lists the
 * user's recordings as "programme:status" after each step, so every check is made against the
 * server, not only against the page.
 */
package tv.cybedex.tucano.feature.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.account.UserRepository;
import app.epg.LiveEpgFragment;
import app.epg.detail.DeeplinkKey;
import app.epgmodel.ChannelItemView;
import app.livechannels.LiveChannelsFragment;
import navigation.NavigationItem;
import tv.clap.nc.R;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgItem;
import tv.cybedex.tucano.common.restservice.pojo.record.Record;
import tv.cybedex.tucano.common.restservice.pojo.record.RecordResponse;
import tv.cybedex.tucano.common.restservice.pojo.record.Result;
import tv.cybedex.tucano.feature.live.details.LiveDetailsActivity;
import tv.cybedex.tucano.feature.live.epg.EPGChannelItem;
import tv.cybedex.tucano.main.MainActivity;

/**
 * A channel's page offers the sheet of its programme's recording: a failed one's delete removes it;
 * a completed one plays on the page, and its delete removes it once confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRecordSheetsTest {

    /** The user's recordings on the back end, as "programme:status". */
    private static List<String> recorded(UserRepository users) throws Exception {
        // The recordings come from fetchOptionsById(0), and the default result is cast to Result.
        RecordResponse response = LiveSession.result(users.fetchOptionsById(0));
        List<String> records = new ArrayList<>();
        // Joining id and status lets a check tell the same programme's Failed entry from its
        // Recorded one.
        for (Record record : ((Result) response.getDefaultResult()).getRecords()) {
            records.add(record.getIdEvent() + ":" + record.getStatus());
        }
        return records;
    }

    /** The second channel of the live grid, opened on its page. */
    private static ActivityController<LiveDetailsActivity> openChannel(MainActivity main, LiveChannelsFragment grid) throws Exception {
        // Position 1 is the second channel. Calling this twice on the same grid reopens that same
        // channel.
        grid.binding.contentListView.findViewHolderForAdapterPosition(1).itemView.performClick();
        ActivityController<LiveDetailsActivity> details = LiveSession.follow(main, LiveDetailsActivity.class);
        // The page fragment and its view appear after the activity is set up, so the wait comes
        // before any field is read.
        LiveSession.await("the channel's page", () -> details.get().currentPage != null && details.get().currentPage.getView() != null);
        DeeplinkKey page = details.get().currentPage;
        // Boolean.FALSE.equals is also false while recordBusy is still null. The wait therefore
        // ends only once the recording state has been loaded and is idle.
        LiveSession.await("the programme and its recording state", () -> page.viewModel.epgItem != null
                && Boolean.FALSE.equals(page.viewModel.recordBusy.getValue()));
        return details;
    }

    @Test
    public void aFailedRecordingsSheetDeletesIt() throws Exception {
        MainActivity main = LiveSession.mainScreen();
        UserRepository users = LiveSession.graph().get(UserRepository.class);
        LiveChannelsFragment grid = LiveSession.section(main, NavigationItem.LIVE);
        LiveSession.await("the channels", () -> grid.channelsAdapter.getAdapterItemCount() == 4);
        ActivityController<LiveDetailsActivity> first = openChannel(main, grid);
        DeeplinkKey page = first.get().currentPage;
        // The id of the programme on now, which the record button records and failRecording later
        // targets.
        long programme = page.viewModel.epgItem.getIdEpg();
        page.getView().findViewById(R.id.rl_player_record_button).performClick();
        LiveSession.await("the recording", () -> page.viewModel.currentRecord != null);

        // The recorder fails; the viewer opens the channel again from the grid.
        BackendStandIn.start().failRecording(programme);
        // Reopening makes a new page, which loads the recording again and so sees the Failed
        // status.
        DeeplinkKey again = openChannel(main, grid).get().currentPage;
        assertEquals("Failed", again.viewModel.currentRecord.getStatus());
        assertTrue(recorded(users).contains(programme + ":Failed"));

        again.getView().findViewById(R.id.rl_player_record_button).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Here no confirmation dialog follows the delete: the wait below ends with the recording
        // gone after this single tap.
        sheet.findViewById(R.id.tv_delete_record).performClick();
        LiveSession.await("the deletion", () -> again.viewModel.currentRecord == null);
        // The server, not just the page, has lost the recording.
        assertFalse(recorded(users).contains(programme + ":Failed"));
    }

    @Test
    public void aCompletedRecordingsSheetPlaysItOnThePageAndDeletesItOnceConfirmed() throws Exception {
        MainActivity main = LiveSession.mainScreen();
        UserRepository users = LiveSession.graph().get(UserRepository.class);
        LiveEpgFragment guide = LiveSession.section(main, NavigationItem.EPG);
        // The guide lists four channels, the same count as the live grid.
        LiveSession.await("today's guide", () -> guide.adapter.getAdapterItemCount() == 4);
        // Yesterday's tab: the first channel's programmes there have all ended.
        long today = new DateTime().withTimeAtStartOfDay().getMillis();
        // Tab 6 is taken to be yesterday's day. The wait below confirms it by requiring the first
        // event to start before today's midnight.
        guide.binding.tabLayout.getTabAt(6).select();
        LiveSession.await("yesterday's guide", () -> ((ChannelItemView) ((EPGChannelItem) guide.adapter.getAdapterItem(0)).events.get(0)).getStartTime() < today);
        // The programmes of the first channel's row, read from the row's nested list.
        RecyclerView programmes = guide.binding.epgList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_epg_channel_content);
        LiveSession.await("the programmes", () -> programmes.getChildCount() > 0);
        View shown = programmes.getChildAt(0);
        // getChildAdapterPosition maps the first visible child to its event index, so the
        // programme matches the view that is tapped even if the row is scrolled.
        EpgItem programme = ((ChannelItemView) ((EPGChannelItem) guide.adapter.getAdapterItem(0)).events
                .get(programmes.getChildAdapterPosition(shown))).getProgram();
        // Recorded as a channel's page asked for it while it was on.
        LiveSession.result(users.updateCredentials("0", "" + programme.getIdEpg(), "" + programme.getIdChannel()));

        // The programme tapped in the guide opens its page.
        shown.performClick();
        LiveDetailsActivity details = LiveSession.follow(main, LiveDetailsActivity.class).get();
        // The wait ends only once the page has loaded the recording, not just the programme.
        LiveSession.await("the programme's page", () -> details.currentPage != null && details.currentPage.viewModel.currentRecord != null);
        DeeplinkKey page = details.currentPage;
        assertEquals(programme.getIdEpg(), page.viewModel.epgItem.getIdEpg());
        assertEquals("Recorded", page.viewModel.currentRecord.getStatus());
        // The expected URL of the recording's stream, built from the server address and the
        // recording's id.
        String stream = BackendStandIn.url() + "stream/npvr/" + page.viewModel.currentRecord.getIdRecord() + "/index.mpd";

        page.getView().findViewById(R.id.rl_player_record_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_play_record).performClick();
        // The recording plays in the page's own playbackSession. Only the source URL is compared,
        // so any session that is present but still playing the live stream keeps the wait going.
        LiveSession.await("the recording on the page", () -> page.playbackSession != null && stream.equals(page.playbackSession.getSource().getUrl()));

        page.getView().findViewById(R.id.rl_player_record_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_record).performClick();
        // After delete alone the recording still exists, which shows that the deletion waits for
        // the OK of the confirmation dialog.
        assertTrue(recorded(users).contains(programme.getIdEpg() + ":Recorded"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        LiveSession.await("the deletion", () -> page.viewModel.currentRecord == null);
        assertFalse(recorded(users).contains(programme.getIdEpg() + ":Recorded"));
    }
}
