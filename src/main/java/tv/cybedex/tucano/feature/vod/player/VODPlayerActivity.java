/*
 * Plays a VOD asset through a PlaybackController built around this activity's player view and
 * reporter. When the player reports state 2, onVideoState applies any positive resume position
 * held by PlayerViewModel and then clears it. Audio and subtitle tracks are chosen by index, or by
 * name through label matching. After each choice the chosen track id is written to scoped
 * preferences, with "-1" meaning none. The home button closes the screen.
 */
package tv.cybedex.tucano.feature.vod.player;

import android.view.MenuItem;

import app.LanguageCodes;
import app.PreferenceStore;

import player.PlayerViewModel;

import co.belnetra.platform.PlayerView;
import co.belnetra.platform.Reporter;

import java.util.List;

import logging.AppLogger;

import app.player.Track2;

import videoplayer.PlaybackController;
import videoplayer.PlayerHost;

import vodplayer.BaseVodPlayerActivity;

public class VODPlayerActivity extends BaseVodPlayerActivity {
    /**
     * Zero-based index into the audio track list, 0 until a track is chosen.
     */
    public int selectedAudioIndex = 0;
    /**
     * Stored one-based: -1 means no subtitle, and a value n means track n-1 is selected. For
     * example, selectSubtitle(0) stores 1.
     */
    public int selectedSubtitleIndex = -1;
    public Reporter reporter;

    @Override public void onVideoState(int state) {
        AppLogger.d("videoPlayerAdapter.getSubtitleTracks size %s", playerController.getSubtitleTracks().size());
        // The resume position is set to null after the seek, so later reports of the same state do
        // not seek again.
        if (state == 2) {
            if (((PlayerViewModel) model).resumePosition.getValue() != null
                    && ((PlayerViewModel) model).resumePosition.getValue() > 0)
            {
                playerController.seekTo(((PlayerViewModel) model).resumePosition.getValue());
                ((PlayerViewModel) model).resumePosition.setValue(null);
            }

        }

    }

    @Override public void selectAudio(int index) {
        // With zero or one audio track nothing is selected or saved. The index is not
        // range-checked, so List.get throws if it is out of range.
        if (playerController.getAudioTracks().size() > 1) {
            selectedAudioIndex = index;
            Track2 audioTrack = playerController.getAudioTracks().get(index);
            playerController.select(audioTrack);
            String asnShared = audioTrack == null ? "-1" : audioTrack.getId();
            PreferenceStore.getInstance(this).putScopedString("PROFILE_SELECTED_AUDIO_ID", asnShared);
        }
    }

    /**
     * The track id and the requested name are both turned into display labels with the same
     * one-based position, and are compared as labels rather than raw ids. The first match wins,
     * and the loop stops there.
     */
    @Override public void selectAudioByName(String name) {
        List<Track2> audioTracks = playerController.getAudioTracks();
        if (audioTracks.size() > 1) {
            for(Track2 audio: audioTracks){
                int audioPosition = audioTracks.indexOf(audio);
                if (LanguageCodes.label(this, audio.getId(), "audio", audioPosition + 1).equals(LanguageCodes.label(this, name, "audio", audioPosition + 1))) {
                    selectAudio(audioPosition);
                    break;
                }
            }
        }
    }

    /**
     * Turning subtitles off uses the stored one-based index minus one to find the track to
     * deselect. Calling it with -1 while none is selected changes nothing, but still saves "-1".
     */
    @Override public void selectSubtitle(int index) {
        Track2 subtitle = null;
        if (index != -1) {
            selectedSubtitleIndex = index + 1;
            subtitle = playerController.getSubtitleTracks().get(index);
            playerController.select(subtitle);
        } else {
            if (selectedSubtitleIndex > -1) {
                playerController.deselect(playerController.getSubtitleTracks().get(selectedSubtitleIndex - 1));
                selectedSubtitleIndex = -1;
            }
        }
        String subShared = subtitle == null ? "-1" : subtitle.getId();
        PreferenceStore.getInstance(this).putScopedString("PROFILE_SELECTED_SUBTITLE_ID", subShared);
    }

    /**
     * Unlike audio, subtitle labels use the zero-based position. Matching runs whenever at least
     * one subtitle track exists.
     */
    @Override public void selectSubtitleByName(String name) {
        List<Track2> subTracks = playerController.getSubtitleTracks();
        if (subTracks.size() > 0) {
            for(Track2 subs: subTracks){
                int subsPosition = subTracks.indexOf(subs);
                if (LanguageCodes.label(this, subs.getId(), "caption", subsPosition).equals(LanguageCodes.label(this, name, "caption", subsPosition))) {
                    selectSubtitle(subsPosition);
                    break;
                }
            }
        }
    }

    @Override public int getSelectedAudioIndex() {
        return selectedAudioIndex;
    }

    @Override public int getSelectedSubtitleIndex() {
        return selectedSubtitleIndex;
    }

    /**
     * The reporter field is passed as it stands when this runs.
     */
    @Override public void initPlayer() {
        playerController = new PlaybackController(new PlayerHost(this, getPlayerView(), reporter));
    }

    /**
     * The cast requires autoPlayView to be a PlayerView; any other view type throws
     * ClassCastException.
     */
    @Override public PlayerView getPlayerView() {
        return (PlayerView) autoPlayView;
    }

    /**
     * The up/home item finishes the activity. Every other item goes to the superclass.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        AppLogger.d("onOptionsItemSelected item id %s", item.getItemId());
            switch (item.getItemId()) {
                case android.R.id.home:
                    finish();
                    return true;
            }
        return super.onOptionsItemSelected(item);
    }



}
