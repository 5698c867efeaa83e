/*
 * Maps the platform's offline-download API onto the player library's DownloadManager and
 * DownloadIndex, and keeps app-defined metadata for each download in a separate
 * DefaultDownloadsAppMetadataIndex. Downloads are started through a DownloadTracker, sometimes
 * after asking a DrmLicenseRequestInfoDelegate for Widevine license details, and removed through
 * DownloadService. Each library Download read from the index or received from the manager becomes
 * a platform Download, with its state remapped by getFromExoDownloadState. Manager events reach
 * the registered OfflineDownloadsListener instances through the inner DownloadManagerListener. All
 * access to the metadata index is serialized by locking on that index object.
 */
package co.belnetra.platform;

import android.content.Context;

import co.belnetra.android.veygoplayer2.C;
import co.belnetra.android.veygoplayer2.database.DatabaseIOException;
import co.belnetra.android.veygoplayer2.database.DatabaseProvider;
import co.belnetra.android.veygoplayer2.database.StandaloneDatabaseProvider;
import co.belnetra.android.veygoplayer2.offline.DownloadCursor;
import co.belnetra.android.veygoplayer2.offline.DownloadIndex;
import co.belnetra.android.veygoplayer2.offline.DownloadManager;
import co.belnetra.android.veygoplayer2.scheduler.Requirements;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import util.NullChecks;

/** Android implementation of OfflineDownloadsTrackerInterface
 *
 */
public class OfflineDownloadsTracker extends OfflineDownloadsTrackerInterface
{
    private static final String TAG = "OfflineDownloadsTracker";

    /**
     * Constructor.
     */
    public OfflineDownloadsTracker(Context context)
    {
        this.context = context;
        downloadManager = DemoUtil.getDownloadManager(context);
        // getAllDownloads and getDownload read from this index rather than asking the manager, so
        // they see whatever the index has persisted.
        downloadIndex = downloadManager.getDownloadIndex();
        databaseProvider = DemoUtil.getDatabaseProvider(context);
        downloadDirectory = DemoUtil.getDownloadDirectory(context);
        // The listener set is created before the manager listener is registered, because every
        // forwarded event iterates this set.
        listeners = new CopyOnWriteArraySet<>();
        // From here on, each manager event is converted and forwarded to the listeners in the set,
        // for as long as this tracker's listener stays registered.
        downloadManager.addListener(new DownloadManagerListener());

        // The metadata index gets its own StandaloneDatabaseProvider built here, separate from the
        // databaseProvider field taken from DemoUtil.
        StandaloneDatabaseProvider standaloneDatabaseProvider = new StandaloneDatabaseProvider(context);
        defaultDownloadsAppMetadataIndex = new DefaultDownloadsAppMetadataIndex(standaloneDatabaseProvider);

        return;
    }

    /**
     * Fills a library MediaItem builder from a platform MediaItem: it sets the URI, picks a MIME
     * type from the stream type, and adds a Widevine DRM configuration when license info is
     * supplied.
     */
    private static void buildExoMediaItem(co.belnetra.android.veygoplayer2.MediaItem.Builder mediaItemBuilder, MediaItem mediaItem, DrmLicenseRequestInfo licenseRequestInfo) {
        String uri = mediaItem.getUri();
        mediaItemBuilder.setUri(uri);

        StreamType streamType = mediaItem.getType();
        switch (streamType) {
            case HLS: mediaItemBuilder.setMimeType("application/x-mpegURL");break;
            case DASH: mediaItemBuilder.setMimeType("application/dash+xml");break;
            case OTHER:
                if (uri.indexOf(".mpd") !=-1) {
                    mediaItemBuilder.setMimeType("application/dash+xml");
                }
                else if (uri.indexOf(".m3u8") !=- 1) {
                    mediaItemBuilder.setMimeType("application/x-mpegURL");
                }
                break;
            // SMOOTH and any other stream type leave the MIME type unset.
            default:
                new StringBuilder().append("buildMediaItem unknown type ").append(mediaItem);
                break;
        }

        // if available, configure DRM for exo media item
        if (licenseRequestInfo != null && licenseRequestInfo.licenseRequestUri != null) {
            co.belnetra.android.veygoplayer2.MediaItem.DrmConfiguration.Builder drmBuilder =
                    new co.belnetra.android.veygoplayer2.MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                            .setLicenseUri(licenseRequestInfo.licenseRequestUri);

            // Headers are optional; without them the configuration carries only the license URI.
            if (licenseRequestInfo.licenseRequestHeaders != null)
                drmBuilder.setLicenseRequestHeaders(licenseRequestInfo.licenseRequestHeaders);

            mediaItemBuilder.setDrmConfiguration(drmBuilder.build());
        }
    }

