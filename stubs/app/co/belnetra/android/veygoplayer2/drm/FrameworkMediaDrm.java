/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.drm;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The platform's media DRM. No decryption module runs here: a key request carries the stream's
 * init data as is, and a licence response is kept as the session's keys.
 */
public final class FrameworkMediaDrm implements BelnetraMediaDrm {
    private static final AtomicInteger SESSIONS = new AtomicInteger();

    private final UUID uuid;
    private boolean forceL3;

    private FrameworkMediaDrm(UUID uuid) {
        this.uuid = uuid;
    }

    public static FrameworkMediaDrm newInstance(UUID uuid) throws UnsupportedDrmException {
        if (uuid == null) {
            throw new UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME);
        }
        return new FrameworkMediaDrm(uuid);
    }

    public void forceWidevineL3() {
        forceL3 = true;
    }

    @Override
    public byte[] openSession() {
        return ("session-" + SESSIONS.incrementAndGet()).getBytes();
    }

    @Override
    public void closeSession(byte[] sessionId) {
    }

    @Override
    public KeyRequest getKeyRequest(byte[] scope, byte[] initData, String mimeType) {
        return new KeyRequest(initData == null ? new byte[0] : initData, "");
    }

    @Override
    public byte[] provideKeyResponse(byte[] scope, byte[] response) {
        return response;
    }

    @Override
    public void release() {
    }
}
