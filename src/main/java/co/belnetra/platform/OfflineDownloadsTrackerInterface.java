package co.belnetra.platform;

import java.util.ArrayList;

/**
 * Platform contract for offline downloads. Downloads are keyed by a string id or URI.
 */
public abstract class OfflineDownloadsTrackerInterface {
    /** Try to start a new download */
    public abstract void addDownload(String downloadId,
                                     MediaItem mediaItem,
                                     MetadataOs osMetadata,
                                     TrackOverrides trackOverrides,
                                     DrmLicenseRequestInfoDelegate licenseDelegate,
                                     ArrayList<String> mimeTypeAudios);

    /** Register a listener for download events.
     *
     */
    public abstract void addListener(OfflineDownloadsListener listener);

    /** Add custom metadata for a download, this is particularly useful if you want to store license data or downloaded image.
     */
    public abstract void addMetadataForDownload(String uri, String metadataId, OfflineDownloadsMetadataType metadataType, String extraInfo, byte[] metadataRawData);

    /** Get the available downloads */
    public abstract ArrayList<Download> getAllDownloads();

    /** Get download informations by id */
    public abstract Download getDownload(String uri);

    /** Get info related to an active downloadable content DRM license
     */
    public abstract DrmLicenseInfo getDrmLicenseInfo(String uri);

    /** Get the specific metadata value for a downloaded asset
     */
    public abstract byte[] getMetadataRawData(String uri, String metadataId);

    /** List the available metadata for a downloaded asset
     */
    public abstract ArrayList<OfflineDownloadsMetadataEntry> listMetadataIdsForDownload(String downloadId);

    /** Trigger a download's preparation : can fetch DRM and user choice on languages and bitrates.
     */
    public abstract void prepareDownloadWithCompletion(MediaItem mediaItem, PrepareDownloadCompletion completion);

    /** Remove all downloads */
    public abstract void removeAllDownloads();

    /** Remove a download from internal storage */
    public abstract void removeDownload(String uri);

    /** Unregister a listener */
    public abstract void removeListener(OfflineDownloadsListener listener);

    /** Renew the licenses of active downloads. */
    public abstract void renewLicenses(String uri);
}
