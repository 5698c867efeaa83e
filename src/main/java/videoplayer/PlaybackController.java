/*
 * Wraps one SDK Player taken from a PlayerHost and adapts it to the TrackSelector contract.
 * playOffline converts the source with buildStream, prepares the player and starts a main-thread
 * ticker that reports position. The SDK's status, error and completion callbacks are registered
 * once in the constructor and fan out to the PlaybackListener, the StateListener and the inherited
 * listener. Per-source flags keep the ready event to one per source; reset clears them, and play
 * restarts the ticker while a source remains.
 */
package videoplayer;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.player.MediaSource2;
import app.player.Track2;
import app.player.TrackSelector;

import co.belnetra.platform.Player;
import co.belnetra.platform.Stream;
import co.belnetra.platform.Track;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import playback.PlaybackListener;

/**
 * The bridge from a media source to the platform SDK player of a screen: it turns the source into
 * an SDK stream (URL or download id, and the Widevine licence server, token and auth method),
 * drives the player, lists and selects its tracks, and reports the player's states, errors and
 * position to the screen.
 */
public class PlaybackController extends TrackSelector {
    /** How often the position is reported while a source is loaded. */
    public static final long POSITION_INTERVAL_MS = 500;

    /** Told each status of the SDK player (Player.STATUS_*). */
    public interface StateListener {
        void onVideoState(int state);
    }

    private final PlayerHost host;
    private final Player player;
    /**
     * Main-looper handler, so position reports run on the UI thread whichever thread starts
     * ticking.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlaybackListener playbackListener;
    private StateListener stateListener;
    private MediaSource2 source;
    /**
     * Set on the first READY after each playOffline and cleared by reset, so onPlayerReady and
     * onReady fire once per source; play also reads it.
     */
    private boolean readyReported;
    /**
     * True from a BUFFERING status until the next READY, which then fires onBufferingEnded;
     * isBuffering returns it.
     */
    private boolean buffering;
    /**
     * Keeps positionTick from being posted twice, which would double the report rate.
     */
    private boolean ticking;
    /**
     * Never cleared once set, so after the first reset every playOffline starts playback, even for
     * a source that is not autoplay.
     */
    private boolean afresh;

    private final Runnable positionTick = new Runnable() {
        @Override
        public void run() {
            if (playbackListener != null) {
                playbackListener.onPositionChanged(getPosition(), getDuration(), false);
            }
            if (listener != null) {
                listener.onPositionChanged(getPosition(), getDuration(), isPlaying());
            }
            // Reposts itself every interval until stopTicking removes it; three seconds of ticking
            // yield six reports.
            handler.postDelayed(this, POSITION_INTERVAL_MS);
        }
    };

    public PlaybackController(PlayerHost host) {
        super(host);
        this.host = host;
        this.player = host.getPlayer();
        // Registered once; each callback reads the listener fields when it fires, so listeners set
        // later still get events.
        player.setStatusListener(new Player.StatusListener() {
            @Override
            public void onStatusChanged(int status) {
                onStatus(status);
            }
        });
        player.setErrorListener(new Player.ErrorListener() {
            @Override
            public void onError(int errorCode) {
                // An error ends the position reports until play or playOffline starts ticking
                // again.
                stopTicking();
                if (playbackListener != null) {
                    playbackListener.onPlayerError(errorCode);
                }
            }
        });
        player.setCompletionListener(new Player.CompletionListener() {
            @Override
            public void onCompletion() {
                if (playbackListener != null) {
                    playbackListener.onPlaybackCompleted();
                }
                if (listener != null) {
                    listener.onCompleted();
                }
            }
        });
    }

    public void setPlaybackListener(PlaybackListener playbackListener) {
        this.playbackListener = playbackListener;
    }

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    public PlayerHost getHost() {
        return host;
    }

    public MediaSource2 getSource() {
        return source;
    }

