/*
 * Shows that a download failed during an outage can be retried from the library. The search's
 * first result is opened on its details page and downloaded after
 * BackendStandIn.interruptStreams(1) has been set, and deliverUntil drives DownloadService until
 * the download is FAILED. A new MainActivity's library then lists the download, a tap on its row
 * opens a dialog, and that dialog's retry button restarts it until it is COMPLETED. The episode
 * test keeps using the same row: it waits for the play button, opens the row's dialog again,
 * deletes the download, and waits until the tracker holds none for that asset. Requests reach the
 * service only when deliverUntil hands them over.
 */
package playback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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
import download.DownloadRecyclerViewItem;
import download2.DownloadAdapter;
import library.LibraryFragment;
import navigation.NavigationItem;
import tv.clap.nc.R;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.feature.search.SearchActivity;
import tv.cybedex.tucano.feature.search.SearchResultView;
import tv.cybedex.tucano.feature.vod.voddetails.VodDetailsActivity;
import tv.cybedex.tucano.main.MainActivity;
import vod.StoredSession;

/**
 * A download that failed while the stream server was unavailable: the library's downloads tab
 * lists it, its row offers a retry, and the retry fetches the film.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadRetryTest {

    /**
     * Built fresh before each test; the intents the app starts are only queued by Robolectric's
     * shadow application and reach this service through deliverUntil.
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
        // The condition does the work: it discards queued service intents until it reaches the
        // DownloadService one, so the loop body is empty.
        while ((started = shadowOf(app).getNextStartedService()) != null
                && !DownloadService.class.getName().equals(started.getComponent().getClassName())) {
            // other services the start asked for
        }
        service = Robolectric.buildService(DownloadService.class, started).create().get();
        // Runs the first command with start id 1; the intents delivered later use start id 2.
        service.onStartCommand(started, 0, 1);
    }

    /** Hands the service the requests the app sent it until the asset's download is in the state. */
    private void deliverUntil(long assetId, DownloadState state) throws InterruptedException {
        // The wait is limited to 15 seconds of wall-clock time, because the service can also work
        // on other threads.
        long end = System.currentTimeMillis() + 15000;
        while (stateOf(assetId) != state && System.currentTimeMillis() < end) {
            Intent intent;
            // Each round hands over every queued request, idles the main looper so posted
            // callbacks run, and then sleeps 50 ms so work off the main thread can go on.
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                service.onStartCommand(intent, 0, 2);
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // Reached either when the state matches or when time runs out; this assertion reports the
        // state actually held. Passing null waits until the tracker no longer holds the asset.
        assertEquals(state, stateOf(assetId));
    }

    /** The state of the asset's download, null once none is held (an earlier test's may still be). */
    private static DownloadState stateOf(long assetId) {
        // Download ids are asset ids written as strings, so asset 5001 matches the id "5001".
        for (Download download : PlatformStorage.getOfflineDownloadsTracker().getAllDownloads()) {
            if (download.getId().equals(String.valueOf(assetId))) return download.getState();
        }
        return null;
    }

    private static RecyclerView downloads(MainActivity main) {
        for (Fragment library : main.getSupportFragmentManager().getFragments()) for (Fragment f : library.getChildFragmentManager().getFragments()) {
            // The downloads page is the child fragment that implements EpgKey and already has a
            // view; the list is looked up by id inside that view.
            if (f instanceof EpgKey && f.getView() != null) {
                return f.getView().findViewById(R.id.recycler_v_downloads);
            }
        }
        return null;
    }

    @Test
    public void aFailedDownloadIsRetriedFromTheDownloadsTab() throws Exception {
        retryFromTheDownloadsTab("horizon", 5001);
    }

    /** A retried episode's row follows its download: once complete, a tap offers its play and delete. */
    @Test
    public void aRetriedEpisodesRowFollowsItsDownload() throws Exception {
        View row = retryFromTheDownloadsTab("harbour days, episode 1", 5101);
        // Watches the same row view that retryFromTheDownloadsTab clicked: its play button becomes
        // visible once the retried download is complete.
        StoredSession.waitUntil(() -> row.findViewById(R.id.img_v_asset_play_button).getVisibility() == View.VISIBLE);
        // Remembers the retry dialog, so the wait below can only pass once a new dialog has
        // opened.
        Dialog retry = ShadowDialog.getLatestDialog();
        row.performClick();
        StoredSession.waitUntil(() -> ShadowDialog.getLatestDialog() != retry && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_download).performClick();
        // Null here means the tracker holds no download for 5101 any more.
        deliverUntil(5101, null);
    }

    /** The search's first result is downloaded in an outage, then retried from its row; returns the row. */
    private View retryFromTheDownloadsTab(String words, long assetId) throws Exception {
        Application app = StoredSession.begin();
        // Set before the search, so the first download attempt meets the outage and ends FAILED,
        // while the retry later completes.
        BackendStandIn.start().interruptStreams(1);

        Intent query = new Intent(app, SearchActivity.class).setAction(Intent.ACTION_SEARCH)
                .putExtra(SearchManager.QUERY, words);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, query).setup().get();
        SearchHomeFragment home = (SearchHomeFragment) search.getSupportFragmentManager().findFragmentById(R.id.search_content);
        RecyclerView[] row = new RecyclerView[1];
        // Waits for the first result section and for its first view holder to be bound; row[0]
        // keeps that section's RecyclerView for the click.
        StoredSession.waitUntil(() -> home.binding.contentLayout.getChildCount() > 0
                && (row[0] = ((SearchResultView) home.binding.contentLayout.getChildAt(0)).recyclerView)
                .findViewHolderForAdapterPosition(0) != null);
        row[0].findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric does not launch activities that are only started, so the details screen is
        // built from the intent the click queued.
        VodDetailsActivity details = Robolectric.buildActivity(VodDetailsActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        VodDetailsFragment[] page = new VodDetailsFragment[1];
        // Each poll scans the details screen's fragments again and keeps the last
        // VodDetailsFragment that has a view; Boolean.TRUE.equals also treats a playable value
        // that is not set yet as not ready.
        StoredSession.waitUntil(() -> {
            for (Fragment f : details.getSupportFragmentManager().getFragments()) {
                if (f instanceof VodDetailsFragment && f.getView() != null) {
                    page[0] = (VodDetailsFragment) f;
                }
            }
            return page[0] != null && Boolean.TRUE.equals(page[0].viewModel.playable.getValue());
        });
        // The page's download action, while the stream server answers 503.
        page[0].binding.castLayout.performClick();
        deliverUntil(assetId, DownloadState.FAILED);

        // A new main screen, whose library reads the downloads the tracker holds.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.navigate(NavigationItem.LIBRARY);
        int[] at = new int[1];
        // at[0] keeps the adapter position of the asset's row, found in the same poll that finds
        // the list.
        StoredSession.waitUntil(() -> main.getSectionFragment() instanceof LibraryFragment && downloads(main) != null
                && (at[0] = rowOf(downloads(main), assetId)) != -1);
        RecyclerView list = downloads(main);
        // EXACTLY specs fix the list at 1000 by 2000 so layout binds the rows and a view holder
        // exists for that position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        // The dialog shown before the tap, so the wait can tell when the row's own dialog has
        // opened.
        Dialog before = ShadowDialog.getLatestDialog();
        View downloadRow = list.findViewHolderForAdapterPosition(at[0]).itemView;
        downloadRow.performClick();
        StoredSession.waitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_retry).performClick();

        deliverUntil(assetId, DownloadState.COMPLETED);
        // Returns the row view so the caller can follow its state after the retry.
        return downloadRow;
    }

    /**
     * Returns the position of the asset in the adapter's items, or -1 while it is not listed.
     */
    private static int rowOf(RecyclerView list, long assetId) {
        List<DownloadRecyclerViewItem> items = ((DownloadAdapter) list.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getAssetInfo().getAssetId() == assetId) return i;
        }
        return -1;
    }
}
