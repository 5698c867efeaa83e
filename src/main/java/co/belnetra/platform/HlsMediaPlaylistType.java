/*
 * Six playlist kinds, UNSET among them, used as the type of the Hls playlist and entry classes.
 */
package co.belnetra.platform;

public enum HlsMediaPlaylistType {
    UNSET,
    AUDIO,
    VIDEO,
    SUBTITLES,
    CLOSED_CAPTIONS,
    VARIANT;
}
