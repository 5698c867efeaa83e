/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.source;

import android.net.Uri;

import co.belnetra.android.veygoplayer2.upstream.DataSpec;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** One load: what was asked, where it ended, how long it took. */
public final class LoadEventInfo {
    public final long loadTaskId;
    public final DataSpec dataSpec;
    public final Uri uri;
    public final Map<String, List<String>> responseHeaders;
    public final long elapsedRealtimeMs;
    public final long loadDurationMs;
    public final long bytesLoaded;

    public LoadEventInfo(long loadTaskId, DataSpec dataSpec, Uri uri, Map<String, List<String>> responseHeaders,
                         long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded) {
        this.loadTaskId = loadTaskId;
        this.dataSpec = dataSpec;
        this.uri = uri;
        this.responseHeaders = responseHeaders == null ? Collections.emptyMap() : responseHeaders;
        this.elapsedRealtimeMs = elapsedRealtimeMs;
        this.loadDurationMs = loadDurationMs;
        this.bytesLoaded = bytesLoaded;
    }
}