    /**
     * Maps the library's integer download state to DownloadState. For example, 2 gives DOWNLOADING
     * and 7 gives RESTARTING, while 6 or any other unlisted value falls through to UNKNOWN.
     */
    public static DownloadState getFromExoDownloadState(int state)
    {
        switch (state) {
            case 0: return DownloadState.QUEUED;
            case 1: return DownloadState.STOPPED;
            case 2: return DownloadState.DOWNLOADING;
            case 3: return DownloadState.COMPLETED;
            case 4: return DownloadState.FAILED;
            case 5: return DownloadState.REMOVING;
            case 7: return DownloadState.RESTARTING;
            default:
            break;
        }

        new StringBuilder().append("Unknown download state:").append(state);
        return DownloadState.UNKNOWN;
    }

    /** Try to start a new download */
    @Override
    public void addDownload(String downloadId,
                            MediaItem mediaItem,
                            MetadataOs osMetadata,
                            TrackOverrides trackOverrides,
                            DrmLicenseRequestInfoDelegate licenseDelegate,
                            ArrayList<String> mimeTypeAudios)
    {
        // The DownloadTracker is looked up on each call, not kept as a field, and performs the
        // actual start of the download.
        DownloadTracker downloadTracker = DemoUtil.getDownloadTracker(context);

        // does not support metadata, track overrides and drm configured mime type audio
        co.belnetra.android.veygoplayer2.MediaItem.Builder mediaItemBuilder = new co.belnetra.android.veygoplayer2.MediaItem.Builder();

        // Without a license delegate, the item is built and the download started synchronously,
        // before addDownload returns.
        if (licenseDelegate == null) {
            // no DRM
            buildExoMediaItem(mediaItemBuilder, mediaItem, null);

            co.belnetra.android.veygoplayer2.MediaItem exoMediaItem = mediaItemBuilder.build();

            // start the download
            downloadTracker.startDownload(downloadId, exoMediaItem);
            return;
        }

        // this item is protected by DRM, ask for license request info
        licenseDelegate.getDrmLicenseRequestInfo(KeySystemId.WIDEVINE, null, new DrmLicenseRequestInfoCompletion() {
            @Override
            public void onResult(DrmLicenseRequestInfo licenseRequestInfo, BelnetraError belnetraError)
            {
                // If the delegate reports an error, the download is never started and no
                // OfflineDownloadsListener is notified.
                if (belnetraError != null) {
                    new StringBuilder().append("getDrmLicenseRequestInfo on error ").append(belnetraError);
                    return;
                }
                // The license info here may still lack a URI; in that case buildExoMediaItem adds
                // no DRM configuration and the item downloads without one.
                buildExoMediaItem(mediaItemBuilder, mediaItem, licenseRequestInfo);
                co.belnetra.android.veygoplayer2.MediaItem exoMediaItem = mediaItemBuilder.build();

                // start the download
                downloadTracker.startDownload(downloadId, exoMediaItem);
            }
        });
    }

    /** Register a listener for download events.
     *
     */
    @Override
    public void addListener(OfflineDownloadsListener listener) {
        // Registration goes through NullChecks.checked before entering the copy-on-write set; a
        // listener already present is not added twice.
        listeners.add(NullChecks.checked(listener));
     }

    /** Add custom metadata for a download, this is particularly useful if you want to store license data or downloaded image.
     */
    @Override
    public void addMetadataForDownload(String downloadUri, String metadataId, OfflineDownloadsMetadataType metadataType, String extraInfo, byte[]  metadataRawData) {
        // Every access to the metadata index locks on the same object, so concurrent add, read,
        // list and delete calls run one at a time.
        synchronized (defaultDownloadsAppMetadataIndex) {
            try {
                // If the index throws a DatabaseIOException, the metadata is not stored and the
                // call still returns normally to the caller.
                defaultDownloadsAppMetadataIndex.addMetadataForDownload(downloadUri, metadataId, metadataType, extraInfo, metadataRawData);
            }
            catch(DatabaseIOException dbException) {}
        }
    }

