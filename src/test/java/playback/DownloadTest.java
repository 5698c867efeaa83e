/*
 * Downloads the film found by searching "horizon" from its details page, by driving
 * DownloadService by hand until the tracker holds one COMPLETED download. It then opens the
 * library on a new MainActivity and checks that downloads is the first tab and that its list has
 * exactly that one row. The row's options dialog then plays the film in a VODPlayerActivity built
 * from the started intent; none of the back end's playback requests made since the baseline may
 * start with "stream/". Last, the dialog's delete action empties the tracker, and the tab hides
 * its list and shows the empty-downloads message.
 */
package playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.injection.EpgKey;
import app.search.SearchHomeFragment;
import app.vod.details.VodDetailsFragment;
import co.belnetra.platform.Download;
import co.belnetra.platform.DownloadService;
import co.belnetra.platform.DownloadState;
import co.belnetra.platform.PlatformStorage;
import library.LibraryFragment;
import navigation.NavigationItem;
import tv.clap.nc.R;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.feature.search.SearchActivity;
import tv.cybedex.tucano.feature.search.SearchResultView;
import tv.cybedex.tucano.feature.vod.player.VODPlayerActivity;
import tv.cybedex.tucano.feature.vod.voddetails.VodDetailsActivity;
import tv.cybedex.tucano.main.MainActivity;
import vod.StoredSession;

