/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import co.belnetra.android.veygoplayer2.analytics.AnalyticsListener;
import co.belnetra.android.veygoplayer2.source.MediaSource;
import co.belnetra.android.veygoplayer2.source.TrackGroup;
import co.belnetra.android.veygoplayer2.trackselection.DefaultTrackSelector;
import co.belnetra.android.veygoplayer2.video.VideoSize;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The player behind {@link BelnetraPlayer.Builder}. It renders nothing: it prepares the source
 * (the source loads its manifest, which gives the duration, the live flag and the tracks), then
 * reports ready, and while playing its position follows the clock. Track selection applies the
 * selector's parameters to the source's groups.
 */
final class SimpleBelnetraPlayer implements BelnetraPlayer, MediaSource.SourceInfoRefreshListener {
    private final Context context;
    private final MediaSource.Factory mediaSourceFactory;
    private final int[] rendererTypes;
    private final DefaultTrackSelector trackSelector;
    private final Handler handler;
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<AnalyticsListener> analyticsListeners = new CopyOnWriteArrayList<>();

    private MediaSource mediaSource;
    private Timeline timeline = Timeline.EMPTY;
    private Tracks tracks = Tracks.EMPTY;
    private List<TrackGroup> trackGroups = new ArrayList<>();
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private PlaybackException error;
    private float volume = 1f;
    private boolean released;

    /** Position at the last state change, and the clock time from which it moves on. */
    private long basePositionMs;
    private long baseRealtimeMs;
    private long pendingSeekMs = C.TIME_UNSET;

    SimpleBelnetraPlayer(Context context, MediaSource.Factory mediaSourceFactory,
                         DefaultRenderersFactory renderersFactory, DefaultTrackSelector trackSelector) {
        this.context = context;
        this.mediaSourceFactory = mediaSourceFactory;
        this.rendererTypes = renderersFactory.getRendererTypes();
        this.trackSelector = trackSelector;
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        this.handler = new Handler(looper);
        trackSelector.setInvalidationListener(new Runnable() {
            @Override
            public void run() {
                updateTracks();
            }
        });
    }

    @Override
    public void addListener(Listener listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void addAnalyticsListener(AnalyticsListener listener) {
        analyticsListeners.addIfAbsent(listener);
    }

    @Override
    public void removeAnalyticsListener(AnalyticsListener listener) {
        analyticsListeners.remove(listener);
    }

    @Override
    public int getRendererCount() {
        return rendererTypes.length;
    }

    @Override
    public int getRendererType(int index) {
        return rendererTypes[index];
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        if (mediaSourceFactory == null) {
            throw new IllegalStateException("no media source factory");
        }
        setMediaSource(mediaSourceFactory.createMediaSource(mediaItem));
    }

    @Override
    public void setMediaSource(MediaSource mediaSource) {
        if (this.mediaSource != null) {
            this.mediaSource.releaseSource(this);
        }
        this.mediaSource = mediaSource;
        timeline = Timeline.EMPTY;
        tracks = Tracks.EMPTY;
        basePositionMs = pendingSeekMs == C.TIME_UNSET ? 0 : pendingSeekMs;
        pendingSeekMs = C.TIME_UNSET;
        for (Listener l : listeners) {
            l.onMediaItemTransition(mediaSource.getMediaItem(), MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED);
        }
    }

    @Override
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        if (resetPosition) {
            pendingSeekMs = C.TIME_UNSET;
        }
        setMediaSource(mediaSource);
        prepare();
    }

    @Override
    public void prepare() {
        if (released || mediaSource == null) {
            return;
        }
        error = null;
        setState(STATE_BUFFERING);
        mediaSource.prepareSource(this, handler);
    }