    private void onStatus(int status) {
        // Every status, whether handled below or not, reaches both listeners before the buffering
        // and ready bookkeeping.
        if (stateListener != null) {
            stateListener.onVideoState(status);
        }
        if (listener != null) {
            listener.onStateChanged(status);
        }
        if (status == Player.STATUS_BUFFERING) {
            buffering = true;
            if (playbackListener != null) {
                playbackListener.onBufferingStarted();
            }
        } else if (status == Player.STATUS_READY) {
            // For BUFFERING, READY, BUFFERING, READY: onBufferingStarted and onBufferingEnded fire
            // twice each, while onPlayerReady and onReady fire once.
            ready = true;
            if (buffering) {
                buffering = false;
                if (playbackListener != null) {
                    playbackListener.onBufferingEnded();
                }
            }
            if (!readyReported) {
                readyReported = true;
                if (playbackListener != null) {
                    playbackListener.onPlayerReady();
                }
                if (listener != null) {
                    listener.onReady();
                }
            }
        }
    }

    /** Plays a source: a stream URL with its DRM settings, or a downloaded copy. */
    public void playOffline(MediaSource2 source) {
        this.source = source;
        // Cleared before the new stream is set, so its first READY is reported even if the
        // previous source's was.
        readyReported = false;
        ready = false;
        player.setSource(buildStream(source));
        player.prepare();
        // Otherwise the player is only prepared and waits for play, and active keeps its earlier
        // value.
        if (source.isAutoplay() || source.isLocal() || afresh) {
            player.play();
            active = true;
        }
        // Ticking starts even while paused, so position reports flow from the moment a source is
        // set.
        startTicking();
    }

    /**
     * The SDK stream for a source: its URL (whose type the SDK's stream identifier tells), its
     * download id for a downloaded copy or a download to start, and its DRM settings.
     */
    public static Stream buildStream(MediaSource2 source) {
        Stream stream = new Stream();
        stream.setName(source.getName());
        // A null URL or download id is left unset, so a source may carry either or both.
        if (source.getUrl() != null) {
            stream.setUri(source.getUrl());
        }
        if (source.getDownloadId() != null) {
            stream.setDownloadId(source.getDownloadId());
        }
        stream.setContentType(source.getContentType());
        // A DRM type without a licence URL yields a stream with no DRM properties at all.
        if (source.getDrmType() != 0 && source.getLicenseUrl() != null) {
            stream.setProperty("widevine.license_server", source.getLicenseUrl());
            if (source.getToken() != null) {
                stream.setProperty("drm.token", source.getToken());
            }
            // Other non-zero types keep only the licence server and token, with no auth method.
            if (source.getDrmType() == 2) {
                stream.setProperty("widevine.auth_method", "irdeto");
            } else if (source.getDrmType() == 3) {
                stream.setProperty("widevine.auth_method", "vualto");
            }
        }
        return stream;
    }

    public List<Track2> getAudioTracks() {
        return wrap(player.getAudioTracks());
    }

    public List<Track2> getSubtitleTracks() {
        return wrap(player.getTextTracks());
    }

    /**
     * Returns a new list, empty when the SDK gives null, so callers need no null check.
     */
    private static List<Track2> wrap(List<Track> tracks) {
        List<Track2> list = new ArrayList<>();
        if (tracks != null) {
            for (Track t : tracks) {
                list.add(new PlayerTrack(t));
            }
        }
        return list;
    }

    public void select(Track2 track) {
        toggle(track, true);
    }

    public void deselect(Track2 track) {
        toggle(track, false);
    }

    private void toggle(Track2 track, boolean selected) {
        // A null track, or one whose value is not an SDK Track, is ignored.
        if (track != null && track.getValue() instanceof Track) {
            player.toggleTrack((Track) track.getValue(), selected);
            // Applied after every toggle, so selecting several tracks applies them one at a time.
            player.applyTracks();
        }
    }

