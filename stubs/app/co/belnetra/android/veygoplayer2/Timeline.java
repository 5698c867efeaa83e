/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2;

/** The structure of the media: one window and one period for a single item. */
public class Timeline {
    public static final Timeline EMPTY = new Timeline(null, C.TIME_UNSET, false, C.TIME_UNSET);

    /** A window of the timeline: what can be played. */
    public static final class Window {
        public MediaItem mediaItem;
        public long windowStartTimeMs = C.TIME_UNSET;
        public long durationUs = C.TIME_UNSET;
        public long defaultPositionUs;
        public boolean isDynamic;
        public boolean isSeekable;
        public boolean isLive;

        public long getDurationMs() {
            return C.usToMs(durationUs);
        }

        public long getDefaultPositionMs() {
            return C.usToMs(defaultPositionUs);
        }
    }

    /** A period of the timeline. */
    public static final class Period {
        public int windowIndex;
        public long durationUs = C.TIME_UNSET;
        public long positionInWindowUs;

        public long getDurationMs() {
            return C.usToMs(durationUs);
        }

        public long getPositionInWindowMs() {
            return C.usToMs(positionInWindowUs);
        }
    }

    private final MediaItem mediaItem;
    private final long durationUs;
    private final boolean dynamic;
    private final long windowStartTimeMs;

    public Timeline(MediaItem mediaItem, long durationUs, boolean dynamic, long windowStartTimeMs) {
        this.mediaItem = mediaItem;
        this.durationUs = durationUs;
        this.dynamic = dynamic;
        this.windowStartTimeMs = windowStartTimeMs;
    }

    public boolean isEmpty() {
        return mediaItem == null;
    }

    public int getWindowCount() {
        return isEmpty() ? 0 : 1;
    }

    public int getPeriodCount() {
        return getWindowCount();
    }

    public final Window getWindow(int windowIndex, Window window) {
        window.mediaItem = mediaItem;
        window.durationUs = durationUs;
        window.isDynamic = dynamic;
        window.isLive = dynamic;
        window.isSeekable = !dynamic || durationUs != C.TIME_UNSET;
        window.windowStartTimeMs = windowStartTimeMs;
        window.defaultPositionUs = 0;
        return window;
    }

    public final Period getPeriod(int periodIndex, Period period) {
        period.windowIndex = 0;
        period.durationUs = durationUs;
        period.positionInWindowUs = 0;
        return period;
    }
}