    /** The source has loaded its manifest (or failed to). Runs on the player's thread. */
    @Override
    public void onSourceInfoRefreshed(MediaSource source, Timeline newTimeline, List<TrackGroup> groups, Exception loadError) {
        if (released || source != mediaSource) {
            return;
        }
        if (loadError != null) {
            error = loadError instanceof PlaybackException ? (PlaybackException) loadError
                    : BelnetraPlaybackException.createForSource(loadError, PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
            basePositionMs = getCurrentPosition();
            setState(STATE_IDLE);
            for (Listener l : listeners) {
                l.onPlayerErrorChanged(error);
                l.onPlayerError(error);
            }
            for (AnalyticsListener l : analyticsListeners) {
                l.onPlayerError(eventTime(), error);
            }
            return;
        }
        timeline = newTimeline;
        trackGroups = groups;
        for (Listener l : listeners) {
            l.onTimelineChanged(timeline, TIMELINE_CHANGE_REASON_SOURCE_UPDATE);
        }
        updateTracks();
        setState(STATE_READY);
    }

    private void updateTracks() {
        tracks = trackSelector.selectTracks(rendererTypes, trackGroups);
        for (Listener l : listeners) {
            l.onTracksChanged(tracks);
        }
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        boolean wasPlaying = isPlaying();
        basePositionMs = getCurrentPosition();
        baseRealtimeMs = SystemClock.elapsedRealtime();
        this.playWhenReady = playWhenReady;
        for (Listener l : listeners) {
            l.onPlayWhenReadyChanged(playWhenReady, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
            l.onPlayerStateChanged(playWhenReady, state);
        }
        notifyIsPlaying(wasPlaying);
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    @Override
    public boolean isPlaying() {
        return state == STATE_READY && playWhenReady;
    }

    @Override
    public void play() {
        setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        setPlayWhenReady(false);
    }

    @Override
    public void stop() {
        basePositionMs = getCurrentPosition();
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        if (mediaSource != null) {
            mediaSource.releaseSource(this);
        }
        basePositionMs = getCurrentPosition();
        released = true;
        state = STATE_IDLE;
        listeners.clear();
        analyticsListeners.clear();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void seekTo(long positionMs) {
        seekTo(0, positionMs);
    }

    @Override
    public void seekTo(int mediaItemIndex, long positionMs) {
        PositionInfo old = new PositionInfo(0, getCurrentPosition());
        if (mediaSource == null) {
            pendingSeekMs = positionMs;
            return;
        }
        long duration = getDuration();
        long target = Math.max(0, positionMs);
        if (duration != C.TIME_UNSET) {
            target = Math.min(target, duration);
        }
        basePositionMs = target;
        baseRealtimeMs = SystemClock.elapsedRealtime();
        for (Listener l : listeners) {
            l.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
            l.onPositionDiscontinuity(old, new PositionInfo(0, target), DISCONTINUITY_REASON_SEEK);
        }
        if (state == STATE_ENDED) {
            setState(STATE_READY);
        }
    }

    @Override
    public void seekToDefaultPosition() {
        seekToDefaultPosition(0);
    }

    @Override
    public void seekToDefaultPosition(int mediaItemIndex) {
        Timeline.Window window = timeline.getWindow(0, new Timeline.Window());
        if (!timeline.isEmpty() && window.isDynamic && window.durationUs != C.TIME_UNSET) {
            seekTo(mediaItemIndex, C.usToMs(window.durationUs));
        } else {
            seekTo(mediaItemIndex, 0);
        }
    }

    @Override
    public long getCurrentPosition() {
        long position = basePositionMs;
        if (isPlaying()) {
            position += SystemClock.elapsedRealtime() - baseRealtimeMs;
        }
        long duration = getDuration();
        if (duration != C.TIME_UNSET && !isDynamic() && position >= duration) {
            position = duration;
            if (state == STATE_READY) {
                basePositionMs = duration;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (state == STATE_READY) {
                            setState(STATE_ENDED);
                        }
                    }
                });
            }
        }
        return position;
    }

    private boolean isDynamic() {
        return !timeline.isEmpty() && timeline.getWindow(0, new Timeline.Window()).isDynamic;
    }

    @Override
    public long getDuration() {
        if (timeline.isEmpty()) {
            return C.TIME_UNSET;
        }
        return timeline.getWindow(0, new Timeline.Window()).getDurationMs();
    }

    @Override
    public long getBufferedPosition() {
        return state == STATE_READY ? Math.max(getCurrentPosition(), getDuration()) : getCurrentPosition();
    }

    @Override
    public int getCurrentMediaItemIndex() {
        return 0;
    }

    @Override
    public int getCurrentPeriodIndex() {
        return 0;
    }

    @Override
    public Timeline getCurrentTimeline() {
        return timeline;
    }

    @Override
    public Tracks getCurrentTracks() {
        return tracks;
    }

    @Override
    public PlaybackException getPlayerError() {
        return error;
    }

    @Override
    public void setVolume(float volume) {
        this.volume = Math.max(0f, Math.min(1f, volume));
        for (Listener l : listeners) {
            l.onVolumeChanged(this.volume);
        }
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public VideoSize getVideoSize() {
        return VideoSize.UNKNOWN;
    }

    private void setState(int newState) {
        if (state == newState) {
            return;
        }
        boolean wasPlaying = isPlaying();
        basePositionMs = state == STATE_READY ? getCurrentPositionUnclamped() : basePositionMs;
        baseRealtimeMs = SystemClock.elapsedRealtime();
        state = newState;
        for (Listener l : listeners) {
            l.onPlaybackStateChanged(newState);
            l.onPlayerStateChanged(playWhenReady, newState);
        }
        for (AnalyticsListener l : analyticsListeners) {
            l.onPlaybackStateChanged(eventTime(), newState);
        }
        notifyIsPlaying(wasPlaying);
    }

    private long getCurrentPositionUnclamped() {
        long position = basePositionMs;
        if (state == STATE_READY && playWhenReady) {
            position += SystemClock.elapsedRealtime() - baseRealtimeMs;
        }
        long duration = getDuration();
        return duration != C.TIME_UNSET && !isDynamic() ? Math.min(position, duration) : position;
    }

    private void notifyIsPlaying(boolean wasPlaying) {
        boolean playing = isPlaying();
        if (playing == wasPlaying) {
            return;
        }
        for (Listener l : listeners) {
            l.onIsPlayingChanged(playing);
        }
        for (AnalyticsListener l : analyticsListeners) {
            l.onIsPlayingChanged(eventTime(), playing);
        }
    }

    private AnalyticsListener.EventTime eventTime() {
        return new AnalyticsListener.EventTime(SystemClock.elapsedRealtime(), basePositionMs);
    }
}
