package playback;

import co.belnetra.platform.Track;

/** What the player screen's controls ask of it. */
public interface PlaybackActions {
    void onCloseRequested();

    void onDisclaimerRequested();

    void onTokenErrorRequested(int errorMessageId);

    void onTrackSelected(Track track);
}
