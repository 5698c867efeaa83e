/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.drm;

import android.os.Looper;

import co.belnetra.android.veygoplayer2.C;
import co.belnetra.android.veygoplayer2.Format;
import co.belnetra.android.veygoplayer2.PlaybackException;
import co.belnetra.android.veygoplayer2.analytics.PlayerId;

import java.util.UUID;

/**
 * Opens a session on the media DRM for the format's scheme data, asks the media DRM for a key
 * request and sends it through the callback to the licence server; the response goes back to the
 * media DRM. A failed request leaves the session in the error state.
 */
public final class DefaultDrmSessionManager implements DrmSessionManager {

    /** Builds a manager. */
    public static final class Builder {
        private UUID uuid = C.WIDEVINE_UUID;
        private BelnetraMediaDrm.Provider provider;
        private boolean multiSession;

        public Builder setUuidAndBelnetraMediaDrmProvider(UUID uuid, BelnetraMediaDrm.Provider provider) {
            this.uuid = uuid;
            this.provider = provider;
            return this;
        }

        public Builder setMultiSession(boolean multiSession) {
            this.multiSession = multiSession;
            return this;
        }

        public DefaultDrmSessionManager build(MediaDrmCallback callback) {
            return new DefaultDrmSessionManager(uuid, provider, callback);
        }
    }

    private final UUID uuid;
    private final BelnetraMediaDrm.Provider provider;
    private final MediaDrmCallback callback;
    private BelnetraMediaDrm mediaDrm;
    private int prepareCount;

    private DefaultDrmSessionManager(UUID uuid, BelnetraMediaDrm.Provider provider, MediaDrmCallback callback) {
        this.uuid = uuid;
        this.provider = provider;
        this.callback = callback;
    }

    @Override
    public void prepare() {
        if (prepareCount++ == 0 && provider != null) {
            mediaDrm = provider.acquireBelnetraMediaDrm(uuid);
        }
    }

    @Override
    public void release() {
        if (prepareCount > 0 && --prepareCount == 0 && mediaDrm != null) {
            mediaDrm.release();
            mediaDrm = null;
        }
    }

    @Override
    public void setPlayer(Looper playbackLooper, PlayerId playerId) {
    }

    @Override
    public int getCryptoType(Format format) {
        return format.drmInitData == null ? 0 : 1;
    }

    @Override
    public DrmSession acquireSession(DrmSessionEventListener.EventDispatcher eventDispatcher, Format format) {
        if (format.drmInitData == null) {
            return null;
        }
        byte[] initData = null;
        for (int i = 0; i < format.drmInitData.schemeDataCount; i++) {
            DrmInitData.SchemeData data = format.drmInitData.get(i);
            if (data.matches(uuid) || data.matches(C.COMMON_PSSH_UUID)) {
                initData = data.data;
                break;
            }
        }
        Session session = new Session();
        if (mediaDrm == null) {
            session.fail(new IllegalStateException("not prepared"));
            return session;
        }
        byte[] sessionId = mediaDrm.openSession();
        try {
            BelnetraMediaDrm.KeyRequest request = mediaDrm.getKeyRequest(sessionId, initData, format.sampleMimeType);
            byte[] response = callback.executeKeyRequest(uuid, request);
            mediaDrm.provideKeyResponse(sessionId, response);
            session.state = DrmSession.STATE_OPENED_WITH_KEYS;
        } catch (Exception e) {
            session.fail(e);
        }
        return session;
    }

    private final class Session implements DrmSession {
        int state = STATE_OPENING;
        DrmSessionException error;

        void fail(Exception e) {
            state = STATE_ERROR;
            error = new DrmSessionException(e, PlaybackException.ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED);
        }

        @Override
        public int getState() {
            return state;
        }

        @Override
        public DrmSessionException getError() {
            return error;
        }

        @Override
        public UUID getSchemeUuid() {
            return uuid;
        }

        @Override
        public void acquire(DrmSessionEventListener.EventDispatcher eventDispatcher) {
        }

        @Override
        public void release(DrmSessionEventListener.EventDispatcher eventDispatcher) {
            state = STATE_RELEASED;
        }
    }
}
