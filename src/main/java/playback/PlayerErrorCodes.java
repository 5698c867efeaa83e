/*
 * Two static checks over fixed sets of Player.ERROR_* constants; a code in neither set returns
 * false from both, and no code shown is in both.
 */
package playback;

import co.belnetra.platform.Player;

/**
 * Groups of the platform player's error codes (Player.ERROR_*), as the player screens tell them
 * apart: the device cannot play the content, or the content could not be loaded.
 */
public final class PlayerErrorCodes {
    /**
     * The private constructor leaves only the static checks to use.
     */
    private PlayerErrorCodes() {}

    /** No usable decoder or DRM on this device. */
    public static boolean isUnsupportedDevice(int code) {
        // Seven codes count here; any other code, including the loading ones below, gives false.
        switch (code) {
            case Player.ERROR_QUERYING_DECODERS:
            case Player.ERROR_NO_SECURE_DECODERS:
            case Player.ERROR_NO_DECODERS:
            case Player.ERROR_INSTANTIATING_DECODERS:
            case Player.ERROR_NO_VERIMATRIX_SUPPORT:
            case Player.ERROR_PLAYREADY_NOT_SUPPORTED:
            case Player.ERROR_P2P_NOT_SUPPORTED:
                return true;
            default:
                return false;
        }
    }

    /** The stream, or what it needs from the back end, could not be loaded. */
    public static boolean isLoadingError(int code) {
        // Source errors, unsupported track sources and back-end configuration, authentication or
        // resolution failures count here; everything else gives false.
        switch (code) {
            case Player.ERROR_SOURCE:
            case Player.ERROR_UNSUPPORTED_VIDEO_SOURCE:
            case Player.ERROR_UNSUPPORTED_AUDIO_SOURCE:
            case Player.ERROR_UNSUPPORTED_TEXT_SOURCE:
            case Player.ERROR_PLAYREADY_DATA_SOURCE:
            case Player.ERROR_BACKEND_CONFIGURATION_FAILURE:
            case Player.ERROR_BACKEND_AUTHENTICATION_FAILURE:
            case Player.ERROR_BACKEND_SOURCE_RESOLUTION_FAILURE:
                return true;
            default:
                return false;
        }
    }
}
