/*
 * The sheet reads both track lists and the current indexes here, and sends a chosen index back
 * through the matching select call.
 */
package playercontrol;

import java.util.List;

import co.belnetra.platform.Track;

/**
 * The player's audio and caption tracks for the audio/caption sheet. Caption indexes are
 * one-based, -1 meaning none.
 */
public interface PlayerOptionsHandler extends PlayerOptionsListener {
    List<Track> getAudioTracks();

    List<Track> getCaptionTracks();

    int getSelectedAudioIndex();

    int getSelectedCaptionIndex();

    void selectAudioTrack(int index);

    void selectCaptionTrack(int index);
}
