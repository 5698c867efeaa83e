/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.drm;

import co.belnetra.android.veygoplayer2.MediaItem;

/** Gives the DRM session manager for a media item. */
public interface DrmSessionManagerProvider {
    DrmSessionManager get(MediaItem mediaItem);
}
