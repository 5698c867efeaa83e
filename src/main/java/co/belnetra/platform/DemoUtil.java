/*
 * Creates each download object lazily and keeps it in a static field. The getters are synchronized
 * on the class, so concurrent first calls still build only one of each. The manager needs the
 * database provider and the download directory, and the tracker needs the manager's download
 * index, so asking for the tracker builds the whole chain. The request lookup points a stored
 * download at its local file for offline play.
 */
package co.belnetra.platform;

import android.content.Context;
import android.net.Uri;

import co.belnetra.android.veygoplayer2.database.DatabaseProvider;
import co.belnetra.android.veygoplayer2.database.StandaloneDatabaseProvider;
import co.belnetra.android.veygoplayer2.offline.DownloadManager;
import co.belnetra.android.veygoplayer2.offline.DownloadRequest;
import co.belnetra.android.veygoplayer2.ui.DownloadNotificationHelper;
import co.belnetra.android.veygoplayer2.upstream.DataSource;

import java.io.File;
import java.util.concurrent.Executors;

/**
 * The download singletons of the SDK: database, download directory, manager, tracker and
 * notification helper, each made once from the application context.
 */
public final class DemoUtil {
    /**
     * Downloads post their notifications on the notification channel with this id.
     */
    public static final String DOWNLOAD_NOTIFICATION_CHANNEL_ID = "download_channel";
    /**
     * The subfolder of the chosen base directory that holds the downloads.
     */
    private static final String DOWNLOAD_CONTENT_DIRECTORY = "downloads";

    private static DatabaseProvider databaseProvider;
    private static File downloadDirectory;
    private static DownloadManager downloadManager;
    private static DownloadTracker downloadTracker;
    private static DownloadNotificationHelper downloadNotificationHelper;

    private DemoUtil() {}

    public static synchronized DatabaseProvider getDatabaseProvider(Context context) {
        if (databaseProvider == null) {
            databaseProvider = new StandaloneDatabaseProvider(context);
        }
        return databaseProvider;
    }

    public static synchronized File getDownloadDirectory(Context context) {
        if (downloadDirectory == null) {
            // getExternalFilesDir returns null when shared storage is unavailable, so the internal
            // files directory is used instead. Whichever is chosen first is kept for the rest of
            // the process.
            File base = context.getExternalFilesDir(null);
            if (base == null) {
                base = context.getFilesDir();
            }
            downloadDirectory = new File(base, DOWNLOAD_CONTENT_DIRECTORY);
        }
        return downloadDirectory;
    }

    public static synchronized DownloadManager getDownloadManager(Context context) {
        if (downloadManager == null) {
            // The application context is used so that the process-long singleton does not hold an
            // activity.
            Context app = context.getApplicationContext();
            // The manager is given a fixed pool of three worker threads.
            downloadManager = new DownloadManager(app, getDatabaseProvider(app),
                    Platform.getHttpDataSourceFactory(app), getDownloadDirectory(app),
                    Executors.newFixedThreadPool(3));
        }
        return downloadManager;
    }

    public static synchronized DownloadTracker getDownloadTracker(Context context) {
        if (downloadTracker == null) {
            // The tracker reads the manager's download index, so building the tracker first builds
            // the manager if it does not exist yet.
            downloadTracker = new DownloadTracker(context, getDownloadManager(context).getDownloadIndex());
        }
        return downloadTracker;
    }

    /** The request of the completed download with this id, for offline play; null if none. */
    public static DownloadRequest getDownloadTracker(Context context, String downloadId) {
        // This method is not synchronized itself, but both getters it calls are.
        DownloadRequest request = getDownloadTracker(context).getDownloadRequest(downloadId);
        if (request == null) {
            return null;
        }
        File file = getDownloadManager(context).fileFor(downloadId);
        // The stored request's id and MIME type are kept, but its URI is replaced with the local
        // file's, so playback reads the downloaded copy.
        return new DownloadRequest.Builder(request.id, Uri.fromFile(file)).setMimeType(request.mimeType).build();
    }

    public static synchronized DownloadNotificationHelper getDownloadNotificationHelper(Context context) {
        if (downloadNotificationHelper == null) {
            downloadNotificationHelper = new DownloadNotificationHelper(context, DOWNLOAD_NOTIFICATION_CHANNEL_ID);
        }
        return downloadNotificationHelper;
    }

    /** The downloaded data is read from its own files (see getDownloadTracker), so the upstream stays as is. */
    public static DataSource.Factory buildReadOnlyCacheDataSource(Context context, DataSource.Factory upstreamFactory) {
        return upstreamFactory;
    }
}