    /** Get the available downloads */
    @Override
    public ArrayList<Download> getAllDownloads() {
        ArrayList<Download> ret = new ArrayList<Download>();
        try {
            // Each cursor row is converted to a platform Download with its progress, mapped state,
            // start time and content length.
            DownloadCursor cursor = downloadIndex.getDownloads();
            try {
                while (cursor.moveToNext()) {
                    co.belnetra.android.veygoplayer2.offline.Download exoDownload = cursor.getDownload();
                    DownloadProgress downloadProgress = new DownloadProgress(
                            exoDownload.getPercentDownloaded(), exoDownload.getBytesDownloaded()
                    );
                    Download download = new Download(exoDownload.request.id,
                            getFromExoDownloadState(exoDownload.state),
                            exoDownload.startTimeMs,
                            exoDownload.contentLength,
                            downloadProgress);
                    ret.add(download);
                }
            } catch (Throwable throwable) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable thrown) {
                        throwable.addSuppressed(thrown);
                    }
                }
                throw throwable;
            }
            cursor.close();
        } catch (IOException e) {
        }
        return ret;
    }

    /** Get download informations by id */
    @Override
    public Download getDownload(String uri)
    {
        co.belnetra.android.veygoplayer2.offline.Download exoDownload;
        try {
            // A download the index does not know yields null without building a progress object.
            exoDownload = downloadIndex.getDownload(uri);
            if (exoDownload == null) return null;
        } catch (Exception ex) {
            return null;
        }
        DownloadProgress downloadProgress = new DownloadProgress(
                exoDownload.getPercentDownloaded(), exoDownload.getBytesDownloaded()
        );
        Download download = new Download(exoDownload.request.id,
                getFromExoDownloadState(exoDownload.state),
                exoDownload.startTimeMs,
                exoDownload.contentLength,
                downloadProgress);
        return download;
    }

    /** Get info related to an active downloadable content DRM license
     */
    @Override
    public DrmLicenseInfo getDrmLicenseInfo(String uri)
    {
        // does not support DRM license info
        return null;
    }

    /** Get the specific metadata value for a downloaded asset
     */
    @Override
    public byte[] getMetadataRawData(String uri, String metadataId) {
        byte[]  ret = null;
        synchronized (defaultDownloadsAppMetadataIndex) {
            try {
                // A DatabaseIOException gives null, the same value the caller sees when no data is
                // returned.
                ret = defaultDownloadsAppMetadataIndex.getMetadataRawData(uri, metadataId);
            } catch (DatabaseIOException dbException) {
                return null;
            }
        }

        return ret;
    }

    /** List the available metadata for a downloaded asset
     */
    @Override
    public ArrayList<OfflineDownloadsMetadataEntry> listMetadataIdsForDownload(String downloadId)
    {
        ArrayList<OfflineDownloadsMetadataEntry> ret = null;
        synchronized (defaultDownloadsAppMetadataIndex) {
            try {
                // As with raw data, a database failure is reported only as a null list.
                ret = defaultDownloadsAppMetadataIndex.listMetadataIdsForDownload(downloadId);
            } catch (DatabaseIOException dbException) {
                return null;
            }
        }
        return  ret;
    }

    /** Trigger a download's preparation : can fetch DRM and user choice on languages and bitrates.
     */
    @Override
    public void prepareDownloadWithCompletion(MediaItem mediaItem, PrepareDownloadCompletion completion)
    {
        // does not support ahead Download API
        return;
    }

    /** Remove all downloads */
    @Override
    public void removeAllDownloads()
    {
        // Removal of the media is handed to DownloadService, while the metadata index is cleared
        // right away under its lock. If deleteAll throws, the metadata remains and the exception
        // is dropped.
        DownloadService.sendRemoveAllDownloads(context, DownloadService.class, false);

        synchronized (defaultDownloadsAppMetadataIndex) {
            try {
                defaultDownloadsAppMetadataIndex.deleteAll();
            } catch (DatabaseIOException dbException) {
            }
        }
    }

    /** Remove a download from internal storage */
    @Override
    public void removeDownload(String uri)
    {
        // The same uri string identifies both the download sent to DownloadService and the
        // metadata rows deleted from the index.
        DownloadService.sendRemoveDownload(context, DownloadService.class, uri, false);

        synchronized (defaultDownloadsAppMetadataIndex) {
            try {
                defaultDownloadsAppMetadataIndex.deleteMetadatasForDownload(uri);
            } catch (DatabaseIOException dbException) {
            }
        }
    }

    /** Unregister a listener */
    @Override
    public void removeListener(OfflineDownloadsListener listener)
    {
        // Removing a listener that was never registered leaves the set unchanged.
        listeners.remove(listener);
    }

    /** Renew the licenses of all active downloads. */
    @Override
    public void renewLicenses(String uri)
    {
        // does not renew licenses
        return;
    }

    private final Context context;
    private final DownloadManager downloadManager;
    private final DownloadIndex downloadIndex;
    private final DatabaseProvider databaseProvider;
    private final File downloadDirectory;
    /**
     * Callbacks iterate a snapshot of this copy-on-write set, so a listener may add or remove
     * listeners from inside a callback without disturbing the loop in progress.
     */
    private final CopyOnWriteArraySet<OfflineDownloadsListener> listeners;
    /**
     * Also serves as the lock for every metadata read and write in this class.
     */
    private final DefaultDownloadsAppMetadataIndex defaultDownloadsAppMetadataIndex;

    /* listener for downloads events */
    public class DownloadManagerListener implements DownloadManager.Listener {

        /**
         * The private constructor lets only the enclosing tracker create this listener, which it
         * does once in its own constructor.
         */
        private DownloadManagerListener() {}

        /**
         * Callbacks with no platform counterpart only defer to the interface's default
         * implementation.
         */
        @Override
        public void onInitialized(DownloadManager downloadManager) {
            DownloadManager.Listener.super.onInitialized(downloadManager);
        }

        @Override
        public void onDownloadChanged(
                DownloadManager downloadManager, co.belnetra.android.veygoplayer2.offline.Download exoDownload, Exception finalException) {
            // Builds the platform view of the changed download the same way getDownload does,
            // including its current percent and bytes downloaded.
            DownloadProgress downloadProgress = new DownloadProgress(
                    exoDownload.getPercentDownloaded(), exoDownload.getBytesDownloaded()
            );
            Download download = new Download(exoDownload.request.id,
                    getFromExoDownloadState(exoDownload.state),
                    exoDownload.startTimeMs,
                    exoDownload.contentLength,
                    downloadProgress);
             // The error carries only the exception's class as text, such as "class
             // java.io.IOException", and not its message. No exception means a null error.
             BelnetraError belnetraError = finalException != null ? new BelnetraError(finalException.getClass().toString()) : null;
            for (OfflineDownloadsListener listener : listeners) {
                listener.onDownloadChanged(download, belnetraError);
            }
        }

        @Override
        public void onDownloadRemoved(DownloadManager downloadManager, co.belnetra.android.veygoplayer2.offline.Download exoDownload) {
            // A removed download is reported with null progress and always with a null error, even
            // if the removal followed a failure.
            Download download = new Download(exoDownload.request.id,
                    getFromExoDownloadState(exoDownload.state),
                    exoDownload.startTimeMs,
                    exoDownload.contentLength,
                    null);
            for (OfflineDownloadsListener listener : listeners) {
                listener.onDownloadRemoved(download, null);
            }
         }

        /**
         * Fired for progress updates; listeners get a freshly built Download each time, never a
         * shared instance.
         */
        @Override
        public void onDownloadProgress(co.belnetra.android.veygoplayer2.offline.Download exoDownload) {
            DownloadProgress downloadProgress = new DownloadProgress(
                    exoDownload.getPercentDownloaded(), exoDownload.getBytesDownloaded()
            );
            Download download = new Download(exoDownload.request.id,
                    getFromExoDownloadState(exoDownload.state),
                    exoDownload.startTimeMs,
                    exoDownload.contentLength,
                    downloadProgress);
            for (OfflineDownloadsListener listener : listeners) {
                listener.onDownloadProgress(download);
            }
        }

        @Override
        public void onDownloadsPausedChanged(DownloadManager downloadManager, boolean bool) {
            DownloadManager.Listener.super.onDownloadsPausedChanged(downloadManager, bool);
        }

        /**
         * Reports a new content length through the same conversion as the other events, so
         * contentLength in the forwarded Download is the updated value.
         */
        @Override
        public void onDownloadContentLengthChanged(co.belnetra.android.veygoplayer2.offline.Download exoDownload) {
            DownloadProgress downloadProgress = new DownloadProgress(
                    exoDownload.getPercentDownloaded(), exoDownload.getBytesDownloaded()
            );
            Download download = new Download(exoDownload.request.id,
                    getFromExoDownloadState(exoDownload.state),
                    exoDownload.startTimeMs,
                    exoDownload.contentLength,
                    downloadProgress);
            for (OfflineDownloadsListener listener : listeners) {
                listener.onDownloadContentLengthChanged(download);
            }
        }

        @Override
        public void onWaitingForRequirementsChanged(
                DownloadManager downloadManager, boolean bool) {
            DownloadManager.Listener.super.onWaitingForRequirementsChanged(downloadManager, bool);
        }

        @Override
        public void onIdle(DownloadManager downloadManager) {
            DownloadManager.Listener.super.onIdle(downloadManager);
        }

        @Override
        public void onRequirementsStateChanged(
                DownloadManager downloadManager, Requirements requirements, int reason) {
            DownloadManager.Listener.super.onRequirementsStateChanged(downloadManager, requirements, reason);
        }
    }
}
