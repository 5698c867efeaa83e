/*
 * Analytics event request whose body is the base request map plus six event fields.
 */
package tv.cybedex.tucano.common.restservice.pojo.analytics;

import app.TextUtils2;

import java.util.Map;

import tv.cybedex.tucano.core.restservice.BaseRequest;

public class AnalyticsRequest extends BaseRequest {

    private String level;
    private String code;
    private String applicationId;
    private String context;
    private String classification;
    private String deviceId;

    public AnalyticsRequest(String classification, String level, String code, String applicationId, String deviceId, String context) {
        this.level   = level;
        this.code    = code;
        this.applicationId = applicationId;
        this.context = context;
        this.deviceId      = deviceId;
        this.classification = classification;
    }


    /**
     * Five fields are put in every case, nulls included, while context is added only when
     * non-empty, so a blank context leaves no "context" key; a base entry with one of these keys
     * would be overwritten.
     */
    public Map<String, String> getBodyMap() {
        Map<String, String> map = super.getBodyMap();
        map.put("classification", classification);
        map.put("level", level);
        map.put("code", code);
        map.put("applicationId", applicationId);
        map.put("deviceId", deviceId);
        if (!TextUtils2.Companion.isEmpty(context))
            map.put("context", context);

        return map;
    }
}
