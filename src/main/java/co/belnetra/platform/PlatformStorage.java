/*
 * Keeps the context passed in by Platform.initialize and lazily creates one shared
 * DownloadServiceHelper and OfflineDownloadsTracker from it.
 */
package co.belnetra.platform;

import android.content.Context;

public class PlatformStorage {
    private static Context context;
    private static DownloadServiceHelper downloadServiceHelper;
    private static OfflineDownloadsTracker offlineDownloadsTracker;

    public static DownloadServiceHelper getDownloadServiceHelper() {
        // Built on first use with the stored context, so initialize must have run first.
        if (downloadServiceHelper == null) {
            downloadServiceHelper = new DownloadServiceHelper(context);
        }
        return downloadServiceHelper;
    }

    public static OfflineDownloadsTracker getOfflineDownloadsTracker() {
        if (offlineDownloadsTracker == null) {
            offlineDownloadsTracker = new OfflineDownloadsTracker(context);
        }
        return offlineDownloadsTracker;
    }

    public static void initialize(Context context) {
        PlatformStorage.context = context;
    }
}
