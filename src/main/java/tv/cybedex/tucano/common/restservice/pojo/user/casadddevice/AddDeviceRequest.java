/*
 * Sends one device identifier, under the key deviceUniqueId, added to the body fields BaseRequest
 * already provides.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.casadddevice;

import java.util.Map;

import tv.cybedex.tucano.core.restservice.BaseRequest;

public class AddDeviceRequest extends BaseRequest {
    private String deviceUniqueId;

    /**
     * Uses BaseRequest's no-argument constructor, while the other requests here pass null.
     */
    public AddDeviceRequest (String deviceUniqueId) {
        this.deviceUniqueId = deviceUniqueId;
    }

    @Override
    public Map<String, String> getBodyMap() {
        Map<String, String> bodyMap = super.getBodyMap();

        bodyMap.put("deviceUniqueId", deviceUniqueId);

        return bodyMap;
    }
}
