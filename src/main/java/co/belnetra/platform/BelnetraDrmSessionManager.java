/*
 * Wraps a DefaultDrmSessionManager and adds per-stream license configuration. The constructor
 * works out the license URL from the stream and player settings, stores it on the shared
 * BelnetraHttpMediaDrmCallback, and keeps the stream's extra request headers. Before each session
 * is handed to the delegate, acquireSession pushes auth headers onto that same callback, so its
 * next key request carries them. All other DrmSessionManager calls pass straight through to the
 * delegate.
 */
package co.belnetra.platform;

import android.os.Looper;
import android.util.Base64;

import co.belnetra.android.veygoplayer2.C;
import co.belnetra.android.veygoplayer2.Format;
import co.belnetra.android.veygoplayer2.analytics.PlayerId;
import co.belnetra.android.veygoplayer2.drm.DefaultDrmSessionManager;
import co.belnetra.android.veygoplayer2.drm.DrmInitData;
import co.belnetra.android.veygoplayer2.drm.DrmSession;
import co.belnetra.android.veygoplayer2.drm.DrmSessionEventListener;
import co.belnetra.android.veygoplayer2.drm.DrmSessionManager;
import co.belnetra.android.veygoplayer2.drm.BelnetraMediaDrm;
import co.belnetra.android.veygoplayer2.extractor.mp4.PsshAtomUtil;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.UUID;

public class BelnetraDrmSessionManager implements DrmSessionManager {
    private final DefaultDrmSessionManager defaultDrmSessionManager;
    private final BelnetraHttpMediaDrmCallback drmCallback;
    private Stream stream;
    private HashMap<String, String> extraHeaders;
    private PlayerSettings playerSettings;

    /**
     * Builds a multi-session delegate whose provider returns the given mediaDrm for any UUID, then
     * sets the callback's default license URL. Stream properties win over player settings, which
     * win over stream.getServer().
     */
    public BelnetraDrmSessionManager(
        UUID uuid,
        final BelnetraMediaDrm mediaDrm,
        BelnetraHttpMediaDrmCallback callback,
        Stream stream,
        PlayerSettings playerSettings
    ) {
        // The provider ignores its UUID argument and always hands back the one BelnetraMediaDrm
        // passed in.
        BelnetraMediaDrm.Provider mediaDrmProvider = new BelnetraMediaDrm.Provider() {
            @Override
            public BelnetraMediaDrm acquireBelnetraMediaDrm(UUID uuid) { return mediaDrm; }
        };

        DefaultDrmSessionManager.Builder b = new DefaultDrmSessionManager.Builder();
        b.setUuidAndBelnetraMediaDrmProvider(uuid, mediaDrmProvider);
        b.setMultiSession(true);

        defaultDrmSessionManager = b.build(callback);
        this.drmCallback = callback;
        this.stream = stream;

        String licenseServer = stream.getServer();
        if (playerSettings.getProperty("widevine.license_server") != null)
            licenseServer = playerSettings.getProperty("widevine.license_server");
        if (stream.getProperty("widevine.license_server") != null)
            licenseServer = (String)stream.getProperty("widevine.license_server");

        String licenseParameters = null;
        if (playerSettings.getProperty("widevine.license_url_parameters") != null)
            licenseParameters = playerSettings.getProperty("widevine.license_url_parameters");
        if (stream.getProperty("widevine.license_url_parameters") != null)
            licenseParameters = (String)stream.getProperty("widevine.license_url_parameters");
        // Joins the parameters with '?' or '&' depending on whether the URL already has a query.
        // For example, server "S" with parameters "a=1" gives "S?a=1", while "S?k=v" gives
        // "S?k=v&a=1".
        if (licenseParameters != null) {
            String l = licenseParameters;
            if (licenseServer.contains("?")) {
                l = "&" + l;
            } else {
                l = "?" + l;
            }
            licenseServer += l;
        }

        callback.setDefaultLicenseUrl(licenseServer);

        // May be null when the stream sets no such property; acquireSession checks for that.
        extraHeaders = (HashMap) stream.getProperty("widevine.license_request_headers");
    }

    @Override
    public DrmSession acquireSession(DrmSessionEventListener.EventDispatcher eventDispatcher, Format format) {
        DrmInitData drmInitData = format.drmInitData;

        // The hbola method needs all three stream properties and throws an Error as soon as one is
        // missing, before any DRM init data is examined.
        if ("hbola".equals(stream.getProperty("widevine.auth_method"))) {
            String operatorId = (String)stream.getProperty("hbola.operator_id");
            if (operatorId == null) {
                throw new Error("hbola.operator_id missing on setStream");
            }

            String countryId = (String)stream.getProperty("hbola.country_id");
            if (countryId == null) {
                throw new Error("hbola.country_id missing on setStream");
            }

            String tokenId = (String)stream.getProperty("hbola.token_id");
            if (tokenId == null) {
                throw new Error("hbola.token_id missing on setStream");
            }

            DrmInitData.SchemeData schema = null;
            // Finds the first scheme data that matches C.COMMON_PSSH_UUID. If the last entry
            // checked does not match, schema is reset to null. With zero entries the loop never
            // runs and schema stays null, so no custom-data header is set.
            for (int i = 0; i < drmInitData.schemeDataCount; i++) {
                schema = drmInitData.get(i);
                if (schema.matches(C.COMMON_PSSH_UUID))
                    break;
                if (i == drmInitData.schemeDataCount - 1)
                    schema = null;
            }

            if (schema != null) {

                PsshAtomUtil.Pssh parsed = PsshAtomUtil.parsePsshAtom(schema.data);
                // Only the first key ID in the PSSH box is used, written as 32 hex digits with its
                // dashes removed.
                UUID keyId = parsed.getKeyId(0);

                // The four pipe-separated fields are UTF-8 encoded and Base64 encoded without line
                // breaks, then sent as the dt-custom-data header.
                String s = String.format("tokenID=%s|keyid=%s|operatorID=%s|countryID=%s", tokenId, keyId.toString().replace("-", ""), operatorId, countryId);

                String base64;
                try {
                    base64 = Base64.encodeToString(s.getBytes("UTF-8"), Base64.NO_WRAP);
                    drmCallback.setKeyRequestProperty("dt-custom-data", base64);
                } catch (UnsupportedEncodingException e) {
                }
            }
        }

        if (extraHeaders != null) {
            for (String key: extraHeaders.keySet()) {
                String value = extraHeaders.get(key);
                drmCallback.setKeyRequestProperty(key, value);
            }
        }

        return defaultDrmSessionManager.acquireSession(eventDispatcher, format);
    }

    @Override
    public int getCryptoType(Format format) {
        return defaultDrmSessionManager.getCryptoType(format);
    }

    @Override
    public DrmSessionReference preacquireSession(DrmSessionEventListener.EventDispatcher eventDispatcher, Format format) {
        return defaultDrmSessionManager.preacquireSession(eventDispatcher, format);
    }

    @Override
    public void prepare() {
        defaultDrmSessionManager.prepare();
    }

    @Override
    public void release() {
        defaultDrmSessionManager.release();
    }

    @Override
    public void setPlayer(Looper playbackLooper, PlayerId playerId) {
        defaultDrmSessionManager.setPlayer(playbackLooper, playerId);
    }
}
