/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.offline;

import co.belnetra.android.veygoplayer2.C;

/** The state of one download. */
public final class Download {
    public static final int STATE_QUEUED = 0;
    public static final int STATE_STOPPED = 1;
    public static final int STATE_DOWNLOADING = 2;
    public static final int STATE_COMPLETED = 3;
    public static final int STATE_FAILED = 4;
    public static final int STATE_REMOVING = 5;
    public static final int STATE_RESTARTING = 7;

    public static final int FAILURE_REASON_NONE = 0;
    public static final int FAILURE_REASON_UNKNOWN = 1;

    public final DownloadRequest request;
    public final int state;
    public final long startTimeMs;
    public final long updateTimeMs;
    public final long contentLength;
    public final int stopReason;
    public final int failureReason;
    private final long bytesDownloaded;

    public Download(DownloadRequest request, int state, long startTimeMs, long updateTimeMs,
                    long contentLength, int stopReason, int failureReason, long bytesDownloaded) {
        this.request = request;
        this.state = state;
        this.startTimeMs = startTimeMs;
        this.updateTimeMs = updateTimeMs;
        this.contentLength = contentLength;
        this.stopReason = stopReason;
        this.failureReason = failureReason;
        this.bytesDownloaded = bytesDownloaded;
    }

    public boolean isTerminalState() {
        return state == STATE_COMPLETED || state == STATE_FAILED;
    }

    public long getBytesDownloaded() {
        return bytesDownloaded;
    }

    /** Percent done, or {@link C#LENGTH_UNSET} while the length is unknown. */
    public float getPercentDownloaded() {
        // Here the percentage is worked out from bytes and content length, with 100 forced for a
        // completed download; the engine's class returns the progress figure it holds.
        if (state == STATE_COMPLETED) {
            return 100f;
        }
        return contentLength > 0 ? bytesDownloaded * 100f / contentLength : C.LENGTH_UNSET;
    }
}
