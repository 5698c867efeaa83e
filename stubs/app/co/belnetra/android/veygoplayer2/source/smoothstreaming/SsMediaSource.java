/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.source.smoothstreaming;

import android.net.Uri;

import co.belnetra.android.veygoplayer2.C;
import co.belnetra.android.veygoplayer2.MediaItem;
import co.belnetra.android.veygoplayer2.drm.DrmSessionManagerProvider;
import co.belnetra.android.veygoplayer2.source.BaseMediaSource;
import co.belnetra.android.veygoplayer2.upstream.DataSource;
import co.belnetra.android.veygoplayer2.util.MimeTypes;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A SmoothStreaming stream: the manifest's Duration (in 100 ns units) and IsLive flag. */
public final class SsMediaSource extends BaseMediaSource {
    private static final Pattern DURATION = Pattern.compile("Duration=\"(\\d+)\"");

    /** Creates SmoothStreaming sources. */
    public static final class Factory extends BaseMediaSource.BaseFactory {
        public Factory(DefaultSsChunkSource.Factory chunkSourceFactory, DataSource.Factory manifestDataSourceFactory) {
            super(manifestDataSourceFactory);
        }

        @Override
        public SsMediaSource createMediaSource(MediaItem mediaItem) {
            return new SsMediaSource(mediaItem, dataSourceFactory, drmSessionManagerProvider);
        }
    }

    SsMediaSource(MediaItem mediaItem, DataSource.Factory dataSourceFactory, DrmSessionManagerProvider drm) {
        super(mediaItem, dataSourceFactory, drm);
    }

    @Override
    protected ManifestInfo parseManifest(Uri uri, String manifest) throws IOException {
        if (!manifest.contains("SmoothStreamingMedia")) {
            throw new IOException("Not a SmoothStreaming manifest: " + uri);
        }
        Matcher d = DURATION.matcher(manifest);
        long durationUs = d.find() ? Long.parseLong(d.group(1)) / 10 : C.TIME_UNSET;
        boolean live = manifest.contains("IsLive=\"TRUE\"") || manifest.contains("IsLive=\"true\"");
        return new ManifestInfo(durationUs, live, singleVideoGroup(MimeTypes.VIDEO_MP4));
    }
}
