/*
 * Drives the VOD player from a fetched asset to its more-actions list under Robolectric. The
 * asset's details come from the app's VodContentRepository, served by the stored session's back
 * end. MainActivity starts the player with a details request built from them, and the intent it
 * recorded is used to build VODPlayerActivity. Once the player plays, a click opens a bottom sheet
 * whose RecyclerView is laid out by hand, so that its first row exists to be read and clicked.
 */
package playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.account.VodContentRepository;
import player.model.DetailsRequestFactory;
import tv.clap.nc.R;
import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.feature.vod.player.VODPlayerActivity;
import tv.cybedex.tucano.main.MainActivity;
import vod.StoredSession;
import vodplayer.BaseVodPlayerActivity;

/**
 * The VOD player's action row: its overflow button opens the more-actions list (the actions the
 * row has no room for), and the list's audio and subtitles action opens the track choice.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerActionsTest {

    /**
     * The back end is started once for the class, before any test begins its session.
     */
    @BeforeClass
    public static void backEnd() throws Exception {
        StoredSession.startBackEnd();
    }

    @Test
    public void theOverflowListsTheOtherActionsAndAudioOpensTheTrackChoice() throws Exception {
        Application app = StoredSession.begin();
        AssetItem[] asset = new AssetItem[1];
        // The lambda can only capture effectively final locals, so the item goes into a
        // one-element array, and waitUntil polls until it is there.
        StoredSession.graph(app).get(VodContentRepository.class).fetchAssetDetails(5001)
                .subscribe(item -> asset[0] = (AssetItem) item);
        StoredSession.waitUntil(() -> asset[0] != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BaseVodPlayerActivity.start(main, DetailsRequestFactory.fromAsset(asset[0]));
        // Robolectric records started activities instead of launching them, so the player is built
        // from the intent MainActivity recorded.
        VODPlayerActivity player = Robolectric.buildActivity(VODPlayerActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Up to ten seconds of wall time, each round moving the main looper's clock on half a
        // second and sleeping briefly so other threads progress; the loop ends without failing if
        // play never starts.
        long end = System.currentTimeMillis() + 10000;
        while (!player.playerController.isPlaying() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }

        player.binding.controlsLayout.findViewById(3100).performClick();
        RecyclerView list = player.findViewById(R.id.bottom_sheet_more_live_player_action);
        StoredSession.waitUntil(() -> list != null && list.getAdapter() != null);
        // A RecyclerView creates its child views only during layout, so without this fixed 1000 by
        // 2000 measure and layout getChildAt(0) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        assertEquals(3, list.getAdapter().getItemCount());
        View audio = list.getChildAt(0);
        assertEquals("Audio & subtitle", ((TextView) audio.findViewById(R.id.item_live_player_action_desc)).getText().toString());

        // Clicking the first row must leave the settings popup showing.
        audio.performClick();
        assertTrue(player.settingsPopup.isShowing());
    }
}
