/*
 * Checks the library's recordings tab against records the back end holds for the signed-in user.
 * Each test first records a programme from the guide by going through the app's own repositories,
 * and await blocks on their Singles. The test then opens the library section from MainActivity,
 * selects the second tab, and finds the recording's row by title and start time. The second test
 * plays the row's recording from its sheet, deletes it through a confirmation, and then checks the
 * back end's records. The back end runs for the whole class and is stopped after it.
 */
package vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import org.joda.time.DateTime;

import java.text.DateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.account.LiveTvRepository;
import app.account.UserRepository;
import di.AppInjector;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import library.LibraryFragment;
import navigation.NavigationItem;
import player.model.DetailsRequestFactory;
import recording.ui.RecordFragment;
import tv.clap.nc.R;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.common.model.live.EPGLiveGroupsWrapper;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.Epg;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgChannel;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgItem;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgRequest;
import tv.cybedex.tucano.common.restservice.pojo.record.Record;
import tv.cybedex.tucano.common.restservice.pojo.record.RecordResponse;
import tv.cybedex.tucano.common.restservice.pojo.record.Result;
import tv.cybedex.tucano.feature.vod.player.VODPlayerActivity;
import tv.cybedex.tucano.main.MainActivity;

/**
 * The library as a signed-in user opens it from the main screen: its recordings tab lists the
 * recording that the back end holds for the user; a finished recording's sheet plays it, and
 * deletes it once confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    @BeforeClass
    public static void backEnd() throws Exception {
        StoredSession.startBackEnd();
    }

    /** The recording stays with this stand-in: the next test class starts a new one. */
    @AfterClass
    public static void stopBackEnd() {
        BackendStandIn.stop();
    }

    /**
     * Subscribes a TestObserver and, for up to ten seconds, alternates idling the main looper with
     * a 10 ms wait, so main-thread work the Single depends on can run. It fails on an error; if
     * time runs out with no value, get(0) throws.
     */
    static <T> T await(Single<T> single) throws InterruptedException {
        TestObserver<T> observer = single.test();
        long end = System.currentTimeMillis() + 10000;
        while (observer.valueCount() == 0 && observer.errorCount() == 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            observer.await(10, TimeUnit.MILLISECONDS);
        }
        observer.assertNoErrors();
        return observer.values().get(0);
    }

    @Test
    public void theRecordingsTabListsTheUsersRecording() throws Exception {
        Application app = StoredSession.begin();
        AppInjector graph = StoredSession.graph(app);
        // A programme of today's guide, recorded as the guide's record button asks for it.
        EPGLiveGroupsWrapper guide = await(graph.get(LiveTvRepository.class).fetchEpgToday());
        EpgChannel channel = guide.getEpg().getEpgChannels().get(0);
        EpgItem programme = channel.getEpgItems().get(0);
        // The programme's EPG id and the channel id are passed as strings to updateCredentials,
        // which is how the test records the programme.
        await(graph.get(UserRepository.class).updateCredentials("0", String.valueOf(programme.getIdEpg()),
                String.valueOf(channel.getChannelId())));

        // The activity is built only after the recording exists, so the list it loads already
        // contains it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.navigate(NavigationItem.LIBRARY);
        StoredSession.waitUntil(() -> main.getSectionFragment() instanceof LibraryFragment);
        LibraryFragment library = (LibraryFragment) main.getSectionFragment();
        // The recordings tab, after the downloads tab.
        StoredSession.waitUntil(() -> library.getLibraryBinding().tabLayout.getTabCount() > 1);
        // Index 1 selects the second tab, the recordings tab.
        library.getLibraryBinding().tabLayout.getTabAt(1).select();
        StoredSession.waitUntil(() -> records(main) != null && records(main).getAdapter().getItemCount() > 0);

        assertEquals(app.getString(R.string.library_tab_records),
                library.getLibraryBinding().tabLayout.getTabAt(library.getLibraryBinding().pager.getCurrentItem()).getText());
        RecyclerView list = records(main);
        assertEquals(1, list.getAdapter().getItemCount());
        // Measure specs of 0 are UNSPECIFIED; the fixed layout then attaches the rows so that
        // getChildAt(0) exists.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        TextView title = list.getChildAt(0).findViewById(R.id.txt_v_asset_headline);
        assertEquals(programme.getTitle(), title.getText().toString());
    }

    @Test
    public void aRecordingsSheetPlaysItAndDeletesItOnceConfirmed() throws Exception {
        Application app = StoredSession.begin();
        AppInjector graph = StoredSession.graph(app);
        UserRepository users = graph.get(UserRepository.class);
        // Yesterday's first programme, recorded: the recorder has finished it.
        long yesterday = new DateTime().withTimeAtStartOfDay().minusDays(1).getMillis() / 1000L;
        Epg guide = await(graph.get(LiveTvRepository.class).fetchEpg(new EpgRequest("eng", yesterday, 0, 4)));
        EpgItem programme = guide.getEpgChannels().get(0).getEpgItems().get(0);
        await(users.updateCredentials("0", String.valueOf(programme.getIdEpg()),
                String.valueOf(guide.getEpgChannels().get(0).getChannelId())));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.navigate(NavigationItem.LIBRARY);
        StoredSession.waitUntil(() -> main.getSectionFragment() instanceof LibraryFragment);
        LibraryFragment library = (LibraryFragment) main.getSectionFragment();
        StoredSession.waitUntil(() -> library.getLibraryBinding().tabLayout.getTabCount() > 1);
        library.getLibraryBinding().tabLayout.getTabAt(1).select();
        StoredSession.waitUntil(() -> row(main, programme) != null);

        // Its sheet's play reads the recording and plays its stream.
        row(main, programme).performClick();
        // getLatestDialog returns the sheet that the row's click just opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_play_record).performClick();
        Intent[] started = new Intent[1];
        StoredSession.waitUntil(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(VODPlayerActivity.class.getName(), started[0].getComponent().getClassName());
        DetailsRequestFactory stream = started[0].getParcelableExtra("paramsKey");
        // The stream URL must end in stream/npvr/, a numeric id, and /index.mpd; the URL itself is
        // the assertion's message on failure.
        assertTrue(stream.getStreamUrl(), stream.getStreamUrl().matches(".*/stream/npvr/\\d+/index\\.mpd"));

        // Its sheet's delete, once confirmed, removes it from the list and the back end.
        row(main, programme).performClick();
        // Delete opens a confirmation dialog, which then becomes the latest dialog, and its OK
        // button confirms the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_record).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        StoredSession.waitUntil(() -> row(main, programme) == null);
        // Fetches the user's records again and asserts that none still has the programme's EPG id
        // as its event id.
        for (Record record : ((Result) ((RecordResponse) await(users.fetchOptionsById(0))).getDefaultResult()).getRecords()) {
            assertNotEquals(programme.getIdEpg(), (long) record.getIdEvent());
        }
    }

    /**
     * The recordings tab's row of that programme (its title and its start, as the row shows them:
     * the other test's recording, of the programme on now, may have the same title), laid out, or null.
     */
    private static View row(MainActivity main, EpgItem programme) {
        // Returns null until the recordings fragment has a view.
        RecyclerView list = records(main);
        if (list == null) {
            return null;
        }
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The start time is converted from seconds to milliseconds and formatted with a medium
        // date and a short time in the default locale. The row must show this same text.
        String start = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(programme.getStartutc() * 1000L));
        // Only attached children are scanned, which is why the list is laid out just above.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.txt_v_asset_headline);
            TextView time = list.getChildAt(i).findViewById(R.id.txt_v_asset_metadata);
            if (programme.getTitle().equals(title.getText().toString()) && start.equals(time.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static RecyclerView records(MainActivity main) {
        // Walks each top-level fragment's child fragments and returns the recycler of the first
        // RecordFragment that has a view, or null if there is none.
        for (Fragment library : main.getSupportFragmentManager().getFragments()) for (Fragment fragment : library.getChildFragmentManager().getFragments()) {
            if (fragment instanceof RecordFragment && fragment.getView() != null) {
                return ((RecordFragment) fragment).getBinding().recyclerVRecords;
            }
        }
        return null;
    }
}
