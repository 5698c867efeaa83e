/*
 * Builds the read request for an asset by adding the audio and subtitle language ids to the asset
 * id body from BaseAssetRequest.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.stream.readasset;

import java.util.Map;

import tv.cybedex.tucano.common.restservice.pojo.vod.stream.BaseAssetRequest;

public class ReadAssetRequest extends BaseAssetRequest {

    private String idAudioLang;
    private String idSubtitleLang;

    // ///////////////// CONSTRUCTOR
    public ReadAssetRequest(long idAsset, String idAudioLang, String idSubtitleLang) {
        // No auth token goes to the base request, because this constructor passes a null token.
        super(idAsset);
        this.idAudioLang = idAudioLang;
        this.idSubtitleLang = idSubtitleLang;
    }

    @Override
    public Map<String, String> getBodyMap() {
        Map<String, String> parameters = super.getBodyMap();
        // Both language ids are added as given, after the base entries.
        parameters.put("idAudioLang", idAudioLang);
        parameters.put("idSubtitleLang", idSubtitleLang);
        return parameters;
    }
}
