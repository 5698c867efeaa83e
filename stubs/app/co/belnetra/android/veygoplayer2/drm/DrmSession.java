/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.drm;

import java.util.UUID;

/** An open DRM session. */
public interface DrmSession {
    int STATE_RELEASED = 0;
    int STATE_ERROR = 1;
    int STATE_OPENING = 2;
    int STATE_OPENED = 3;
    int STATE_OPENED_WITH_KEYS = 4;

    /** The session failed. */
    class DrmSessionException extends java.io.IOException {
        public final int errorCode;

        public DrmSessionException(Throwable cause, int errorCode) {
            super(cause);
            this.errorCode = errorCode;
        }
    }

    int getState();

    DrmSessionException getError();

    UUID getSchemeUuid();

    void acquire(DrmSessionEventListener.EventDispatcher eventDispatcher);

    void release(DrmSessionEventListener.EventDispatcher eventDispatcher);
}
