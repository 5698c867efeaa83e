package co.belnetra.platform;

import co.belnetra.android.veygoplayer2.Tracks;

/**
 * Download prepared information.
 *
 */
public final class DownloadPreparedInfo {

  final Tracks tracks;
  /**
   * Milliseconds, stored unchecked. A negative or zero duration passes through unchanged.
   */
  final long durationMs;

  public DownloadPreparedInfo(Tracks tracks, long durationMs) {
    this.tracks = tracks;
    this.durationMs = durationMs;
  }

  /**
   * Returns the duration of the content.
   */
  public long getDurationMs() {
    return durationMs;
  }

  /**
   * Returns the Tracks.
   */
  public Tracks getTracks() {
    return tracks;
  }

  /**
   * String representation.
   */
  @Override
  public String toString() {
    // A null tracks value prints as "tracks=null".
    return String.format(
            "DownloadPreparedInfo{tracks=%s,durationMs=%s}",
            tracks,
            durationMs);
  }
}
