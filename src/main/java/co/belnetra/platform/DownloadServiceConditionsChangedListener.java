package co.belnetra.platform;

/**
 * Used to be notified about conditions changed.
 */
public abstract class DownloadServiceConditionsChangedListener {

  /**
   * Called when downloads are paused or resumed.
   *
   * @param isPaused Whether downloads are paused.
   */
  public abstract void onDownloadsPausedChanged(boolean isPaused);

  /**
   * Called when the status of device requirements changes.
   *
   * @param deviceStatus A bit mask of status for the requirements.
   * @param notMetRequirements A bit mask of requirements.
   */
  public abstract void onRequirementsStateChanged(int deviceStatus, int notMetRequirements);
}
