/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.mediacodec;

/** Decoder queries. */
public final class MediaCodecUtil {

    /** The device's decoders could not be listed. */
    public static class DecoderQueryException extends Exception {
        public DecoderQueryException(Throwable cause) {
            super(cause);
        }
    }

    private MediaCodecUtil() {}
}
