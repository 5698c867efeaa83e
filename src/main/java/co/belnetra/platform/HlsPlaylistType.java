package co.belnetra.platform;

/**
 * Only VOD and EVENT come from the tag value. BASIC stands for UNSET or VOD, depending on profile.
 */
public enum HlsPlaylistType {
    /** Indicates that no EXT-X-PLAYLIST-TYPE tag was found. */
    UNSET,
    /**
     * Unset for basic profile rules, vod in other cases.
     */
    BASIC,
    /**
     * EXT-X-PLAYLIST-TYPE = "VOD"
     */
    VOD,
    /**
     * EXT-X-PLAYLIST-TYPE = "EVENT"
     */
    EVENT
}
