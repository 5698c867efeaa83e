/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2;

import co.belnetra.android.veygoplayer2.audio.AudioAttributes;
import co.belnetra.android.veygoplayer2.metadata.Metadata;
import co.belnetra.android.veygoplayer2.text.CueGroup;
import co.belnetra.android.veygoplayer2.trackselection.TrackSelectionParameters;
import co.belnetra.android.veygoplayer2.video.VideoSize;

import java.util.List;

/** The player API: states, commands and listener. */
public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    int PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST = 1;
    int PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM = 5;
    int DISCONTINUITY_REASON_SEEK = 1;
    int TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED = 0;
    int TIMELINE_CHANGE_REASON_SOURCE_UPDATE = 1;
    int MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED = 3;

    /** The commands available on the player. */
    final class Commands {
        public static final Commands EMPTY = new Commands();
    }

    /** The events of one message loop iteration. */
    final class Events {
        private final int[] events;

        public Events(int... events) {
            this.events = events;
        }

        public boolean contains(int event) {
            for (int e : events) {
                if (e == event) {
                    return true;
                }
            }
            return false;
        }

        public int size() {
            return events.length;
        }
    }

    /** A position in the playlist. */
    final class PositionInfo {
        public final int mediaItemIndex;
        public final long positionMs;

        public PositionInfo(int mediaItemIndex, long positionMs) {
            this.mediaItemIndex = mediaItemIndex;
            this.positionMs = positionMs;
        }
    }

    /** Player events; every method is optional. */
    interface Listener {
        default void onEvents(Player player, Events events) {}
        default void onTimelineChanged(Timeline timeline, int reason) {}
        default void onMediaItemTransition(MediaItem mediaItem, int reason) {}
        default void onTracksChanged(Tracks tracks) {}
        default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {}
        default void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {}
        default void onIsLoadingChanged(boolean isLoading) {}
        default void onLoadingChanged(boolean isLoading) {}
        default void onAvailableCommandsChanged(Commands availableCommands) {}
        default void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {}
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}
        default void onPlaybackStateChanged(int playbackState) {}
        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}
        default void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {}
        default void onIsPlayingChanged(boolean isPlaying) {}
        default void onRepeatModeChanged(int repeatMode) {}
        default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}
        default void onPlayerError(PlaybackException error) {}
        default void onPlayerErrorChanged(PlaybackException error) {}
        default void onPositionDiscontinuity(int reason) {}
        default void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {}
        default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}
        default void onSeekBackIncrementChanged(long seekBackIncrementMs) {}
        default void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {}
        default void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {}
        default void onSeekProcessed() {}
        default void onAudioSessionIdChanged(int audioSessionId) {}
        default void onAudioAttributesChanged(AudioAttributes audioAttributes) {}
        default void onVolumeChanged(float volume) {}
        default void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {}
        default void onDeviceInfoChanged(DeviceInfo deviceInfo) {}
        default void onDeviceVolumeChanged(int volume, boolean muted) {}
        default void onVideoSizeChanged(VideoSize videoSize) {}
        default void onSurfaceSizeChanged(int width, int height) {}
        default void onRenderedFirstFrame() {}
        default void onCues(List cues) {}
        default void onCues(CueGroup cueGroup) {}
        default void onMetadata(Metadata metadata) {}
    }

    void addListener(Listener listener);

    void removeListener(Listener listener);

    void setMediaItem(MediaItem mediaItem);

    void prepare();

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    int getPlaybackState();

    boolean isPlaying();

    void play();

    void pause();

    void stop();

    void release();

    void seekTo(long positionMs);

    void seekTo(int mediaItemIndex, long positionMs);

    void seekToDefaultPosition();

    void seekToDefaultPosition(int mediaItemIndex);

    long getCurrentPosition();

    long getDuration();

    long getBufferedPosition();

    int getCurrentMediaItemIndex();

    int getCurrentPeriodIndex();

    Timeline getCurrentTimeline();

    Tracks getCurrentTracks();

    PlaybackException getPlayerError();

    void setVolume(float volume);

    float getVolume();

    VideoSize getVideoSize();
}
