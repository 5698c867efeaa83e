/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.offline;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import co.belnetra.android.veygoplayer2.scheduler.Requirements;
import co.belnetra.android.veygoplayer2.scheduler.Scheduler;

import java.util.List;

/**
 * A service that runs a {@link DownloadManager}: the static send methods start it with an action,
 * which it hands to the manager.
 */
public abstract class DownloadService extends Service {
    public static final String ACTION_INIT = "co.belnetra.android.veygoplayer2.downloadService.action.INIT";
    public static final String ACTION_ADD_DOWNLOAD = "co.belnetra.android.veygoplayer2.downloadService.action.ADD_DOWNLOAD";
    public static final String ACTION_REMOVE_DOWNLOAD = "co.belnetra.android.veygoplayer2.downloadService.action.REMOVE_DOWNLOAD";
    public static final String ACTION_REMOVE_ALL_DOWNLOADS = "co.belnetra.android.veygoplayer2.downloadService.action.REMOVE_ALL_DOWNLOADS";
    public static final String ACTION_RESUME_DOWNLOADS = "co.belnetra.android.veygoplayer2.downloadService.action.RESUME_DOWNLOADS";
    public static final String ACTION_PAUSE_DOWNLOADS = "co.belnetra.android.veygoplayer2.downloadService.action.PAUSE_DOWNLOADS";
    public static final String ACTION_SET_REQUIREMENTS = "co.belnetra.android.veygoplayer2.downloadService.action.SET_REQUIREMENTS";
    public static final String KEY_DOWNLOAD_REQUEST = "download_request";
    public static final String KEY_CONTENT_ID = "content_id";
    public static final String KEY_REQUIREMENTS = "requirements";
    public static final String KEY_FOREGROUND = "foreground";

    private final int foregroundNotificationId;
    private final String channelId;
    private final int channelNameResourceId;
    private DownloadManager downloadManager;

    protected DownloadService(int foregroundNotificationId, long foregroundNotificationUpdateInterval,
                              String channelId, int channelNameResourceId, int channelDescriptionResourceId) {
        this.foregroundNotificationId = foregroundNotificationId;
        this.channelId = channelId;
        this.channelNameResourceId = channelNameResourceId;
    }

    protected abstract DownloadManager getDownloadManager();

    protected abstract Scheduler getScheduler();

    protected abstract Notification getForegroundNotification(List<Download> downloads, @Requirements.RequirementFlags int notMetRequirements);

    public static Intent buildAddDownloadIntent(Context context, Class<? extends DownloadService> clazz, DownloadRequest request, boolean foreground) {
        return intent(context, clazz, ACTION_ADD_DOWNLOAD, foreground).putExtra(KEY_DOWNLOAD_REQUEST, request);
    }

    public static void sendAddDownload(Context context, Class<? extends DownloadService> clazz, DownloadRequest request, boolean foreground) {
        startService(context, buildAddDownloadIntent(context, clazz, request, foreground), foreground);
    }

    public static void sendRemoveDownload(Context context, Class<? extends DownloadService> clazz, String id, boolean foreground) {
        startService(context, intent(context, clazz, ACTION_REMOVE_DOWNLOAD, foreground).putExtra(KEY_CONTENT_ID, id), foreground);
    }

    public static void sendRemoveAllDownloads(Context context, Class<? extends DownloadService> clazz, boolean foreground) {
        startService(context, intent(context, clazz, ACTION_REMOVE_ALL_DOWNLOADS, foreground), foreground);
    }

    public static void sendResumeDownloads(Context context, Class<? extends DownloadService> clazz, boolean foreground) {
        startService(context, intent(context, clazz, ACTION_RESUME_DOWNLOADS, foreground), foreground);
    }

    public static void sendPauseDownloads(Context context, Class<? extends DownloadService> clazz, boolean foreground) {
        startService(context, intent(context, clazz, ACTION_PAUSE_DOWNLOADS, foreground), foreground);
    }

    public static void sendSetRequirements(Context context, Class<? extends DownloadService> clazz, Requirements requirements, boolean foreground) {
        startService(context, intent(context, clazz, ACTION_SET_REQUIREMENTS, foreground)
                .putExtra(KEY_REQUIREMENTS, requirements.getRequirements()), foreground);
    }

    public static void start(Context context, Class<? extends DownloadService> clazz) {
        context.startService(intent(context, clazz, ACTION_INIT, false));
    }

    public static void startForeground(Context context, Class<? extends DownloadService> clazz) {
        startService(context, intent(context, clazz, ACTION_INIT, true), true);
    }

    private static Intent intent(Context context, Class<? extends DownloadService> clazz, String action, boolean foreground) {
        return new Intent(context, clazz).setAction(action).putExtra(KEY_FOREGROUND, foreground);
    }

    private static void startService(Context context, Intent intent, boolean foreground) {
        if (foreground && Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (channelId != null && Build.VERSION.SDK_INT >= 26) {
            NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            nm.createNotificationChannel(new NotificationChannel(channelId, getString(channelNameResourceId),
                    NotificationManager.IMPORTANCE_LOW));
        }
        downloadManager = getDownloadManager();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? ACTION_INIT : intent.getAction();
        if (intent != null && intent.getBooleanExtra(KEY_FOREGROUND, false)) {
            startForeground(foregroundNotificationId, getForegroundNotification(downloadManager.getCurrentDownloads(), 0));
        }
        if (ACTION_ADD_DOWNLOAD.equals(action)) {
            DownloadRequest request = intent.getParcelableExtra(KEY_DOWNLOAD_REQUEST);
            if (request != null) {
                downloadManager.addDownload(request);
            }
        } else if (ACTION_REMOVE_DOWNLOAD.equals(action)) {
            String id = intent.getStringExtra(KEY_CONTENT_ID);
            if (id != null) {
                downloadManager.removeDownload(id);
            }
        } else if (ACTION_REMOVE_ALL_DOWNLOADS.equals(action)) {
            downloadManager.removeAllDownloads();
        } else if (ACTION_RESUME_DOWNLOADS.equals(action)) {
            downloadManager.resumeDownloads();
        } else if (ACTION_PAUSE_DOWNLOADS.equals(action)) {
            downloadManager.pauseDownloads();
        } else if (ACTION_SET_REQUIREMENTS.equals(action)) {
            downloadManager.setRequirements(new Requirements(intent.getIntExtra(KEY_REQUIREMENTS, 0)));
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
