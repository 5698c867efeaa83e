package co.belnetra.platform;

/** Pair of pts timestamp and corresponding local timestamp */
public final class HlsTimestampMapEntry {

    /** Presentation Time Stamp */
    final long pts;

    /** Corresponding local timestamp */
    final long local;

    /**
     * Stores one PTS and the local time it maps to. Both values are kept in the caller's units
     * with no conversion.
     */
    public HlsTimestampMapEntry(long pts, long local) {
        this.pts = pts;
        this.local = local;
    }

    public long getLocal() {
        return this.local;
    }

    public long getPts() {
        return this.pts;
    }

    @Override
    public String toString() {
        return "HlsTimestampMapEntry" + "{"
                + "pts=" + pts + ","
                + "local=" + local
                + "}";
    }
}
