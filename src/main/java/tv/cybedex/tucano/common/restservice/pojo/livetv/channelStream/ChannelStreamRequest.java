/*
 * Builds the form body for a live channel stream request. Each constructor fixes the platform
 * value at 4 and stores a channel id. It also stores either a player name, version and checksum
 * with no auth token, or an auth token with an optional event id. getBodyMap then adds these to
 * the base fields, skipping any optional value that was never set.
 */
package tv.cybedex.tucano.common.restservice.pojo.livetv.channelStream;

import java.util.Map;

import tv.cybedex.tucano.core.restservice.BaseRequest;

public class ChannelStreamRequest extends BaseRequest {


    private final int platform;
    private long idChannel;
    private String playerName;
    private String playerVersion;
    private String checksum;
    private long idEpg;


    public ChannelStreamRequest(long idC, String pName, String pVersion, String checksum) {
        // Passes a null auth token to the base request, so this form carries only the player
        // fields.
        super(null);
        platform = 4;
        this.idChannel = idC;
        this.playerName = pName;
        this.playerVersion = pVersion;
        this.checksum = checksum;
    }

    public ChannelStreamRequest(String auth, long idC) {
        super(auth);
        platform = 4;
        this.idChannel = idC;
    }

    public ChannelStreamRequest(String auth, long idC, long idEpg) {
        super(auth);
        platform = 4;
        this.idChannel = idC;
        this.idEpg = idEpg;
    }

    @Override
    public Map<String, String> getBodyMap() {
        Map<String, String> jsonMap = super.getBodyMap();
        jsonMap.put("idChannel", String.valueOf(idChannel));
        jsonMap.put("platform", String.valueOf(platform));
        if (playerName != null)
            jsonMap.put("playerName", playerName);
        if (playerVersion != null)
            jsonMap.put("playerVersion", playerVersion);
        if (checksum != null)
            jsonMap.put("checksum", checksum);
        // A zero idEpg, the default when the two-argument constructors are used, leaves the key
        // out; any other value is sent under idEvent, not idEpg.
        if (idEpg != 0)
            jsonMap.put("idEvent", String.valueOf(idEpg));
        return jsonMap;
    }
}
