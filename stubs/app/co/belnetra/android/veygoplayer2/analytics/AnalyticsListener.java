/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.analytics;

/** Receives engine-level analytics events; every method is optional. */
public interface AnalyticsListener {
    final class EventTime {
        public final long realtimeMs;
        public final long currentPlaybackPositionMs;

        public EventTime(long realtimeMs, long currentPlaybackPositionMs) {
            this.realtimeMs = realtimeMs;
            this.currentPlaybackPositionMs = currentPlaybackPositionMs;
        }
    }

    default void onPlaybackStateChanged(EventTime eventTime, int state) {}

    default void onIsPlayingChanged(EventTime eventTime, boolean isPlaying) {}

    default void onPlayerError(EventTime eventTime, co.belnetra.android.veygoplayer2.PlaybackException error) {}

    default void onBandwidthEstimate(EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {}
}
