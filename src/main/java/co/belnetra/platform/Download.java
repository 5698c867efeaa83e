package co.belnetra.platform;

/**
 * Download details, including its state and progress.
 */
public final class Download {

  /**
   * Fields are final and set only in the constructor, so a Download never changes after it is
   * built. A new state or progress needs a new instance.
   */
  final String id;
  final DownloadState state;
  final long startTimeMs;
  final long contentLength;
  final DownloadProgress downloadProgress;

  /**
   * Values are stored as given, without checks. A null id, state or progress is accepted and shows
   * as "null" in toString.
   */
  public Download(String id, DownloadState state, long startTimeMs, long contentLength, DownloadProgress downloadProgress) {
    this.id = id;
    this.state = state;
    this.startTimeMs = startTimeMs;
    this.contentLength = contentLength;
    this.downloadProgress = downloadProgress;
  }

  /**
   * Returns the approximate total size of the content to be downloaded, in bytes.
   */
  public long getContentLength() {
    return contentLength;
  }

  /**
   * Returns the current DownloadProgress.
   */
  public DownloadProgress getDownloadProgress() {
    return downloadProgress;
  }

  /**
   * Returns the download id.
   */
  public String getId() {
    return id;
  }

  /**
   * Returns the time (as epoch timestamp) when the download started, in milliseconds since the
   * epoch.
   */
  public long getStartTimeMs() {
    return startTimeMs;
  }

  /**
   * Returns the state of the download.
   */
  public DownloadState getState() {
    return state;
  }

  /**
   * String representation.
   */
  @Override
  public String toString() {
    // %s boxes the long fields, so a start time of 0 prints as "startTimeMs=0".
    return String.format(
            "Download{id=%s,state=%s,startTimeMs=%s,contentLength=%s,downloadProgress=%s}",
            id,
            state,
            startTimeMs,
            contentLength,
            downloadProgress);
  }
}
