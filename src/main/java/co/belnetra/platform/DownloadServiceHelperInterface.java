package co.belnetra.platform;

/**
 * Contract the app uses to control offline downloads. DownloadServiceHelper implements it by
 * sending commands to DownloadService and by calling its DownloadManager. Implementations decide
 * how listeners and requirement flags are applied.
 */
public abstract class DownloadServiceHelperInterface {

  /**
   * Adds a {@link DownloadServiceConditionsChangedListener download conditions changed listener}.
   *
   * @param listener listener
   */
  public abstract void addConditionsChangedListener(DownloadServiceConditionsChangedListener listener);

  /**
   * Returns the maximum number of downloads that may be performed in parallel.
   */
  public abstract int getMaxParallelDownloads();

  /**
   * Pauses all downloads.
   */
  public abstract void pauseDownloads();

  /**
   * Removes a {@link DownloadServiceConditionsChangedListener download conditions changed listener}.
   *
   * @param listener listener
   */
  public abstract void removeConditionsChangedListener(DownloadServiceConditionsChangedListener listener);

  /**
   * Resumes all downloads.
   */
  public abstract void resumeDownloads();

  /**
   * Sets the download icon for which the download notification will have.
   *
   * @param iconId Resource id of the icon.
   */
  public abstract void setDownloadIcon(int iconId);

  /**
   * Sets the maximum number of downloads that may be performed in parallel.
   *
   * @param maxParallelDownloads The maximum number of downloads.
   */
  public abstract void setMaxParallelDownloads(int maxParallelDownloads);

  /**
   * Sets the download service requirements.
   *
   * @param downloadServiceRequirements Requirements for the download service
   */
  public abstract void setRequirements(int downloadServiceRequirements);

  /**
   * Starts the download service.
   */
  public abstract void start();

}
