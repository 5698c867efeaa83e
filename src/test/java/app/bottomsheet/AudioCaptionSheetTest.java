/*
 * Checks AudioCaptionBottomSheet against Player, a PlayerOptionsHandler with fixed track lists and
 * selections. The sheet reads the tracks and selected indexes from the handler, builds one radio
 * button per track (captions get a leading None), and reports each check back through
 * selectAudioTrack or selectCaptionTrack. The test inflates the sheet's layout, checks labels and
 * preselection in both radio groups, then checks buttons and compares the indexes Player recorded.
 */
package app.bottomsheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import co.belnetra.platform.Track;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import playercontrol.PlayerOptionsHandler;
import tv.clap.nc.R;

/**
 * Job 6: the audio/caption sheet lists the player's tracks by language, preselects the player's
 * choice, and hands a pick back as a track index; the caption list starts with "None" (-1).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AudioCaptionSheetTest {

    /** The player side of the sheet: two audio and two caption tracks, the second of each chosen. */
    static class Player implements PlayerOptionsHandler {
        final List<Track> audio = Arrays.asList(track("eng"), track("fra"));
        /**
         * The second caption track has an empty language, so the test expects a positional label,
         * "Subtitle 2".
         */
        final List<Track> captions = Arrays.asList(track("deu"), track(""));
        final List<Integer> audioPicks = new ArrayList<>();
        final List<Integer> captionPicks = new ArrayList<>();

        @Override public List<Track> getAudioTracks() { return audio; }
        @Override public List<Track> getCaptionTracks() { return captions; }
        /**
         * Selects the second audio track, which the test expects to be checked at the start.
         */
        @Override public int getSelectedAudioIndex() { return 1; }
        /**
         * Returns 2; the test expects caption group child 2 to start checked, which is the second
         * track, since None sits at child 0.
         */
        @Override public int getSelectedCaptionIndex() { return 2; }
        /**
         * Each index the sheet sends is appended, so the test can compare both the values and
         * their order.
         */
        @Override public void selectAudioTrack(int index) { audioPicks.add(index); }
        @Override public void selectCaptionTrack(int index) { captionPicks.add(index); }
    }

    static Track track(String language) {
        // Only the language varies; getType is TYPE_AUDIO and the name is null for every track,
        // captions included, so any label must come from the language or the position.
        return new Track() {
            @Override public int getType() { return TYPE_AUDIO; }
            @Override public String getName() { return null; }
            @Override public String getLanguage() { return language; }
            @Override public String getReference() { return language; }
            @Override public boolean isActive() { return false; }
            @Override public boolean isPlayable() { return true; }
            @Override public boolean isClosedCaption() { return false; }
            @Override public boolean hasAdaptiveGroup() { return false; }
        };
    }

    @Test
    public void listsTracksAndSendsPicksAsIndexes() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        Player player = new Player();

        AudioCaptionBottomSheet sheet = new AudioCaptionBottomSheet(
            LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_audio_n_closed_caption, container, false), player);

        RadioGroup audio = sheet.audioGroup;
        RadioGroup captions = sheet.captionGroup;
        // Two audio buttons, with "eng" shown as "English", and the selected second one checked.
        assertEquals(2, audio.getChildCount());
        assertEquals("English", ((RadioButton) audio.getChildAt(0)).getText().toString());
        assertTrue(((RadioButton) audio.getChildAt(1)).isChecked());
        // Three caption buttons: None, then one per caption track.
        assertEquals(3, captions.getChildCount());
        assertEquals(activity.getString(R.string.none), ((RadioButton) captions.getChildAt(0)).getText().toString());
        assertEquals("Subtitle 2", ((RadioButton) captions.getChildAt(2)).getText().toString());
        assertTrue(((RadioButton) captions.getChildAt(2)).isChecked());

        ((RadioButton) audio.getChildAt(0)).setChecked(true);
        ((RadioButton) captions.getChildAt(1)).setChecked(true);
        ((RadioButton) captions.getChildAt(0)).setChecked(true);

        // Audio child 0 sends index 0. Caption child 1 sends 0 and child 0 (None) sends -1, so a
        // caption pick is sent as its group position minus one.
        assertEquals(Arrays.asList(0), player.audioPicks);
        assertEquals(Arrays.asList(0, -1), player.captionPicks);
    }
}
