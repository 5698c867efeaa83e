/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.drm;

import java.util.UUID;

/** A content decryption module: builds key requests and takes their responses. */
public interface BelnetraMediaDrm {

    /** Gives the media DRM of a scheme. */
    interface Provider {
        BelnetraMediaDrm acquireBelnetraMediaDrm(UUID uuid);
    }

    /** A licence request: data for the licence server, and its URL when the content names one. */
    final class KeyRequest {
        private final byte[] data;
        private final String licenseServerUrl;

        public KeyRequest(byte[] data, String licenseServerUrl) {
            this.data = data;
            this.licenseServerUrl = licenseServerUrl;
        }

        public byte[] getData() {
            return data;
        }

        public String getLicenseServerUrl() {
            return licenseServerUrl;
        }
    }

    /** A device provisioning request. */
    final class ProvisionRequest {
        private final byte[] data;
        private final String defaultUrl;

        public ProvisionRequest(byte[] data, String defaultUrl) {
            this.data = data;
            this.defaultUrl = defaultUrl;
        }

        public byte[] getData() {
            return data;
        }

        public String getDefaultUrl() {
            return defaultUrl;
        }
    }

    byte[] openSession();

    void closeSession(byte[] sessionId);

    KeyRequest getKeyRequest(byte[] scope, byte[] initData, String mimeType);

    byte[] provideKeyResponse(byte[] scope, byte[] response);

    void release();
}
