/*
 * Drives MainActivity under Robolectric as a signed-in user with a connected CastDeviceStandIn.
 * Setup seeds the cache, builds the screen, selects a VOD asset and waits until the device has
 * loaded it. Each test then opens the remote through openRemote and acts on its buttons or its
 * audio and subtitle picker. It then checks what CastDeviceStandIn recorded (player state, seeks,
 * active tracks), the profile preference or the fragment manager. A tap only posts work, so every
 * step idles the main looper before asserting anything.
 */
package app.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.MediaTrack;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.PreferenceStore;
import app.store.RealmCacheStore;
import tv.cybedex.tucano.TucanoApplication;
import castdevice.CastDeviceStandIn;
import tv.clap.nc.R;
import io.realm.RealmList;
import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.common.model.user.User;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.Epg;
import tv.cybedex.tucano.common.view.TucanoRadioButton;
import tv.cybedex.tucano.common.view.TucanoRadioGroup;
import tv.cybedex.tucano.feature.chromecast.ChromeCastAudioNCaptionDialogFragment;
import tv.cybedex.tucano.feature.chromecast.ChromeCastFragment;
import tv.cybedex.tucano.main.MainActivity;
import vod.StoredSession;

/**
 * The full-screen cast remote, opened from the main screen's mini view while a VOD plays on the
 * cast device stand-in: its buttons and its audio and subtitle picker reach the device, and the end
 * of the session closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class CastRemoteTest {

    /**
     * Kept so leaveTheScreen can tear the activity down and a test can destroy or recreate it;
     * screen.get() returns whichever instance is current.
     */
    private ActivityController<MainActivity> screen;
    private MainActivity main;
    /**
     * Obtained from CastDeviceStandIn.get(); it records loads, seeks, player state and active
     * tracks for the assertions.
     */
    private CastDeviceStandIn device;

    @BeforeClass
    public static void backEnd() throws Exception {
        StoredSession.startBackEnd();
    }

    @Before
    public void castAnAssetFromTheMainScreen() throws Exception {
        // A signed-in user's stored session: the launcher opens the main screen.
        Application app = StoredSession.begin();
        Intent next = new Intent(app, MainActivity.class);
        // The user signed in and the guide was loaded before: the cache holds both.
        RealmCacheStore cache = new RealmCacheStore(TucanoApplication.getSharedBus());
        cache.saveUser(new User());
        Epg guide = new Epg();
        guide.setEpgChannels(new RealmList<>());
        guide.setEpgId(-101);
        cache.saveEpg(guide);
        // Runs anything the two saves posted to the main looper, so they finish before the
        // activity is built.
        ShadowLooper.idleMainLooper();
        // setup() takes the activity through create, start and resume, so the mini view and
        // fragment manager are usable at once.
        screen = Robolectric.buildActivity(MainActivity.class, next).setup();
        main = screen.get();
        device = CastDeviceStandIn.get();
        // Connected first, so that selecting the asset leads to a load on the device, which the
        // wait below checks for.
        device.connect();
        // seekTime 600 is where playback begins: the first test expects the remote's position to
        // be at least 600_000 ms, so it is read as seconds.
        main.onAssetSelected(new Gson().fromJson(
            "{\"idAsset\":5001,\"type\":1,\"seekTime\":600,\"idLanguage\":\"eng\","
                + "\"directMetadata\":{\"AD_ASSTITLE\":\"Blue Horizon\",\"TS_DURATION\":105}}",
            AssetItem.class));
        // The asset is first checked with the back end (test asset), then loads.
        StoredSession.waitUntil(() -> !device.loads.isEmpty());
        // Advances the looper clock by one second so tasks delayed after the load run before a
        // test starts.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    @After
    public void leaveTheScreen() {
        // leavingTheScreenWithThePickerOpenClosesIt destroys the activity itself, so teardown is
        // skipped for it.
        if (screen.get().isDestroyed()) return;
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user taps the mini view's expand button. */
    private ChromeCastFragment openRemote() {
        main.findViewById(R.id.chromecast_mini_view).findViewById(R.id.chromecast_view_btn_expand).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // "dialog" is the tag the remote is shown under; endingTheSessionClosesTheRemote checks
        // that the same tag is gone.
        ChromeCastFragment remote = (ChromeCastFragment) main.getSupportFragmentManager().findFragmentByTag("dialog");
        assertNotNull("the remote opens", remote);
        return remote;
    }

    @Test
    public void pauseAndSeekFromTheRemoteReachTheDevice() {
        ChromeCastFragment remote = openRemote();
        assertEquals(MediaStatus.PLAYER_STATE_PLAYING, device.playerState());
        // A second of playback lets the remote's model take up the device's position before the
        // seek below reads it.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

        remote.getDialog().findViewById(R.id.chromecast_view_play_pause_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MediaStatus.PLAYER_STATE_PAUSED, device.playerState());

        // Counting seeks before the tap makes the check exact: one tap adds one seek, found at
        // index before.
        int before = device.seeks.size();
        remote.binding.forwardButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, device.seeks.size());
        assertTrue("the remote follows the device's progress", remote.model.getPosition() >= 600_000L);
        // Forward seeks 15_000 ms past the remote's position, e.g. 601_000 becomes 616_000; the
        // player was paused above, so the position does not move between tap and check.
        assertEquals(remote.model.getPosition() + 15_000L, device.seeks.get(before).longValue());
    }

    @Test
    public void aSubtitleChosenOnTheRemoteReachesTheDeviceAndIsKeptForTheProfile() {
        ChromeCastFragment remote = openRemote();
        remote.getDialog().findViewById(R.id.chromecast_view_subtitles_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ChromeCastAudioNCaptionDialogFragment picker = (ChromeCastAudioNCaptionDialogFragment)
            main.getSupportFragmentManager().findFragmentByTag("audioNSubDialog");
        assertNotNull("the audio and subtitle picker opens", picker);

        // The stream's French subtitles, as the device reports its tracks.
        MediaTrack french = null;
        // The track is taken from the media info the device reports, so its id matches the one the
        // picker lists; if several French text tracks exist, the last one wins.
        for (MediaTrack track : device.currentSession().getRemoteMediaClient().getMediaInfo().getMediaTracks()) {
            if (track.getType() == MediaTrack.TYPE_TEXT && "fr".equals(track.getLanguage())) french = track;
        }
        assertNotNull(french);
        TucanoRadioGroup captions = picker.getView().findViewById(R.id.caption_radio_group);
        for (TucanoRadioButton button : captions.radioButtons) {
            // Each caption button's content id is "RADIO_" followed by a track id, which ties a
            // button to a device track.
            if (("RADIO_" + french.getId()).equals(button.getContentId())) button.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();

        boolean active = false;
        for (long id : device.activeTrackIds()) active |= id == french.getId();
        assertTrue("the device shows the chosen subtitles", active);
        // The profile keeps the language code, not the track id; the default "" would show that
        // nothing was stored.
        assertEquals("fr", PreferenceStore.getInstance(main).getScopedString("PROFILE_SELECTED_SUBTITLE_ID", ""));

        picker.getView().findViewById(R.id.btn_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("audioNSubDialog"));
    }

    @Test
    public void leavingTheScreenWithThePickerOpenClosesIt() {
        ChromeCastFragment remote = openRemote();
        remote.getDialog().findViewById(R.id.chromecast_view_subtitles_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("audioNSubDialog"));

        // The screen stops (its state is saved), then goes away with the remote and its picker.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // The remote drops its reference to the picker when both go down with the activity.
        assertNull(remote.subtitleDialog);
    }

    @Test
    public void turningTheScreenWithThePickerOpenKeepsThePicker() {
        ChromeCastFragment remote = openRemote();
        remote.getDialog().findViewById(R.id.chromecast_view_subtitles_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("audioNSubDialog"));

        // The screen turns: the system builds it again, with its dialogs, from its saved state.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // Fetched again, because the dialogs now live in the new instance's fragment manager.
        main = screen.get();
        ChromeCastAudioNCaptionDialogFragment picker = (ChromeCastAudioNCaptionDialogFragment)
            main.getSupportFragmentManager().findFragmentByTag("audioNSubDialog");
        assertNotNull("the picker shows again", picker);

        picker.getView().findViewById(R.id.btn_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("audioNSubDialog"));
    }

    @Test
    public void endingTheSessionClosesTheRemote() {
        openRemote();

        // Ending the session on the device side is enough for the remote to dismiss itself; no tap
        // is involved.
        device.disconnect();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(main.getSupportFragmentManager().findFragmentByTag("dialog"));
    }
}
