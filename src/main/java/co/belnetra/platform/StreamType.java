/*
 * Formats a Stream can have. setType(String) never yields YOUTUBE, and the no-argument Stream
 * constructor defaults to OTHER.
 */
package co.belnetra.platform;

public enum StreamType {
    HLS,
    DASH,
    SMOOTH,
    YOUTUBE,
    OTHER
}
