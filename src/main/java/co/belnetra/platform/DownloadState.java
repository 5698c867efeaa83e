package co.belnetra.platform;

/** Download states. */
public enum DownloadState {

  /** Download queued. */
  QUEUED,

  /** Download stopped. */
  STOPPED,

  /** Download downloading. */
  DOWNLOADING,

  /** Download completed. */
  COMPLETED,

  /** Download failed. */
  FAILED,

  /** Download removing. */
  REMOVING,

  /** Download restarting. */
  RESTARTING,

  /** Unknown state. */
  UNKNOWN
}
