/*
 * Builds a device request whose body carries casDeviceId, name and type. The two constructors fill
 * those three values differently, and getBodyMap writes them unchanged.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.casauth;

import app.KeyboardUtils;

import java.util.Map;

import tv.cybedex.tucano.core.restservice.BaseRequest;

public class CasAuthRequest extends BaseRequest {
    private String casDeviceId;
    private String name;
    private String type;

    public CasAuthRequest(String name, String type) {
        super(null);
        // This constructor takes the identifier from KeyboardUtils.getAppIdentifier instead of
        // from the caller.
        this.casDeviceId = KeyboardUtils.getAppIdentifier();
        this.name = name;
        this.type = type;
    }

    public CasAuthRequest(String casDeviceId, String deviceModel, String type) {
        super(null);
        this.casDeviceId = casDeviceId;
        // The name is derived from the model. For example, model X1 gives the name Device-X1.
        this.name = "Device-" + deviceModel;
        this.type = type;
    }

    @Override
    public Map<String, String> getBodyMap() {
        Map<String, String> bodyMap = super.getBodyMap();

        bodyMap.put("casDeviceId", casDeviceId);
        bodyMap.put("name", name);
        bodyMap.put("type", type);

        return bodyMap;
    }
}
