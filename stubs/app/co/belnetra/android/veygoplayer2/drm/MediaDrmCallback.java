/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.drm;

import java.util.UUID;

/** Sends the DRM requests to their servers. */
public interface MediaDrmCallback {
    byte[] executeProvisionRequest(UUID uuid, BelnetraMediaDrm.ProvisionRequest request) throws MediaDrmCallbackException;

    byte[] executeKeyRequest(UUID uuid, BelnetraMediaDrm.KeyRequest request) throws MediaDrmCallbackException;
}
