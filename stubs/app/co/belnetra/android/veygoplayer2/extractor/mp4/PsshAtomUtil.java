/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.extractor.mp4;

import java.nio.ByteBuffer;
import java.util.UUID;

/** Reads PSSH boxes ('pssh' atoms). */
public final class PsshAtomUtil {
    private static final int TYPE_PSSH = 0x70737368;

    /** A parsed PSSH box. */
    public static final class Pssh {
        public final UUID uuid;
        public final int version;
        public final byte[] schemeData;
        private final UUID[] keyIds;

        public Pssh(UUID uuid, int version, byte[] schemeData, UUID[] keyIds) {
            this.uuid = uuid;
            this.version = version;
            this.schemeData = schemeData;
            this.keyIds = keyIds;
        }

        public UUID getKeyId(int index) {
            return keyIds[index];
        }
    }

    private PsshAtomUtil() {}

    /** Returns null when the data is not a PSSH box. */
    public static Pssh parsePsshAtom(byte[] atom) {
        if (atom == null || atom.length < 32) {
            return null;
        }
        ByteBuffer b = ByteBuffer.wrap(atom);
        int size = b.getInt();
        if (size != atom.length || b.getInt() != TYPE_PSSH) {
            return null;
        }
        int version = (b.getInt() >> 24) & 0xFF;
        UUID uuid = new UUID(b.getLong(), b.getLong());
        UUID[] keyIds = new UUID[0];
        if (version == 1) {
            int count = b.getInt();
            keyIds = new UUID[count];
            for (int i = 0; i < count; i++) {
                keyIds[i] = new UUID(b.getLong(), b.getLong());
            }
        }
        int dataSize = b.getInt();
        if (dataSize != b.remaining()) {
            return null;
        }
        byte[] data = new byte[dataSize];
        b.get(data);
        return new Pssh(uuid, version, data, keyIds);
    }
}
