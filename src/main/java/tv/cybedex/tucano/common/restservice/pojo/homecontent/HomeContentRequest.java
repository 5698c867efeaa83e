/*
 * Home-content request that adds a "type" entry, the string of a HomeContentType, to the base
 * request body.
 */
package tv.cybedex.tucano.common.restservice.pojo.homecontent;

import java.util.Map;

import tv.cybedex.tucano.core.restservice.BaseRequest;

public class HomeContentRequest extends BaseRequest {

    public String type;


    /**
     * type stays null here unless the public field is set later, and getBodyMap then puts a null
     * "type" value.
     */
    public HomeContentRequest(String deviceId) {
       super(deviceId);
    }

    public HomeContentRequest(String deviceId, HomeContentType type) {
        super(deviceId);
        // Stores the enum's string, so VOD sends "2" and ANONYMOUS sends "anonymous".
        this.type = type.getValue();
    }

    @Override
    public Map<String, String> getBodyMap() {
        Map<String, String> map = super.getBodyMap();
        map.put("type", type);

        return map;
    }
}