    public void setSelectedTrack(Track track) {
        if (track != null) {
            player.toggleTrack(track, true);
            player.applyTracks();
        }
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public long getPosition() {
        // Clamped at zero, so a negative SDK value such as -1 reads as 0; getDuration does the
        // same.
        return Math.max(0, player.getCurrentPosition());
    }

    @Override
    public long getDuration() {
        return Math.max(0, player.getDuration());
    }

    public void togglePlayPause() {
        if (isPlaying()) {
            pause();
        } else {
            play();
        }
    }

    public void resume() {
        play();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (playWhenReady) {
            play();
        } else {
            pause();
        }
    }

    /**
     * Stops the current source; each later playOffline starts afresh, playing as on a new player
     * (the SDK's freeze keeps a pause made on this source for every later one).
     */
    public void reset() {
        stopTicking();
        player.freeze();
        afresh = true;
        source = null;
        readyReported = false;
        ready = false;
        active = false;
    }

    @Override
    public void prepare() {
        player.prepare();
    }

    @Override
    public void attachView(View videoView) {
    }

    @Override
    public void release() {
        // Same as stop: both only reset, and the SDK player is kept for a later playOffline.
        reset();
    }

    @Override
    public boolean play() {
        // Read before play so that onPlaybackResumed fires only on a change from not playing to
        // playing.
        boolean wasPlaying = isPlaying();
        player.play();
        active = true;
        // An error stopped the position reports; a source played again reports its position again.
        if (source != null) {
            startTicking();
        }
        // Skipped until the source's first READY, so the first start is announced by onPlayerReady
        // instead.
        if (!wasPlaying && playbackListener != null && readyReported) {
            playbackListener.onPlaybackResumed();
        }
        return true;
    }

    @Override
    public boolean pause() {
        // onPlaybackPaused fires only if the player was playing, so pausing twice reports once.
        boolean wasPlaying = isPlaying();
        player.pause();
        active = false;
        if (wasPlaying && playbackListener != null) {
            playbackListener.onPlaybackPaused();
        }
        return true;
    }

    @Override
    public void stop() {
        reset();
    }

    @Override
    public void skipNext() {
    }

    @Override
    public void skipPrevious() {
    }

    @Override
    public void seekTo(long position) {
        player.seekTo(position);
    }

    @Override
    public void setSource(Track2 track) {
        // Any other value is ignored; a MediaSource2 replaces the current source through
        // playOffline.
        if (track != null && track.getValue() instanceof MediaSource2) {
            playOffline((MediaSource2) track.getValue());
        }
    }

    @Override
    public void bindItem(Track2 item) {
        this.item = item;
    }

    @Override
    public void setStreamInfo(MediaSource2 streamInfo) {
        playOffline(streamInfo);
    }

    @Override
    public boolean isBuffering() {
        return buffering;
    }

    @Override
    public List getSubtitles() {
        return getSubtitleTracks();
    }

    @Override
    public List getChapters() {
        return Collections.emptyList();
    }

    private void startTicking() {
        if (!ticking) {
            // The first report comes one interval after starting, not at once.
            ticking = true;
            handler.postDelayed(positionTick, POSITION_INTERVAL_MS);
        }
    }

    private void stopTicking() {
        // Cleared together with the callback so that the next startTicking posts it again.
        ticking = false;
        handler.removeCallbacks(positionTick);
    }

    /** A track of the SDK player, as the screens list it. */
    public static final class PlayerTrack extends Track2 {
        public PlayerTrack(Track track) {
            super(track);
        }

        private Track track() {
            return (Track) value;
        }

        /** The language, which is what the screens store and match; else the track's reference. */
        @Override
        public String getId() {
            String language = track().getLanguage();
            // A track with language en gives en; one with a null or empty language gives its
            // reference instead.
            return language != null && !language.isEmpty() ? language : track().getReference();
        }

        @Override
        public String getLabel() {
            return track().getName();
        }

        @Override
        public boolean isEnabled() {
            return track().isActive();
        }
    }
}
