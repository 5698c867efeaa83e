/*
 * Holds one media playlist: its URL, an HlsMediaPlaylistType and an HlsPlaylistType, a version, an
 * HlsTimestampMapEntry, a target duration, a program date-time value, a list of HlsMediaSegment, a
 * media sequence and an accumulated duration. The constructor sets all ten fields once, and a
 * getter returns each of them.
 */
package co.belnetra.platform;

public final class HlsMediaPlaylist {
    final String url;
    final HlsMediaPlaylistType type;
    final HlsPlaylistType playlistType;
    final int version;
    /**
     * An object reference that may be null, while the primitive fields around it cannot signal
     * absence.
     */
    final HlsTimestampMapEntry timestampMap;
    final int targetDurationInS;
    final long programDateTimeUs;
    /**
     * Stored and returned by reference, so segments appended through getSegments become part of
     * this playlist.
     */
    final java.util.ArrayList<HlsMediaSegment> segments;
    /**
     * mediaSequence and accumulatedDurationUs are stored as given; the constructor does not
     * compute them from segments, so they can disagree with the list.
     */
    final long mediaSequence;
    final long accumulatedDurationUs;

    /**
     * The two enum parameters have distinct types, so the compiler catches a swap of them, but it
     * cannot catch a swap of the adjacent longs mediaSequence and accumulatedDurationUs.
     */
    public HlsMediaPlaylist(String url,
                            HlsMediaPlaylistType type,
                            HlsPlaylistType playlistType,
                            int version,
                            HlsTimestampMapEntry timestampMap,
                            int targetDurationInS,
                            long programDateTimeUs,
                            java.util.ArrayList<HlsMediaSegment> segments,
                            long mediaSequence,
                            long accumulatedDurationUs) {
        this.url = url;
        this.type = type;
        this.playlistType = playlistType;
        this.version = version;
        this.timestampMap = timestampMap;
        this.targetDurationInS = targetDurationInS;
        this.programDateTimeUs = programDateTimeUs;
        this.segments = segments;
        this.mediaSequence = mediaSequence;
        this.accumulatedDurationUs = accumulatedDurationUs;
    }

    public long getAccumulatedDurationUs() {
        return this.accumulatedDurationUs;
    }

    public long getMediaSequence() {
        return this.mediaSequence;
    }

    public HlsPlaylistType getPlaylistType() {
        return this.playlistType;
    }

    public long getProgramDateTimeUs() {
        return this.programDateTimeUs;
    }

    public java.util.ArrayList<HlsMediaSegment> getSegments() {
        return this.segments;
    }

    public int getTargetDurationInS() {
        return this.targetDurationInS;
    }

    public HlsTimestampMapEntry getTimestampMap() {
        return this.timestampMap;
    }

    public HlsMediaPlaylistType getType() {
        return this.type;
    }

    public String getUrl() {
        return this.url;
    }

    public int getVersion() {
        return this.version;
    }

    @Override
    public String toString() {
        // Printing segments calls toString on every HlsMediaSegment, so the output grows with the
        // length of the list.
        return "HlsMediaPlaylist{"
                + "url=" + url
                + ",type=" + type
                + ",playlistType=" + playlistType
                + ",version=" + version
                + ",timestampMap=" + timestampMap
                + ",targetDurationInS=" + targetDurationInS
                + ",programDateTimeUs=" + programDateTimeUs
                + ",segments=" + segments
                + ",mediaSequence=" + mediaSequence
                + ",accumulatedDurationUs=" + accumulatedDurationUs
                + "}";
    }
}
