package co.belnetra.platform;

/**
 * Download service requirements.
 */
public final class DownloadServiceRequirements {

  /** Requires the device to be charging. */
  public static final int DEVICE_CHARGING = 1;

  /** Requires the device idle. */
  public static final int DEVICE_IDLE = 2;

  /** Requires the device storage to not be low. */
  public static final int DEVICE_STORAGE_NOT_LOW = 4;

  /** Requires network connectivity. */
  public static final int NETWORK = 8;

  /** Requires network connectivity which is unmetered. */
  public static final int NETWORK_UNMETERED = 16;

  /**
   * String representation.
   */
  @Override
  public String toString() {
    // The class holds only static constants, so every instance gives this same fixed string.
    return "DownloadServiceRequirements{}";
  }
}
