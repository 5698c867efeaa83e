/*
 * Holds a fixed snapshot of playback time: whether the stream is dynamic, the position and
 * duration in milliseconds, and a list of buffered bounds.
 */
package co.belnetra.platform;

import java.util.List;

/** Where playback stands: live or not, position and duration (ms), buffered bounds. */
public class TimeInfo {
    private final boolean dynamic;
    private final long position;
    private final long duration;
    private final List<Long> bufferRanges;

    public TimeInfo(boolean dynamic, long position, long duration, List<Long> bufferRanges) {
        this.dynamic = dynamic;
        this.position = position;
        this.duration = duration;
        // The list is stored as given, not copied, so the caller's later changes show through
        // getBufferRanges.
        this.bufferRanges = bufferRanges;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    public long getPosition() {
        return position;
    }

    public long getDuration() {
        return duration;
    }

    public List<Long> getBufferRanges() {
        return bufferRanges;
    }
}
