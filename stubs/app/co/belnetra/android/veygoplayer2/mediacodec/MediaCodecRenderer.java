/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.mediacodec;

/** Renders through a platform decoder. */
public abstract class MediaCodecRenderer {

    /** No decoder could be set up for a format. */
    public static class DecoderInitializationException extends Exception {
        public final String mimeType;
        public final boolean secureDecoderRequired;
        public final String diagnosticInfo;
        /** The decoder that failed, or null when none was found. */
        public final Object codecInfo;

        public DecoderInitializationException(String message, Throwable cause, String mimeType, boolean secureDecoderRequired) {
            super(message, cause);
            this.mimeType = mimeType;
            this.secureDecoderRequired = secureDecoderRequired;
            this.diagnosticInfo = null;
            this.codecInfo = null;
        }
    }
}
