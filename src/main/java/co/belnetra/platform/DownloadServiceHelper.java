/*
 * Puts DownloadServiceHelperInterface into effect in two ways. The parallel-download limit is read
 * and set directly on the download manager, which is fetched once from DemoUtil in the
 * constructor. Pause, resume, requirements and start are sent to DownloadService as commands with
 * the stored context. setDownloadIcon writes the static icon that DownloadService reads when it
 * builds its progress notification.
 */
package co.belnetra.platform;

import android.content.Context;
import android.os.Build;

import co.belnetra.android.veygoplayer2.offline.DownloadManager;
import co.belnetra.android.veygoplayer2.scheduler.Requirements;

/**
 * Helper for the download service.
 */
public class DownloadServiceHelper extends DownloadServiceHelperInterface {

   private static final String TAG = "DownloadServiceHelper";
  private final Context context;
  private final DownloadManager downloadManager;
  public DownloadServiceHelper(Context context) {
    this.context = context;
    // This is the manager that getMaxParallelDownloads and setMaxParallelDownloads use directly,
    // without going through the service.
    this.downloadManager = DemoUtil.getDownloadManager(context);
    this.downloadManager.addListener(new DownloadManager.Listener() {
      @Override
      public void onRequirementsStateChanged(DownloadManager downloadManager, Requirements requirements, int notMetRequirements) {

      }

      @Override
      public void onWaitingForRequirementsChanged(DownloadManager downloadManager, boolean isWaiting) {

      }

      @Override
      public void onDownloadsPausedChanged(DownloadManager downloadManager, boolean downloadsPaused) {

      }

      @Override
      public void onIdle(DownloadManager downloadManager) {

      }
    });

  }

  @Override
  public void addConditionsChangedListener(DownloadServiceConditionsChangedListener listener) {

  }

  @Override
  public int getMaxParallelDownloads() {
    return downloadManager.getMaxParallelDownloads();
  }

  @Override
  public void pauseDownloads() {
    // Sent as a command to DownloadService with foreground false, like resume and requirements
    // below.
    DownloadService.sendPauseDownloads(
            context, DownloadService.class, /* foreground= */ false);
  }

  @Override
  public void removeConditionsChangedListener(DownloadServiceConditionsChangedListener listener) {

  }

  @Override
  public void resumeDownloads() {
    DownloadService.sendResumeDownloads(context, DownloadService.class, /* foreground= */ false);
  }

  @Override
  public void setDownloadIcon(int iconId) {
    DownloadService.setDownloadIcon(iconId);
  }

  @Override
  public void setMaxParallelDownloads(int maxParallelDownloads) {
    downloadManager.setMaxParallelDownloads(maxParallelDownloads);
  }

  /**
   * For example, flags 9 (NETWORK 8 plus DEVICE_CHARGING 1) become Requirements.NETWORK |
   * Requirements.DEVICE_CHARGING. Bits outside the five DownloadServiceRequirements constants are
   * dropped, and 0 gives empty Requirements.
   */
  @Override
  public void setRequirements(int requirementFlags) {

    // The given DownloadServiceRequirements flags are applied as the matching player flags.
    Requirements requirements = new Requirements(
            ((requirementFlags & DownloadServiceRequirements.NETWORK) != 0 ? Requirements.NETWORK : 0)
            | ((requirementFlags & DownloadServiceRequirements.NETWORK_UNMETERED) != 0 ? Requirements.NETWORK_UNMETERED : 0)
            | ((requirementFlags & DownloadServiceRequirements.DEVICE_IDLE) != 0 ? Requirements.DEVICE_IDLE : 0)
            | ((requirementFlags & DownloadServiceRequirements.DEVICE_CHARGING) != 0 ? Requirements.DEVICE_CHARGING : 0)
            | ((requirementFlags & DownloadServiceRequirements.DEVICE_STORAGE_NOT_LOW) != 0 ? Requirements.DEVICE_STORAGE_NOT_LOW : 0));


    // The service receives the converted Requirements, not the raw flags.
    DownloadService.sendSetRequirements(
            context, DownloadService.class, requirements, /* foreground= */ false);
  }

  /**
   * A plain start is tried first. An IllegalStateException from it leads to a foreground start
   * instead.
   */
  @Override
  public void start() {
    try {
      DownloadService.start(context, DownloadService.class);
    } catch (IllegalStateException e) {
      // On Android S and later, any exception from the foreground start is caught, and start
      // returns with the service not started. On earlier versions it propagates to the caller.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
        try {
          DownloadService.startForeground(context,
                  DownloadService.class);
        } catch (Exception ex) {
          return;
        }
      } else {
        DownloadService.startForeground(context, DownloadService.class);
      }


    }
  }

}
