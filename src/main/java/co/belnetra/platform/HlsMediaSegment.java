/*
 * Describes one segment by its URL, media sequence number, begin and duration values as longs, and
 * a data string, all final and read back through getters.
 */
package co.belnetra.platform;

public final class HlsMediaSegment {
    final String url;
    final long mediaSequence;
    /**
     * beginUs and durationUs are taken as given; nothing here derives beginUs from earlier
     * segments or checks that durationUs is positive.
     */
    final long beginUs;
    final long durationUs;
    /**
     * Stored as a String and printed in full by toString, so a long value makes the output long.
     */
    final String data;

    public HlsMediaSegment(String url,
                           long mediaSequence,
                           long beginUs,
                           long durationUs,
                           String data) {
        this.url = url;
        this.mediaSequence = mediaSequence;
        this.beginUs = beginUs;
        this.durationUs = durationUs;
        this.data = data;
    }

    public long getBeginUs() {
        return this.beginUs;
    }

    public String getData() {
        return this.data;
    }

    public long getDurationUs() {
        return this.durationUs;
    }

    public long getMediaSequence() {
        return this.mediaSequence;
    }

    public String getUrl() {
        return this.url;
    }

    @Override
    public String toString() {
        return "HlsMediaSegment{"
                + "url=" + url
                + ",mediaSequence=" + mediaSequence
                + ",beginUs=" + beginUs
                + ",durationUs=" + durationUs
                + ",data=" + data
                + "}";
    }
}
