/*
 * Builds the body of a DRM license request: the base fields plus the channel id and a fixed asUrl
 * flag.
 */
package tv.cybedex.tucano.common.restservice.pojo.livetv.drm;

import java.util.Map;

import tv.cybedex.tucano.core.restservice.BaseRequest;

public class LicenseRequest extends BaseRequest {

    private long idChannel;

    public LicenseRequest(long idChannel) {
        this.idChannel = idChannel;
    }

    @Override
    public Map<String, String> getBodyMap() {
        Map<String, String> jsonMap = super.getBodyMap();
        jsonMap.put("idChannel", idChannel + "");
        // Sent as "1" for every channel.
        jsonMap.put("asUrl", "1");
        return jsonMap;
    }
}
