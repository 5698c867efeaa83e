package co.belnetra.platform;

/**
 * Download progress information.
 */
public final class DownloadProgress {

  /**
   * Stored exactly as passed, with no range check. Callers must agree on the scale of the
   * percentage.
   */
  final float percentDownloaded;
  final long bytesDownloaded;

  /**
   * @param percentDownloaded The percentage of the content that has been downloaded.
   * @param bytesDownloaded The number of bytes that have been downloaded.
   */
  public DownloadProgress(float percentDownloaded, long bytesDownloaded) {
    this.percentDownloaded = percentDownloaded;
    this.bytesDownloaded = bytesDownloaded;
  }

  /**
   * The number of bytes that have been downloaded.
   */
  public long getBytesDownloaded() {
    return bytesDownloaded;
  }

  /**
   * The percentage of the content that has been downloaded.
   */
  public float getPercentDownloaded() {
    return percentDownloaded;
  }

  /**
   * String representation.
   */
  @Override
  public String toString() {
    // %s prints the float through its string form, so 50 prints as "50.0" and NaN as "NaN".
    return String.format(
            "DownloadProgress{percentDownloaded=%s,bytesDownloaded=%s}",
            percentDownloaded,
            bytesDownloaded);
  }
}
