/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.drm;

import java.util.UUID;

/** The DRM initialisation data of a stream, one entry per scheme. */
public final class DrmInitData {

    /** Init data of one scheme. */
    public static final class SchemeData {
        public final UUID uuid;
        public final String mimeType;
        public final byte[] data;

        public SchemeData(UUID uuid, String mimeType, byte[] data) {
            this.uuid = uuid;
            this.mimeType = mimeType;
            this.data = data;
        }

        public boolean matches(UUID schemeUuid) {
            return uuid.equals(schemeUuid);
        }
    }

    public final int schemeDataCount;
    private final SchemeData[] schemeDatas;

    public DrmInitData(SchemeData... schemeDatas) {
        this.schemeDatas = schemeDatas;
        this.schemeDataCount = schemeDatas.length;
    }

    public SchemeData get(int index) {
        return schemeDatas[index];
    }
}
