/*
 * Builds the login body for TVE credentials. The four constructor values go in under keys matching
 * their names, plus a deviceId taken from the app identifier.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.login;

import app.KeyboardUtils;

import java.util.Map;

import tv.cybedex.tucano.core.restservice.BaseRequest;

public class LoginFromTveRequest extends BaseRequest {

    private String providerId;
    private String userId;
    private String tveAdapter;
    private String tveParams;

    public LoginFromTveRequest(String providerId, String userId, String tveAdapter, String tveParams) {
        this.providerId = providerId;
        this.userId = userId;
        this.tveAdapter = tveAdapter;
        this.tveParams = tveParams;
    }

    @Override
    public Map<String, String> getBodyMap() {
        Map<String, String> map = super.getBodyMap();

        map.put("providerId", this.providerId);
        map.put("userId", this.userId);
        map.put("tveAdapter", this.tveAdapter);
        map.put("tveParams", this.tveParams);
        // The identifier is read on each call rather than stored, so the value current when
        // getBodyMap runs is sent.
        map.put("deviceId", KeyboardUtils.getAppIdentifier());

        return map;
    }
}
