/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.drm;

import android.os.Looper;

import co.belnetra.android.veygoplayer2.Format;
import co.belnetra.android.veygoplayer2.analytics.PlayerId;

/** Opens the DRM sessions of a player. */
public interface DrmSessionManager {

    /** A session that was acquired ahead of use. */
    interface DrmSessionReference {
        DrmSessionReference EMPTY = () -> {};

        void release();
    }

    default void prepare() {}

    default void release() {}

    void setPlayer(Looper playbackLooper, PlayerId playerId);

    default DrmSessionReference preacquireSession(DrmSessionEventListener.EventDispatcher eventDispatcher, Format format) {
        return DrmSessionReference.EMPTY;
    }

    DrmSession acquireSession(DrmSessionEventListener.EventDispatcher eventDispatcher, Format format);

    int getCryptoType(Format format);
}
