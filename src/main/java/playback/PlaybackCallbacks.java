/*
 * Each change is a separate no-argument call, with no state passed along.
 */
package playback;

/**
 * Playback state changes a player page reports to its screen.
 */
public interface PlaybackCallbacks {
    void onPlaybackStarted();

    void onPlaybackPaused();

    void onPlaybackStopped();

    void onPlaybackHidden();
}
