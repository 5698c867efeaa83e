package app.live;

import app.player.TrackSelector;
import app.player.MediaSource2;

/**
 * Callbacks for live-details auto-play changes and for loaded EPG data with its track selector and
 * media source.
 */
public interface LiveDetailsListener {
    void onAutoPlayChanged(boolean z);

    void onEpgLoaded(TrackSelector trackSelector, MediaSource2 mediaSource2);
}
