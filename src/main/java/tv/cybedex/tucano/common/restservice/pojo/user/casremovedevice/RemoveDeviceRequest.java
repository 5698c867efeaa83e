/*
 * Builds the body of a device-removal request by adding the given CAS device id under casDeviceId
 * to the fields the base request already supplies.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.casremovedevice;

import java.util.Map;

import tv.cybedex.tucano.core.restservice.BaseRequest;

public class RemoveDeviceRequest extends BaseRequest {

    private String deviceID;

    public RemoveDeviceRequest(String casDeviceId) {
        deviceID = casDeviceId;
    }

    @Override
    public Map<String, String> getBodyMap() {
        Map<String, String> map = super.getBodyMap();
        map.put("casDeviceId", this.deviceID);
        return map;
    }
}
