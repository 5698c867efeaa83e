/*
 * Drives a profile switch and then an audio track choice, end to end, under Robolectric. The
 * asset's details are fetched from the repository. A first MainActivity opens the profile selector
 * from the drawer picture, and the Kids row is clicked. A second MainActivity then starts
 * VODPlayerActivity for the asset. The helpers selector, rows and row look up the dialog and its
 * rows afresh on every call, so they can be polled while the dialog appears and goes. The key
 * scoped by PreferenceStore after the switch ties the steps together: it is read before and after
 * the popup choice to show where the choice is stored.
 */
package playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.PreferenceStore;
import app.account.VodContentRepository;
import app.player.Track2;
import player.model.DetailsRequestFactory;
import tv.clap.nc.R;
import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.feature.vod.player.VODPlayerActivity;
import tv.cybedex.tucano.feature.myprofiles.SelectProfileDialogFragment;
import tv.cybedex.tucano.main.MainActivity;
import vod.StoredSession;
import vodplayer.BaseVodPlayerActivity;

/**
 * The VOD player's settings popup: with a profile chosen in the drawer, and the program started again
 * on it, an audio track chosen in the player plays and is kept under that profile's own key.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackChoiceTest {

    /**
     * Asset id used both for the details fetch and, through DetailsRequestFactory, for the player
     * the test opens.
     */
    private static final long ASSET = 5001;

    /**
     * Runs once for the class, before any test begins a StoredSession session, so the session has
     * its back end to reach.
     */
    @BeforeClass
    public static void backEnd() throws Exception {
        StoredSession.startBackEnd();
    }

    /**
     * Finds the dialog by a tag equal to its class name. The result is null while the dialog is
     * not shown, and the waits below rely on that both to see it open and to see it close.
     */
    private static SelectProfileDialogFragment selector(MainActivity main) {
        return (SelectProfileDialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag(SelectProfileDialogFragment.class.getName());
    }

    private static RecyclerView rows(MainActivity main) {
        return selector(main).getView().findViewById(R.id.dialog_profile_selection_recyclerview);
    }

    /** The selector's row of the named profile. */
    private static View row(MainActivity main, String name) {
        // Only rows already laid out as children are searched, so a profile not yet bound is not
        // found.
        RecyclerView rows = rows(main);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView label = rows.getChildAt(i).findViewById(R.id.item_profile_name);
            // contentEquals compares the name with the label's CharSequence text as it is;
            // children without a label view are skipped.
            if (label != null && name.contentEquals(label.getText())) {
                return rows.getChildAt(i);
            }
        }
        // Null means the row is not there yet, and the caller keeps polling until it is.
        return null;
    }

    @Test
    public void anAudioTrackChosenInThePlayerIsKeptForTheProfile() throws Exception {
        Application app = StoredSession.begin();
        AssetItem[] asset = new AssetItem[1];
        // The fetch completes asynchronously; the one-element array lets the lambda hand the item
        // out, and the wait below polls it.
        StoredSession.graph(app).get(VodContentRepository.class).fetchAssetDetails(ASSET)
                .subscribe(item -> asset[0] = (AssetItem) item);
        StoredSession.waitUntil(() -> asset[0] != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The viewer picks the Kids profile from the drawer's profile picture, once the drawer has read the user.
        StoredSession.waitUntil(() -> ((RecyclerView) main.findViewById(R.id.recyclerview_navigation))
                .getAdapter().getItemCount() > 0);
        // Clicking the drawer's profile picture is what opens the selector dialog.
        main.findViewById(R.id.fragment_navigation_profile_picture).performClick();
        StoredSession.waitUntil(() -> selector(main) != null && row(main, "Kids") != null);
        row(main, "Kids").performClick();
        // The dialog closing marks the switch as done, so the key is scoped only after it.
        StoredSession.waitUntil(() -> selector(main) == null);
        // Every later read and assertion uses this same scoped string, so it must be taken while
        // the Kids profile is the selected one.
        String scoped = PreferenceStore.getInstance(app).scopeKey("PROFILE_SELECTED_AUDIO_ID");
        // The expected value shows scopeKey appending 2 to the base name under the selected
        // profile.
        assertEquals("PROFILE_SELECTED_AUDIO_ID2", scoped);

        // The next start of the program comes back to the chosen profile, and the player opens from there.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Under Robolectric, start only records the intent; it is taken from the shadow and built
        // into the player activity by hand.
        BaseVodPlayerActivity.start(again, DetailsRequestFactory.fromAsset(asset[0]));
        Intent started = shadowOf(again).getNextStartedActivity();
        VODPlayerActivity player = Robolectric.buildActivity(VODPlayerActivity.class, started).setup().get();
        // The player applies its start-up language once it has the tracks, storing that track for the
        // profile: twice, from the stream's start and from its ready state, each retrying every 500 ms
        // until the tracks are there. The viewer chooses once both have applied it (a retry still
        // pending would undo the choice), so the looper runs the last 500 ms of retries first.
        long end = System.currentTimeMillis() + 10000;
        while ((player.playerController.getAudioTracks().size() < 2
                || PreferenceStore.getInstance(app).getString(scoped, null) == null) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
        // This extra 500 ms is the drain of pending retries; without it, a retry could overwrite
        // the stored id after the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(2, player.playerController.getAudioTracks().size());
        // Before any choice is made, the stored id is that of track 0, the track applied at
        // start-up.
        assertEquals(player.playerController.getAudioTracks().get(0).getId(), PreferenceStore.getInstance(app).getString(scoped, null));

        player.findViewById(R.id.imageview_vod_details_settings).performClick();
        // getLatestPopupWindow returns the popup the application showed last, which is the one the
        // settings click opened.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue("the settings popup shows", popup.isShowing());
        RadioGroup audio = popup.getContentView().findViewById(R.id.player_settings_audio);
        ((RadioButton) audio.getChildAt(1)).performClick();
        // Runs the posted selection work, so that the track switch and the preference write have
        // both happened before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        Track2 chosen = player.playerController.getAudioTracks().get(1);
        assertEquals(1, player.getSelectedAudioIndex());
        assertTrue("the chosen track plays", chosen.isEnabled());
        assertEquals(chosen.getId(), PreferenceStore.getInstance(app).getString(scoped, null));
    }
}
