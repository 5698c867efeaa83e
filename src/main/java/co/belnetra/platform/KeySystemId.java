package co.belnetra.platform;

/**
 * NO_DRM means unencrypted content. OTHER covers any scheme not listed here.
 */
public enum KeySystemId {
    /** No DRM */
    NO_DRM,

    /** ClearKey DRM scheme. */
    CLEAR_KEY,

    /** FAIRPLAY DRM scheme. */
    FAIRPLAY,

    /** Corresponds to Widevine DRM scheme. */
    WIDEVINE,

    /** Corresponds to PlayReady DRM scheme. */
    PLAYREADY,

    /** Corresponds to ViewRight DRM scheme. */
    VIEWRIGHT,

    /** Other DRM scheme. */
    OTHER
}
