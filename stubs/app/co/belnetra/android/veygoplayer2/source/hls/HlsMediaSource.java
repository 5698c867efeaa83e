/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.source.hls;

import android.net.Uri;

import co.belnetra.android.veygoplayer2.C;
import co.belnetra.android.veygoplayer2.Format;
import co.belnetra.android.veygoplayer2.MediaItem;
import co.belnetra.android.veygoplayer2.drm.DrmSessionManagerProvider;
import co.belnetra.android.veygoplayer2.source.BaseMediaSource;
import co.belnetra.android.veygoplayer2.source.TrackGroup;
import co.belnetra.android.veygoplayer2.upstream.DataSource;
import co.belnetra.android.veygoplayer2.upstream.DataSpec;
import co.belnetra.android.veygoplayer2.util.MimeTypes;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An HLS stream. A master playlist gives the audio and subtitle renditions (EXT-X-MEDIA) and the
 * variants; the first variant's media playlist gives the duration (sum of EXTINF) and whether the
 * stream is live (no EXT-X-ENDLIST).
 */
public final class HlsMediaSource extends BaseMediaSource {
    private static final Pattern ATTRIBUTE = Pattern.compile("([A-Z0-9-]+)=(\"[^\"]*\"|[^,]*)");
    private static final Pattern EXTINF = Pattern.compile("#EXTINF:([0-9.]+)");

    /** Creates HLS sources. */
    public static final class Factory extends BaseMediaSource.BaseFactory {
        public Factory(DataSource.Factory dataSourceFactory) {
            super(dataSourceFactory);
        }

        public Factory(final HlsDataSourceFactory hlsDataSourceFactory) {
            super(new DataSource.Factory() {
                @Override
                public DataSource createDataSource() {
                    return hlsDataSourceFactory.createDataSource(C.CONTENT_TYPE_HLS);
                }
            });
        }

        @Override
        public HlsMediaSource createMediaSource(MediaItem mediaItem) {
            return new HlsMediaSource(mediaItem, dataSourceFactory, drmSessionManagerProvider);
        }
    }

    HlsMediaSource(MediaItem mediaItem, DataSource.Factory dataSourceFactory, DrmSessionManagerProvider drm) {
        super(mediaItem, dataSourceFactory, drm);
    }

    @Override
    protected ManifestInfo parseManifest(Uri uri, String manifest) throws IOException {
        if (!manifest.trim().startsWith("#EXTM3U")) {
            throw new IOException("Not an HLS playlist: " + uri);
        }
        if (!manifest.contains("#EXT-X-STREAM-INF")) {
            return mediaPlaylist(manifest, new ArrayList<TrackGroup>());
        }
        List<TrackGroup> groups = new ArrayList<>();
        String firstVariant = null;
        String[] lines = manifest.split("\r?\n");
        int videoIndex = 0;
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i].trim();
            if (line.startsWith("#EXT-X-MEDIA:")) {
                String type = attribute(line, "TYPE");
                String language = attribute(line, "LANGUAGE");
                String name = attribute(line, "NAME");
                String id = attribute(line, "GROUP-ID") + ":" + name;
                if ("AUDIO".equals(type)) {
                    groups.add(new TrackGroup(id, C.TRACK_TYPE_AUDIO, new Format.Builder().setId(id)
                            .setLabel(name).setLanguage(language).setSampleMimeType(MimeTypes.AUDIO_AAC).build()));
                } else if ("SUBTITLES".equals(type)) {
                    groups.add(new TrackGroup(id, C.TRACK_TYPE_TEXT, new Format.Builder().setId(id)
                            .setLabel(name).setLanguage(language).setSampleMimeType(MimeTypes.TEXT_VTT).build()));
                }
            } else if (line.startsWith("#EXT-X-STREAM-INF:")) {
                String bandwidth = attribute(line, "BANDWIDTH");
                String resolution = attribute(line, "RESOLUTION");
                Format.Builder video = new Format.Builder().setId("video:" + videoIndex++).setSampleMimeType(MimeTypes.VIDEO_H264);
                if (bandwidth != null) {
                    video.setAverageBitrate(Integer.parseInt(bandwidth.trim()));
                }
                if (resolution != null && resolution.contains("x")) {
                    String[] wh = resolution.split("x");
                    video.setWidth(Integer.parseInt(wh[0].trim())).setHeight(Integer.parseInt(wh[1].trim()));
                }
                groups.add(0, new TrackGroup("video:" + (videoIndex - 1), C.TRACK_TYPE_VIDEO, video.build()));
                if (firstVariant == null && i + 1 < lines.length) {
                    firstVariant = lines[i + 1].trim();
                }
            }
        }
        if (firstVariant == null) {
            return new ManifestInfo(C.TIME_UNSET, false, groups);
        }
        Uri variantUri = uri.buildUpon().build();
        String resolved = resolve(uri.toString(), firstVariant);
        return mediaPlaylist(load(resolved), groups);
    }

    private ManifestInfo mediaPlaylist(String playlist, List<TrackGroup> groups) {
        long durationUs = 0;
        Matcher m = EXTINF.matcher(playlist);
        while (m.find()) {
            durationUs += (long) (Double.parseDouble(m.group(1)) * 1_000_000L);
        }
        boolean dynamic = !playlist.contains("#EXT-X-ENDLIST");
        boolean hasVideo = false;
        for (TrackGroup g : groups) {
            hasVideo |= g.type == C.TRACK_TYPE_VIDEO;
        }
        if (!hasVideo) {
            groups.addAll(0, singleVideoGroup(MimeTypes.VIDEO_H264));
        }
        return new ManifestInfo(durationUs, dynamic, groups);
    }

    private String load(String url) throws IOException {
        DataSource source = dataSourceFactory.createDataSource();
        try {
            source.open(new DataSpec.Builder().setUri(url).build());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = source.read(buffer, 0, buffer.length)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            source.close();
        }
    }

    private static String resolve(String base, String relative) {
        if (relative.contains("://")) {
            return relative;
        }
        return java.net.URI.create(base).resolve(relative).toString();
    }

    private static String attribute(String line, String name) {
        Matcher m = ATTRIBUTE.matcher(line.substring(line.indexOf(':') + 1));
        while (m.find()) {
            if (m.group(1).equals(name)) {
                String value = m.group(2);
                return value.startsWith("\"") ? value.substring(1, value.length() - 1) : value;
            }
        }
        return null;
    }
}
