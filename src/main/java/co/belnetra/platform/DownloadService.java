/*
 * Runs downloads as a service built on the player library's DownloadService, supplying its
 * download manager, job scheduler and progress notification. The static smallIconId is set through
 * setDownloadIcon and read each time the foreground notification is built, so an icon set before
 * that shows up in it. getDownloadManager also attaches a TerminalStateNotificationHelper whose
 * notification ids start one above the foreground id.
 */
package co.belnetra.platform;

import tv.clap.nc.R;
import android.app.Notification;
import android.content.Context;

import co.belnetra.android.veygoplayer2.offline.DownloadManager;
import co.belnetra.android.veygoplayer2.scheduler.PlatformScheduler;
import co.belnetra.android.veygoplayer2.scheduler.Requirements;
import co.belnetra.android.veygoplayer2.scheduler.Scheduler;
import co.belnetra.android.veygoplayer2.ui.DownloadNotificationHelper;
import co.belnetra.android.veygoplayer2.util.Util;

import java.util.List;

/**
 * Downloading streams.
 *
 */
public class DownloadService
        extends co.belnetra.android.veygoplayer2.offline.DownloadService {
    private static String TAG = "BelnetraDownloadService";

    private static final int JOB_ID = 1;


  /**
   * The listener's ids start at this value plus one, which is 2, so they differ from the
   * foreground notification's id.
   */
  private static final int FOREGROUND_NOTIFICATION_ID = 1;

  /**
   * Shared by all instances and stays 0 until setDownloadIcon is called.
   */
  private static int smallIconId = 0;

  public static void setDownloadIcon(int iconId) {
    smallIconId = iconId;
  }

  public DownloadService() {

    // Passes the foreground notification id, a 1000 ms interval, the channel id
    // "download_channel", its name resource and 0.
    super(
            FOREGROUND_NOTIFICATION_ID,
            1000L,
            "download_channel",
            R.string.belnetra_download_notification_channel_name,
            0);
  }

  @Override
  public DownloadManager getDownloadManager() {
    // Every call adds one more TerminalStateNotificationHelper to the manager it returns.
    DownloadManager downloadManager = DemoUtil.getDownloadManager(this);
    DownloadNotificationHelper notificationHelper =
            DemoUtil.getDownloadNotificationHelper(this);
    downloadManager.addListener(
            new TerminalStateNotificationHelper(
                    this, notificationHelper, DownloadService.FOREGROUND_NOTIFICATION_ID + 1));
    return downloadManager;
  }

  @Override
  public Scheduler getScheduler() {
    // A PlatformScheduler with JOB_ID on API 21 and above, and null below that.
    return Util.SDK_INT >= 21 ? new PlatformScheduler(this, JOB_ID) : null;
  }

  @Override
  public Notification getForegroundNotification(
          List<co.belnetra.android.veygoplayer2.offline.Download> downloads, @Requirements.RequirementFlags int notMetRequirements) {
    // Built from the current downloads and the bitmask of unmet requirements, with no content
    // intent or message.
    return DemoUtil.getDownloadNotificationHelper(this)
            .buildProgressNotification(
                    this,
                    DownloadService.smallIconId,
                    /* contentIntent= */ null,
                    /* message= */ null,
                    downloads,
                    notMetRequirements);
  }

  public static final class TerminalStateNotificationHelper implements DownloadManager.Listener {

    private final Context context;
    private final DownloadNotificationHelper notificationHelper;

    private int nextNotificationId;

    public TerminalStateNotificationHelper(
            Context context, DownloadNotificationHelper notificationHelper, int firstNotificationId) {
      // Keeps the application context rather than the service passed in.
      this.context = context.getApplicationContext();
      this.notificationHelper = notificationHelper;
      nextNotificationId = firstNotificationId;
    }

    @Override
    public void onDownloadChanged(
            DownloadManager downloadManager, co.belnetra.android.veygoplayer2.offline.Download download, Exception finalException) {
      // Only STATE_COMPLETED and STATE_FAILED enter the branch below.
      int state = download.state;
      // Terminal states produce no notification.
      if (state == co.belnetra.android.veygoplayer2.offline.Download.STATE_COMPLETED
              || state == co.belnetra.android.veygoplayer2.offline.Download.STATE_FAILED) {
        String tag = DownloadService.TAG;
      }
    }
  }
}
