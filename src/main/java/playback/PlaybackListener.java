/*
 * Only onPositionChanged and onPlayerError carry data: the position with the duration and a cached
 * flag, and the player's error code, which PlayerErrorCodes can sort.
 */
package playback;

/** Player events that a player screen handles, reported by the PlaybackController. */
public interface PlaybackListener {
    void onPlayerReady();

    void onRetry();

    void onPositionChanged(long position, long duration, boolean cached);

    void onBufferingStarted();

    void onBufferingEnded();

    void onPlaybackPaused();

    void onPlaybackResumed();

    void onPlaybackCompleted();

    void onPlayerError(int code);

    void onNetworkAvailable();
}
