/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2;

/** A playback error of the engine: a source (loading) or a renderer (decoding, DRM) failure. */
public final class BelnetraPlaybackException extends PlaybackException {
    public static final int TYPE_SOURCE = 0;
    public static final int TYPE_RENDERER = 1;
    public static final int TYPE_UNEXPECTED = 2;
    public static final int TYPE_REMOTE = 3;

    public final int type;

    private BelnetraPlaybackException(int type, Throwable cause, int errorCode) {
        super(cause == null ? null : cause.getMessage(), cause, errorCode);
        this.type = type;
    }

    public static BelnetraPlaybackException createForSource(Exception cause, int errorCode) {
        return new BelnetraPlaybackException(TYPE_SOURCE, cause, errorCode);
    }

    public static BelnetraPlaybackException createForRenderer(Exception cause, int errorCode) {
        return new BelnetraPlaybackException(TYPE_RENDERER, cause, errorCode);
    }

    public static BelnetraPlaybackException createForUnexpected(RuntimeException cause) {
        return new BelnetraPlaybackException(TYPE_UNEXPECTED, cause, ERROR_CODE_UNSPECIFIED);
    }

    public Exception getSourceException() {
        return (Exception) getCause();
    }

    public Exception getRendererException() {
        return (Exception) getCause();
    }

    public RuntimeException getUnexpectedException() {
        return (RuntimeException) getCause();
    }
}
