/*
 * Builds the body of a VOD license request from an asset id and the chosen audio and subtitle
 * languages.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.stream.drm;

import java.util.Map;

import tv.cybedex.tucano.core.restservice.BaseRequest;

public class VodLicenseRequest extends BaseRequest {

    private long idAsset;
    private String idAudioLang;
    private String idSubtitleLang;
    /**
     * It is never changed in this class, so every request sends "asUrl" as "true".
     */
    private boolean asUrl = true;

    /**
     * No super call is written, so the base class no-argument constructor runs and no auth token
     * is passed here.
     */
    public VodLicenseRequest(long idAsset, String idAudioLang, String idSubtitleLang) {
        this.idAsset = idAsset;
        this.idAudioLang = idAudioLang;
        this.idSubtitleLang = idSubtitleLang;
    }

    @Override
    public Map<String, String> getBodyMap() {
        Map<String, String> params = super.getBodyMap();

        // Concatenation with "" turns the long into decimal text, so 42 becomes "42".
        params.put("idAsset", "" + idAsset);
        params.put("idSubtitleLang", idSubtitleLang);
        params.put("idAudioLang", idAudioLang);
        params.put("asUrl", asUrl + "");

        return params;
    }
}
