/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.ui;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import co.belnetra.android.veygoplayer2.offline.Download;

import java.util.List;

/** Builds the download notifications. */
public final class DownloadNotificationHelper {
    private final String channelId;

    public DownloadNotificationHelper(Context context, String channelId) {
        this.channelId = channelId;
    }

    public Notification buildProgressNotification(Context context, int smallIcon, PendingIntent contentIntent,
                                                  String message, List<Download> downloads, int notMetRequirements) {
        float total = 0;
        int known = 0;
        for (Download d : downloads) {
            if (d.getPercentDownloaded() >= 0) {
                total += d.getPercentDownloaded();
                known++;
            }
        }
        Notification.Builder b = new Notification.Builder(context, channelId)
                .setSmallIcon(smallIcon)
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .setProgress(100, known == 0 ? 0 : (int) (total / known), known == 0 && !downloads.isEmpty());
        if (message != null) {
            b.setContentText(message);
        }
        return b.build();
    }

    public Notification buildDownloadCompletedNotification(Context context, int smallIcon, PendingIntent contentIntent, String message) {
        return new Notification.Builder(context, channelId).setSmallIcon(smallIcon)
                .setContentIntent(contentIntent).setContentText(message).build();
    }

    public Notification buildDownloadFailedNotification(Context context, int smallIcon, PendingIntent contentIntent, String message) {
        return buildDownloadCompletedNotification(context, smallIcon, contentIntent, message);
    }
}
