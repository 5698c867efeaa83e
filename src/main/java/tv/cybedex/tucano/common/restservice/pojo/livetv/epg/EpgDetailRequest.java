/*
 * Request for one program's details: wraps the base subscriber request and adds the event id to
 * its body map.
 */
package tv.cybedex.tucano.common.restservice.pojo.livetv.epg;

import java.util.Map;

import tv.cybedex.tucano.core.restservice.BaseRequest;

public class EpgDetailRequest extends BaseRequest {

    private final long epgId;

    public EpgDetailRequest(String subscriberId, long epgId) {
        super(subscriberId);
        this.epgId = epgId;
    }

    @Override
    public Map<String, String> getBodyMap() {
        Map<String, String> bodyMap = super.getBodyMap();
        // The id goes in as decimal text under "idEvent", e.g. epgId 987 becomes "987".
        bodyMap.put("idEvent", String.valueOf(epgId));
        return bodyMap;
    }
}
