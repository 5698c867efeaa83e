/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2;

import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** A piece of media: its URI, MIME type and DRM configuration. */
public final class MediaItem {

    /** DRM settings of a media item. */
    public static final class DrmConfiguration {
        public final UUID scheme;
        public final Uri licenseUri;
        public final Map<String, String> licenseRequestHeaders;
        public final byte[] keySetId;

        private DrmConfiguration(Builder b) {
            keySetId = b.keySetId;
            scheme = b.scheme;
            licenseUri = b.licenseUri;
            licenseRequestHeaders = Collections.unmodifiableMap(new HashMap<>(b.headers));
        }

        /** Builds a DRM configuration. */
        public static final class Builder {
            private UUID scheme;
            private Uri licenseUri;
            private Map<String, String> headers = new HashMap<>();
            private byte[] keySetId;

            public Builder(UUID scheme) {
                this.scheme = scheme;
            }

            public Builder setLicenseUri(Uri licenseUri) {
                this.licenseUri = licenseUri;
                return this;
            }

            public Builder setLicenseUri(String licenseUri) {
                this.licenseUri = licenseUri == null ? null : Uri.parse(licenseUri);
                return this;
            }

            public Builder setLicenseRequestHeaders(Map<String, String> headers) {
                this.headers = headers == null ? new HashMap<>() : headers;
                return this;
            }

            public Builder setKeySetId(byte[] keySetId) {
                this.keySetId = keySetId;
                return this;
            }

            public DrmConfiguration build() {
                return new DrmConfiguration(this);
            }
        }
    }

    /** Where the media is and how to load it. */
    public static final class LocalConfiguration {
        public final Uri uri;
        public final String mimeType;
        public final DrmConfiguration drmConfiguration;
        public final String customCacheKey;
        public final List<Object> streamKeys;

        private LocalConfiguration(Uri uri, String mimeType, DrmConfiguration drm, String customCacheKey, List<Object> streamKeys) {
            this.uri = uri;
            this.mimeType = mimeType;
            this.drmConfiguration = drm;
            this.customCacheKey = customCacheKey;
            this.streamKeys = streamKeys;
        }
    }

    public final String mediaId;
    public final LocalConfiguration localConfiguration;
    public final MediaMetadata mediaMetadata;

    private MediaItem(String mediaId, LocalConfiguration localConfiguration, MediaMetadata mediaMetadata) {
        this.mediaId = mediaId;
        this.localConfiguration = localConfiguration;
        this.mediaMetadata = mediaMetadata;
    }

    public static MediaItem fromUri(String uri) {
        return new Builder().setUri(uri).build();
    }

    /** Builds a media item. */
    public static final class Builder {
        private String mediaId;
        private Uri uri;
        private String mimeType;
        private DrmConfiguration drmConfiguration;
        private String customCacheKey;
        private List<Object> streamKeys = Collections.emptyList();
        private MediaMetadata mediaMetadata = MediaMetadata.EMPTY;

        public Builder setMediaId(String mediaId) { this.mediaId = mediaId; return this; }
        public Builder setUri(String uri) { this.uri = uri == null ? null : Uri.parse(uri); return this; }
        public Builder setUri(Uri uri) { this.uri = uri; return this; }
        public Builder setMimeType(String mimeType) { this.mimeType = mimeType; return this; }
        public Builder setDrmConfiguration(DrmConfiguration drmConfiguration) { this.drmConfiguration = drmConfiguration; return this; }
        public Builder setCustomCacheKey(String customCacheKey) { this.customCacheKey = customCacheKey; return this; }
        @SuppressWarnings("unchecked")
        public Builder setStreamKeys(List<?> streamKeys) { this.streamKeys = streamKeys == null ? Collections.emptyList() : (List<Object>) streamKeys; return this; }
        public Builder setMediaMetadata(MediaMetadata mediaMetadata) { this.mediaMetadata = mediaMetadata; return this; }

        public MediaItem build() {
            LocalConfiguration local = uri == null ? null
                    : new LocalConfiguration(uri, mimeType, drmConfiguration, customCacheKey, streamKeys);
            return new MediaItem(mediaId == null ? "" : mediaId, local, mediaMetadata);
        }
    }
}