/**
 * A film the account's package holds, downloaded from its details page: the download service
 * fetches it, the library's downloads tab lists it, it plays from the download without the back
 * end's stream, and deleting it from the tab removes it.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    /**
     * Built before each test from the intent the application queued at start; later requests reach
     * it only through deliver().
     */
    private DownloadService service;

    @BeforeClass
    public static void backEnd() throws Exception {
        StoredSession.startBackEnd();
    }

    /** The download service the application started, as the system creates it. */
    @Before
    public void downloadService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent started;
        // The condition discards queued service intents until it reaches the DownloadService one,
        // so the loop body is empty.
        while ((started = shadowOf(app).getNextStartedService()) != null
                && !DownloadService.class.getName().equals(started.getComponent().getClassName())) {
            // other services the start asked for
        }
        service = Robolectric.buildService(DownloadService.class, started).create().get();
        // The first command runs with start id 1; the ones deliver() passes on use start id 2.
        service.onStartCommand(started, 0, 1);
    }

    /** Hands the service the requests the app sent it since, as the system would. */
    private void deliver() {
        // Drains every queued service intent into the service, then idles the main looper so the
        // callbacks they post run before the caller checks anything.
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            service.onStartCommand(intent, 0, 2);
        }
        ShadowLooper.idleMainLooper();
    }

    private static RecyclerView downloads(MainActivity main) {
        // The downloads page is the child fragment that implements EpgKey and already has a view;
        // returns null before it exists, which the waits take as not ready.
        for (Fragment library : main.getSupportFragmentManager().getFragments()) for (Fragment f : library.getChildFragmentManager().getFragments()) {
            if (f instanceof EpgKey && f.getView() != null) {
                return f.getView().findViewById(R.id.recycler_v_downloads);
            }
        }
        return null;
    }

    /** Taps the downloads list's first row and returns the options sheet it opens. */
    private static View optionsOfFirstRow(MainActivity main) throws InterruptedException {
        RecyclerView list = downloads(main);
        // Fixed EXACTLY sizes make the list lay out its rows, so getChildAt(0) exists to be
        // clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        // The dialog shown before the click, so the wait below passes only once a new dialog is
        // showing.
        Dialog before = ShadowDialog.getLatestDialog();
        list.getChildAt(0).performClick();
        StoredSession.waitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        // Returns the dialog window's decor view, so callers can look up the play and delete
        // actions by id.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void aFilmDownloadedFromItsPagePlaysOfflineAndIsDeletedFromTheDownloadsTab() throws Exception {
        Application app = StoredSession.begin();
        BackendStandIn backEnd = BackendStandIn.start();

        Intent query = new Intent(app, SearchActivity.class).setAction(Intent.ACTION_SEARCH)
                .putExtra(SearchManager.QUERY, "horizon");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, query).setup().get();
        SearchHomeFragment home = (SearchHomeFragment) search.getSupportFragmentManager().findFragmentById(R.id.search_content);
        RecyclerView[] row = new RecyclerView[1];
        StoredSession.waitUntil(() -> home.binding.contentLayout.getChildCount() > 0
                && (row[0] = ((SearchResultView) home.binding.contentLayout.getChildAt(0)).recyclerView)
                .findViewHolderForAdapterPosition(0) != null);
        row[0].findViewHolderForAdapterPosition(0).itemView.performClick();
        VodDetailsActivity details = Robolectric.buildActivity(VodDetailsActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        VodDetailsFragment[] page = new VodDetailsFragment[1];
        // The details page counts as ready only once its view model reports it playable; until
        // then the download action below may not act.
        StoredSession.waitUntil(() -> (page[0] = StoredSession.detailsPage(details)) != null && Boolean.TRUE.equals(page[0].viewModel.playable.getValue()));
        assertEquals("Blue Horizon", page[0].viewModel.title.get());

        // The page's download action: the service fetches the film.
        page[0].binding.castLayout.performClick();
        // A 15-second wall-clock limit; each round delivers the queued requests, sleeps 50 ms for
        // work on other threads, and reads the tracker again.
        long end = System.currentTimeMillis() + 15000;
        List<Download> held = PlatformStorage.getOfflineDownloadsTracker().getAllDownloads();
        // Keeps going while nothing is held or the first download is not yet COMPLETED.
        while ((held.isEmpty() || held.get(0).getState() != DownloadState.COMPLETED) && System.currentTimeMillis() < end) {
            deliver();
            Thread.sleep(50);
            held = PlatformStorage.getOfflineDownloadsTracker().getAllDownloads();
        }
        // Exactly one download: the tracker must hold this film and nothing else.
        assertEquals(1, held.size());
        assertEquals(DownloadState.COMPLETED, held.get(0).getState());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.navigate(NavigationItem.LIBRARY);
        StoredSession.waitUntil(() -> main.getSectionFragment() instanceof LibraryFragment);
        LibraryFragment library = (LibraryFragment) main.getSectionFragment();
        // The tabs can appear after the fragment does, so the test waits for them before reading
        // tab 0.
        StoredSession.waitUntil(() -> library.getLibraryBinding().tabLayout.getTabCount() > 0);
        assertEquals(app.getString(R.string.library_tab_downloads), library.getLibraryBinding().tabLayout.getTabAt(0).getText());
        // Waits until the list shows exactly one row, because optionsOfFirstRow clicks row 0.
        StoredSession.waitUntil(() -> downloads(main) != null && downloads(main).getAdapter().getItemCount() == 1);

        // Played from the download: the player asks the back end for no stream.
        int earlier = backEnd.playbackRequests().size();
        optionsOfFirstRow(main).findViewById(R.id.tv_play_download).performClick();
        Intent[] started = new Intent[1];
        // The play action starts the player asynchronously, so the test polls for the intent it
        // queued.
        StoredSession.waitUntil(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        Intent offline = started[0];
        assertEquals(VODPlayerActivity.class.getName(), offline.getComponent().getClassName());
        // Built from the started intent by hand, because Robolectric does not launch it.
        VODPlayerActivity player = Robolectric.buildActivity(VODPlayerActivity.class, offline).setup().get();
        end = System.currentTimeMillis() + 10000;
        // Advances the main looper 500 ms at a time for up to 10 seconds of wall-clock time, until
        // the player both plays and has moved past position 0.
        while (!(player.playerController.isPlaying() && player.playerController.getPosition() > 0) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
        assertTrue("the download plays", player.playerController.isPlaying() && player.playerController.getPosition() > 0);
        // Every playback request made since the baseline is checked; one starting with "stream/"
        // would mean the film was fetched from the back end and not from the download.
        for (String request : backEnd.playbackRequests().subList(earlier, backEnd.playbackRequests().size())) {
            assertFalse(request, request.startsWith("stream/"));
        }
        // Closes the player before the library's row is used again.
        player.finish();

        optionsOfFirstRow(main).findViewById(R.id.tv_delete_download).performClick();
        // Hands the delete request to the service, which otherwise never receives it.
        deliver();
        StoredSession.waitUntil(() -> PlatformStorage.getOfflineDownloadsTracker().getAllDownloads().isEmpty());
        // The tab says there is nothing downloaded.
        StoredSession.waitUntil(() -> downloads(main).getVisibility() != View.VISIBLE);
        assertEquals(app.getString(R.string.msg_empty_download_list),
                ((TextView) ((View) downloads(main).getParent()).findViewById(R.id.no_downloads_view)
                        .findViewById(R.id.layout_message_with_logo_textview)).getText().toString());
    }
}
