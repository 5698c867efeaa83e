/*
 * Lists the two playback modes, LOCAL and CAST, with no behaviour attached.
 */
package app.helpers;

public enum PlaybackMode {
  LOCAL,
  CAST;

}
