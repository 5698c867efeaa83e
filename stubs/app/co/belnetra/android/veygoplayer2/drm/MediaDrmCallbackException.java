/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.drm;

import android.net.Uri;

import co.belnetra.android.veygoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/** A DRM request failed. */
public final class MediaDrmCallbackException extends IOException {
    public final DataSpec dataSpec;
    public final Uri uriAfterRedirects;
    public final Map<String, List<String>> responseHeaders;
    public final long bytesLoaded;

    public MediaDrmCallbackException(DataSpec dataSpec, Uri uriAfterRedirects,
                                     Map<String, List<String>> responseHeaders, long bytesLoaded, Throwable cause) {
        super(cause);
        this.dataSpec = dataSpec;
        this.uriAfterRedirects = uriAfterRedirects;
        this.responseHeaders = responseHeaders;
        this.bytesLoaded = bytesLoaded;
    }
}
