/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.source;

import android.os.Handler;

import co.belnetra.android.veygoplayer2.MediaItem;
import co.belnetra.android.veygoplayer2.Timeline;
import co.belnetra.android.veygoplayer2.drm.DrmSessionManagerProvider;

import java.util.List;

/** Media that a player can prepare: it loads its manifest and tells the player what it holds. */
public interface MediaSource {

    /** Creates media sources for media items. */
    interface Factory {
        MediaSource createMediaSource(MediaItem mediaItem);

        Factory setDrmSessionManagerProvider(DrmSessionManagerProvider drmSessionManagerProvider);
    }

    /** Identifies a period of the media. */
    final class MediaPeriodId {
        public final Object periodUid;

        public MediaPeriodId(Object periodUid) {
            this.periodUid = periodUid;
        }
    }

    /** Told on the player's thread once the source has loaded, or failed to. */
    interface SourceInfoRefreshListener {
        void onSourceInfoRefreshed(MediaSource source, Timeline timeline, List<TrackGroup> trackGroups, Exception error);
    }

    MediaItem getMediaItem();

    void addEventListener(Handler handler, MediaSourceEventListener eventListener);

    void removeEventListener(MediaSourceEventListener eventListener);

    void prepareSource(SourceInfoRefreshListener listener, Handler handler);

    void releaseSource(SourceInfoRefreshListener listener);
}
