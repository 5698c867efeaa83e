/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.drm;

/** DRM session events. */
public interface DrmSessionEventListener {
    default void onDrmKeysLoaded(int windowIndex) {}

    default void onDrmSessionManagerError(int windowIndex, Exception error) {}

    /** Hands session events to listeners. */
    final class EventDispatcher {
        public EventDispatcher() {
        }
    }
}
