/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.source.dash;

import android.net.Uri;

import co.belnetra.android.veygoplayer2.C;
import co.belnetra.android.veygoplayer2.Format;
import co.belnetra.android.veygoplayer2.MediaItem;
import co.belnetra.android.veygoplayer2.drm.DrmSessionManagerProvider;
import co.belnetra.android.veygoplayer2.source.BaseMediaSource;
import co.belnetra.android.veygoplayer2.source.TrackGroup;
import co.belnetra.android.veygoplayer2.upstream.DataSource;
import co.belnetra.android.veygoplayer2.util.MimeTypes;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A DASH stream: the MPD gives the duration (mediaPresentationDuration), whether it is live
 * (type="dynamic") and one track group per adaptation set.
 */
public final class DashMediaSource extends BaseMediaSource {
    private static final Pattern DURATION = Pattern.compile("mediaPresentationDuration=\"PT(?:(\\d+)H)?(?:(\\d+)M)?(?:([\\d.]+)S)?\"");
    private static final Pattern ADAPTATION_SET = Pattern.compile("<AdaptationSet([^>]*)>");
    private static final Pattern ATTR = Pattern.compile("(\\w+)=\"([^\"]*)\"");

    /** Creates DASH sources. */
    public static final class Factory extends BaseMediaSource.BaseFactory {
        public Factory(DefaultDashChunkSource.Factory chunkSourceFactory, DataSource.Factory manifestDataSourceFactory) {
            super(manifestDataSourceFactory);
        }

        public Factory(DataSource.Factory dataSourceFactory) {
            super(dataSourceFactory);
        }

        @Override
        public DashMediaSource createMediaSource(MediaItem mediaItem) {
            return new DashMediaSource(mediaItem, dataSourceFactory, drmSessionManagerProvider);
        }
    }

    DashMediaSource(MediaItem mediaItem, DataSource.Factory dataSourceFactory, DrmSessionManagerProvider drm) {
        super(mediaItem, dataSourceFactory, drm);
    }

    @Override
    protected ManifestInfo parseManifest(Uri uri, String manifest) throws IOException {
        if (!manifest.contains("<MPD")) {
            throw new IOException("Not a DASH manifest: " + uri);
        }
        long durationUs = C.TIME_UNSET;
        Matcher d = DURATION.matcher(manifest);
        if (d.find()) {
            double seconds = (d.group(1) == null ? 0 : Long.parseLong(d.group(1)) * 3600)
                    + (d.group(2) == null ? 0 : Long.parseLong(d.group(2)) * 60)
                    + (d.group(3) == null ? 0 : Double.parseDouble(d.group(3)));
            durationUs = (long) (seconds * 1_000_000L);
        }
        boolean dynamic = manifest.contains("type=\"dynamic\"");
        List<TrackGroup> groups = new ArrayList<>();
        Matcher sets = ADAPTATION_SET.matcher(manifest);
        int index = 0;
        while (sets.find()) {
            String contentType = null;
            String mimeType = null;
            String lang = null;
            String label = null;
            Matcher a = ATTR.matcher(sets.group(1));
            while (a.find()) {
                switch (a.group(1)) {
                    case "contentType": contentType = a.group(2); break;
                    case "mimeType": mimeType = a.group(2); break;
                    case "lang": lang = a.group(2); break;
                    case "label": label = a.group(2); break;
                    default: break;
                }
            }
            String kind = contentType != null ? contentType : mimeType == null ? "" : mimeType.split("/")[0];
            int type = "audio".equals(kind) ? C.TRACK_TYPE_AUDIO
                    : "text".equals(kind) || "application".equals(kind) ? C.TRACK_TYPE_TEXT : C.TRACK_TYPE_VIDEO;
            String id = String.valueOf(index++);
            groups.add(new TrackGroup(id, type, new Format.Builder().setId(id).setLabel(label).setLanguage(lang)
                    .setSampleMimeType(mimeType).build()));
        }
        if (groups.isEmpty()) {
            groups = singleVideoGroup(MimeTypes.VIDEO_MP4);
        }
        return new ManifestInfo(durationUs, dynamic, groups);
    }
}
