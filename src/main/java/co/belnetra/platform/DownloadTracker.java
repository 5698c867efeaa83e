/*
 * Queues downloads of media items with the download service and looks up, in the download index,
 * the request of a download once it is complete. startDownload and getDownloadRequest share
 * nothing but the download id, so the same id must be used for both.
 */
package co.belnetra.platform;

import android.content.Context;
import android.net.Uri;

import co.belnetra.android.veygoplayer2.MediaItem;
import co.belnetra.android.veygoplayer2.offline.Download;
import co.belnetra.android.veygoplayer2.offline.DownloadIndex;
import co.belnetra.android.veygoplayer2.offline.DownloadRequest;

import java.io.IOException;

/** Starts downloads through the download service and finds the request of a finished one. */
public class DownloadTracker {
    private final Context context;
    private final DownloadIndex downloadIndex;

    public DownloadTracker(Context context, DownloadIndex downloadIndex) {
        // Keeps the application context, so the tracker never holds on to an activity.
        this.context = context.getApplicationContext();
        this.downloadIndex = downloadIndex;
    }

    public void startDownload(String downloadId, MediaItem mediaItem) {
        // The item must carry a local configuration. Its uri, MIME type and custom cache key are
        // copied into the request unchecked.
        MediaItem.LocalConfiguration local = mediaItem.localConfiguration;
        DownloadRequest request = new DownloadRequest.Builder(downloadId, local.uri)
                .setMimeType(local.mimeType)
                .setCustomCacheKey(local.customCacheKey)
                .build();
        DownloadService.sendAddDownload(context, DownloadService.class, request, /* foreground= */ false);
    }

    /** The request of a completed download, or null. */
    public DownloadRequest getDownloadRequest(String downloadId) {
        try {
            Download download = downloadIndex.getDownload(downloadId);
            // A download in any state other than completed also gives null, as does an index that
            // fails to read.
            return download != null && download.state == Download.STATE_COMPLETED ? download.request : null;
        } catch (IOException e) {
            return null;
        }
    }
}
