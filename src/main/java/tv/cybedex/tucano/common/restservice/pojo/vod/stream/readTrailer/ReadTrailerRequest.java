/*
 * Builds the body of a trailer request, which carries the media id as a string.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.stream.readTrailer;

import java.util.Map;

import tv.cybedex.tucano.core.restservice.BaseRequest;

public class ReadTrailerRequest extends BaseRequest {

    private String idMedia;

    public ReadTrailerRequest(String idMedia) {
        this.idMedia = idMedia;
    }

    @Override
    public Map<String, String> getBodyMap() {
        Map<String, String> parameters = super.getBodyMap();
        // The id is stored unchanged, since it is already a String; no conversion is done.
        parameters.put("idMedia", idMedia);
        return parameters;
    }
}
