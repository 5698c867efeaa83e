/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.source;

import android.net.Uri;

import co.belnetra.android.veygoplayer2.C;
import co.belnetra.android.veygoplayer2.MediaItem;
import co.belnetra.android.veygoplayer2.drm.DrmSessionManagerProvider;
import co.belnetra.android.veygoplayer2.upstream.DataSource;
import co.belnetra.android.veygoplayer2.util.MimeTypes;

/** A single media file (MP4 and the like): opened, with one video track and no known duration. */
public final class ProgressiveMediaSource extends BaseMediaSource {

    /** Creates progressive sources. */
    public static final class Factory extends BaseMediaSource.BaseFactory {
        public Factory(DataSource.Factory dataSourceFactory) {
            super(dataSourceFactory);
        }

        @Override
        public ProgressiveMediaSource createMediaSource(MediaItem mediaItem) {
            return new ProgressiveMediaSource(mediaItem, dataSourceFactory, drmSessionManagerProvider);
        }
    }

    ProgressiveMediaSource(MediaItem mediaItem, DataSource.Factory dataSourceFactory, DrmSessionManagerProvider drm) {
        super(mediaItem, dataSourceFactory, drm);
    }

    @Override
    protected boolean readsWholeManifest() {
        return false;
    }

    @Override
    protected ManifestInfo parseManifest(Uri uri, String manifest) {
        return new ManifestInfo(C.TIME_UNSET, false, singleVideoGroup(MimeTypes.VIDEO_MP4));
    }
}
