/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2;

import co.belnetra.android.veygoplayer2.drm.DrmInitData;
import co.belnetra.android.veygoplayer2.metadata.Metadata;

/** Describes one media track. */
public final class Format {
    public final String id;
    public final String label;
    public final String language;
    public final int selectionFlags;
    public final int bitrate;
    public final String sampleMimeType;
    public final String containerMimeType;
    public final Metadata metadata;
    public final DrmInitData drmInitData;
    public final int width;
    public final int height;
    public final int channelCount;
    public final int sampleRate;

    private Format(Builder b) {
        id = b.id;
        label = b.label;
        language = b.language;
        selectionFlags = b.selectionFlags;
        bitrate = b.bitrate;
        sampleMimeType = b.sampleMimeType;
        containerMimeType = b.containerMimeType;
        metadata = b.metadata;
        drmInitData = b.drmInitData;
        width = b.width;
        height = b.height;
        channelCount = b.channelCount;
        sampleRate = b.sampleRate;
    }

    public Builder buildUpon() {
        Builder b = new Builder();
        b.id = id;
        b.label = label;
        b.language = language;
        b.selectionFlags = selectionFlags;
        b.bitrate = bitrate;
        b.sampleMimeType = sampleMimeType;
        b.containerMimeType = containerMimeType;
        b.metadata = metadata;
        b.drmInitData = drmInitData;
        b.width = width;
        b.height = height;
        b.channelCount = channelCount;
        b.sampleRate = sampleRate;
        return b;
    }

    @Override
    public String toString() {
        return "Format(" + id + ", " + label + ", " + sampleMimeType + ", " + language + ")";
    }

    /** Builds a format. */
    public static final class Builder {
        private String id;
        private String label;
        private String language;
        private int selectionFlags;
        private int bitrate = C.LENGTH_UNSET;
        private String sampleMimeType;
        private String containerMimeType;
        private Metadata metadata;
        private DrmInitData drmInitData;
        private int width = C.LENGTH_UNSET;
        private int height = C.LENGTH_UNSET;
        private int channelCount = C.LENGTH_UNSET;
        private int sampleRate = C.LENGTH_UNSET;

        public Builder setId(String id) { this.id = id; return this; }
        public Builder setLabel(String label) { this.label = label; return this; }
        public Builder setLanguage(String language) { this.language = language; return this; }
        public Builder setSelectionFlags(int selectionFlags) { this.selectionFlags = selectionFlags; return this; }
        public Builder setAverageBitrate(int bitrate) { this.bitrate = bitrate; return this; }
        public Builder setSampleMimeType(String mimeType) { this.sampleMimeType = mimeType; return this; }
        public Builder setContainerMimeType(String mimeType) { this.containerMimeType = mimeType; return this; }
        public Builder setMetadata(Metadata metadata) { this.metadata = metadata; return this; }
        public Builder setDrmInitData(DrmInitData drmInitData) { this.drmInitData = drmInitData; return this; }
        public Builder setWidth(int width) { this.width = width; return this; }
        public Builder setHeight(int height) { this.height = height; return this; }
        public Builder setChannelCount(int channelCount) { this.channelCount = channelCount; return this; }
        public Builder setSampleRate(int sampleRate) { this.sampleRate = sampleRate; return this; }

        public Format build() {
            return new Format(this);
        }
    }
}
