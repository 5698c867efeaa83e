/*
 * Walks from the catch-up section to a programme's VOD details page. It records the programme
 * through UserRepository, then deletes the recording through the page's sheet and its confirm
 * dialog. The recording is made before the details page opens, so the page loads it as recorded.
 * StoredSession.follow builds the activity a click started, and detailsPage finds the details
 * fragment inside it. @AfterClass stops the back end so the state this class leaves does not carry
 * over.
 */
package vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.account.UserRepository;
import app.catchup.CatchupListSubcomponent;
import app.catchup.CatchupSubcomponent;
import app.vod.details.VodDetailsFragment;
import navigation.NavigationItem;
import tv.clap.nc.R;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.common.restservice.pojo.record.RecordResponse;
import tv.cybedex.tucano.common.restservice.pojo.record.Result;
import tv.cybedex.tucano.feature.catchup.CatchupHomeActivity;
import tv.cybedex.tucano.feature.catchup.view.CatchupSecondaryContentItem;
import tv.cybedex.tucano.feature.vod.dorbero.secondary.VodSecondaryView;
import tv.cybedex.tucano.feature.vod.voddetails.VodDetailsActivity;
import tv.cybedex.tucano.main.MainActivity;

/**
 * VOD details of a catch-up programme the user has recorded, opened from the catch-up catalogue:
 * the page shows it recorded, and its recording's sheet deletes the recording once confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailsRecordingTest {

    @BeforeClass
    public static void backEnd() throws Exception {
        StoredSession.startBackEnd();
    }

    /** The recording stays with this stand-in: the next test class starts a new one. */
    @AfterClass
    public static void stopBackEnd() {
        BackendStandIn.stop();
    }

    @Test
    public void aRecordedProgrammesPageDeletesItsRecordingOnceConfirmed() throws Exception {
        // The same UserRepository from the session's graph both creates the recording and later
        // reads it back.
        UserRepository users = StoredSession.graph(StoredSession.begin()).get(UserRepository.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.navigate(NavigationItem.CATCHUP);
        StoredSession.waitUntil(() -> main.getSectionFragment() instanceof CatchupSubcomponent
                && ((CatchupSubcomponent) main.getSectionFragment()).adapter.getAdapterItemCount() == 4);
        CatchupSubcomponent grid = (CatchupSubcomponent) main.getSectionFragment();
        StoredSession.layout(grid.binding.recyclerView);
        grid.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        CatchupHomeActivity home = StoredSession.follow(main, CatchupHomeActivity.class);
        CatchupListSubcomponent days = (CatchupListSubcomponent) home.getSupportFragmentManager()
                .findFragmentById(home.binding.frameContainer.getId());
        VodSecondaryView yesterday = StoredSession.dayRow(days.binding.tabContainer, R.string.common_yesterday);
        // This is the first programme on yesterday's row. Its id and first channel id are what the
        // recording is made for.
        AssetItem programme = (AssetItem) ((CatchupSecondaryContentItem) yesterday.adapter.getAdapterItem(0)).getContent();
        // Recorded as the guide's record button records it.
        Object[] made = new Object[1];
        // The answer is kept only to learn when the call has finished.
        users.updateCredentials("0", String.valueOf(programme.getId()), String.valueOf(programme.getChannelIds().get(0)))
                .subscribe(answer -> made[0] = answer);
        StoredSession.waitUntil(() -> made[0] != null);

        // The row is laid out so its first position has a holder to click.
        StoredSession.layout(yesterday);
        yesterday.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        VodDetailsActivity details = StoredSession.follow(home, VodDetailsActivity.class);
        VodDetailsFragment[] page = new VodDetailsFragment[1];
        // Boolean.TRUE.equals treats a null recordVisible as not yet loaded.
        StoredSession.waitUntil(() -> (page[0] = StoredSession.detailsPage(details)) != null
                && Boolean.TRUE.equals(page[0].viewModel.recordVisible.getValue()));
        // The second value of recordItem is the label resource, which must read as recorded.
        assertEquals(R.string.recorded, page[0].viewModel.recordItem.getValue().getSecond());

        // The overlay takes clicks a second after the device's start (its debounce).
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // playLayout opens the recording's sheet, and the sheet's delete entry opens a confirm
        // dialog; getLatestDialog picks each in turn.
        page[0].binding.playLayout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_record).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_ok).performClick();
        // The wait needs FALSE, not just "not TRUE", so a null value cannot pass it.
        StoredSession.waitUntil(() -> Boolean.FALSE.equals(page[0].viewModel.recordVisible.getValue()));
        RecordResponse[] left = new RecordResponse[1];
        // Reading the records back through the repository shows the deletion reached the back end,
        // not only the page.
        users.fetchOptionsById(0).subscribe(answer -> left[0] = (RecordResponse) answer);
        StoredSession.waitUntil(() -> left[0] != null);
        assertTrue(((Result) left[0].getDefaultResult()).getRecords().isEmpty());
    }
}
