/*
 * Holds a fixed start and end in milliseconds, and nothing checks that start is not after end.
 */
package co.belnetra.platform;

/** A span of media time in milliseconds. */
public class TimeRange {
    private final long start;
    private final long end;

    public TimeRange(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }
}
