/*
 * Turns the engine's playback callbacks into calls on an optional Reporter and then on every
 * registered PlayerListener, reading the current position from the PlayerInterface for each call.
 * The buffering flag pairs a start-buffering report with the stop-buffering report of the next
 * ready state. canPlayReported lets onManifest and onCanPlay fire only on the first ready state
 * this logger sees. playerError and streamStop are not engine callbacks, so other code must call
 * them. With no reporter set, only the listeners are told.
 */
package co.belnetra.platform;

import co.belnetra.android.veygoplayer2.Player;
import co.belnetra.android.veygoplayer2.Tracks;
import co.belnetra.android.veygoplayer2.analytics.AnalyticsListener;
import co.belnetra.android.veygoplayer2.trackselection.DefaultTrackSelector;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the engine's events into the SDK's player events: the reporter's play, pause, buffering
 * and end reports, and the PlayerListener callbacks.
 */
class NativeEventLogger implements Player.Listener, AnalyticsListener {
    private final PlayerInterface player;
    private final DefaultTrackSelector trackSelector;
    private Reporter reporter;
    private List<PlayerListener> listeners = new ArrayList<>();
    private boolean buffering;
    private boolean canPlayReported;

    NativeEventLogger(PlayerInterface player, DefaultTrackSelector trackSelector, Reporter reporter) {
        this.player = player;
        this.trackSelector = trackSelector;
        this.reporter = reporter;
    }

    void setListeners(List<PlayerListener> listeners) {
        // The given list itself is kept, not copied, so addListener and removeListener change the
        // caller's list. A null list becomes a new empty one.
        this.listeners = listeners == null ? new ArrayList<PlayerListener>() : listeners;
    }

    void setReporter(Reporter reporter) {
        this.reporter = reporter;
    }

    void addListener(PlayerListener listener) {
        // A listener already in the list is not added twice, so it hears each event once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    void removeListener(PlayerListener listener) {
        listeners.remove(listener);
    }

    /** A player error: reported with the position it happened at. */
    void playerError(String error) {
        if (reporter != null) {
            reporter.reportPlayerError(error, position());
        }
        for (PlayerListener l : listeners) {
            // Listeners learn of the error through onStalled, with the current position.
            l.onStalled(args());
        }
    }

    /** The stream is stopped (the player is released or frozen). */
    void streamStop() {
        if (reporter != null) {
            reporter.reportStop(position());
        }
        for (PlayerListener l : listeners) {
            l.onStreamingEnd();
        }
    }

    private int position() {
        // The long position is cast to int, so past Integer.MAX_VALUE milliseconds (about 24.8
        // days) it wraps.
        return (int) player.getCurrentPosition();
    }

    /**
     * Builds a new object on each call, so each listener gets its own. If put fails, the object
     * comes back empty.
     */
    private JSONObject args() {
        JSONObject args = new JSONObject();
        try {
            args.put("position", player.getCurrentPosition());
        } catch (JSONException ignored) {
        }
        return args;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (state == Player.STATE_BUFFERING) {
            buffering = true;
            if (reporter != null) {
                reporter.reportStartBuffering(position());
            }
            for (PlayerListener l : listeners) {
                l.onBuffering(args());
            }
        } else if (state == Player.STATE_READY) {
            // A ready state that was not preceded by buffering sends no stop-buffering report.
            if (buffering && reporter != null) {
                reporter.reportStopBuffering(position());
            }
            buffering = false;
            // Nothing here clears this flag, so ready states after later buffering or seeking skip
            // these callbacks.
            if (!canPlayReported) {
                canPlayReported = true;
                for (PlayerListener l : listeners) {
                    l.onManifest();
                    l.onCanPlay();
                }
            }
        } else if (state == Player.STATE_ENDED) {
            if (reporter != null) {
                reporter.reportEndReached(position());
            }
            // Each listener gets onEndReached and then onStreamingEnd. Other states, such as idle,
            // are ignored.
            for (PlayerListener l : listeners) {
                l.onEndReached(args());
                l.onStreamingEnd();
            }
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (isPlaying) {
            if (reporter != null) {
                reporter.reportPlay(position());
            }
            for (PlayerListener l : listeners) {
                l.onPlay();
                l.onPlaying(args());
            }
        } else {
            if (reporter != null) {
                reporter.reportPause(position(), 0);
            }
            for (PlayerListener l : listeners) {
                l.onPause(args());
            }
        }
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        // Every discontinuity is reported as a seek from the old position to the new one, whatever
        // its reason. For example, old 12000 ms and new 30000 ms give reportSeekStart(12000) and
        // then reportSeekStop(30000).
        if (reporter != null) {
            reporter.reportSeekStart((int) oldPosition.positionMs);
            reporter.reportSeekStop((int) newPosition.positionMs);
        }
        for (PlayerListener l : listeners) {
            l.onSeeking(args());
            l.onSeeked(args());
        }
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        for (PlayerListener l : listeners) {
            l.onTracksChanged();
        }
    }

}
