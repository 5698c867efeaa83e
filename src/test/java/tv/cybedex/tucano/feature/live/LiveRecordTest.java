/*
 * Records the programme on now from Sport Plus's page, then cancels the recording. At each step it
 * checks both the page's record button label and the user's recordings on BackendStandIn. The
 * recorded helper reduces the server's list to event ids, so a check can compare the whole list as
 * text.
 */
package tv.cybedex.tucano.feature.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.account.UserRepository;
import app.epg.detail.DeeplinkKey;
import app.livechannels.LiveChannelsFragment;
import navigation.NavigationItem;
import tv.clap.nc.R;
import tv.cybedex.tucano.common.restservice.pojo.record.Record;
import tv.cybedex.tucano.common.restservice.pojo.record.RecordResponse;
import tv.cybedex.tucano.common.restservice.pojo.record.Result;
import tv.cybedex.tucano.feature.live.details.LiveDetailsActivity;
import tv.cybedex.tucano.main.MainActivity;

/**
 * A channel's page records the programme on now: the recording reaches the back end, and the
 * button, whose word follows the recording's state, then offers to cancel it, which deletes it once
 * confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRecordTest {

    /** The programmes that the back end records or will record for the user. */
    private static List<Long> recorded(UserRepository users) throws Exception {
        // Recordings are read from fetchOptionsById(0), with the default result cast to Result.
        RecordResponse response = LiveSession.result(users.fetchOptionsById(0));
        List<Long> events = new ArrayList<>();
        for (Record record : ((Result) response.getDefaultResult()).getRecords()) {
            // getIdEvent gives a boxed number; longValue lets it compare with the page's epg id
            // taken as a long.
            events.add(record.getIdEvent().longValue());
        }
        return events;
    }

    @Test
    public void theProgrammeOnNowIsRecordedAndItsRecordingCancelled() throws Exception {
        MainActivity main = LiveSession.mainScreen();
        UserRepository users = LiveSession.graph().get(UserRepository.class);
        LiveChannelsFragment grid = LiveSession.section(main, NavigationItem.LIVE);
        LiveSession.await("the channels", () -> grid.channelsAdapter.getAdapterItemCount() == 4);
        // Position 1 of the grid, Sport Plus.
        grid.binding.contentListView.findViewHolderForAdapterPosition(1).itemView.performClick();

        LiveDetailsActivity details = LiveSession.follow(main, LiveDetailsActivity.class).get();
        LiveSession.await("the channel's page", () -> details.currentPage != null && details.currentPage.getView() != null);
        DeeplinkKey page = details.currentPage;
        // Waits until the programme is loaded and recordBusy is exactly false, so the record
        // button acts on a known programme.
        LiveSession.await("the programme on now", () -> page.viewModel.epgItem != null
                && Boolean.FALSE.equals(page.viewModel.recordBusy.getValue()));
        long programme = page.viewModel.epgItem.getIdEpg();
        // The user starts with no recordings, so the single entry checked below can only come from
        // this click.
        assertTrue(recorded(users).isEmpty());

        page.getView().findViewById(R.id.rl_player_record_button).performClick();
        LiveSession.await("the recording", () -> page.viewModel.currentRecord != null);
        // Exactly one recording, and it is for the programme on now.
        assertEquals("[" + programme + "]", recorded(users).toString());
        TextView word = page.getView().findViewById(R.id.record_title);
        assertEquals("Recording", word.getText().toString());

        // Again, the button offers to cancel the recording under way; confirmed, it is deleted.
        page.getView().findViewById(R.id.rl_player_record_button).performClick();
        // getLatestDialog is read after each click: first the action sheet, then the confirmation
        // dialog it opens.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_cancel_record).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_ok).performClick();
        // currentRecord returns to null only after the server has deleted the recording.
        LiveSession.await("the deletion", () -> page.viewModel.currentRecord == null);
        assertTrue(recorded(users).isEmpty());
        // The same TextView is reused, so the label changes in place from Recording back to
        // Record.
        assertEquals("Record", word.getText().toString());
    }
}
