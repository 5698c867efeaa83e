/*
 * Builds the seek request for an asset by adding a seek value to the asset id body from
 * BaseAssetRequest.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.stream.seekasset;

import java.util.Map;

import tv.cybedex.tucano.common.restservice.pojo.vod.stream.BaseAssetRequest;

public class SeekAssetRequest extends BaseAssetRequest {

    /**
     * It can change after construction, so the value sent is the one held when getBodyMap is
     * called.
     */
    private int seek;

    // ///////////////// CONSTRUCTOR
    public SeekAssetRequest(long idAsset, int seek) {
        super(idAsset);
        this.seek = seek;
    }

    @Override
    public Map<String, String> getBodyMap() {
        Map<String, String> parameters = super.getBodyMap();
        // Written as decimal text, so a seek of 120 is sent as "120".
        parameters.put("seek", String.valueOf(seek));
        return parameters;
    }

    // ////////////// GETTER & SETTER
    public int getSeek() {
        return seek;
    }

    /**
     * This must be called before getBodyMap for the new value to be sent.
     */
    public void setSeek(int seek) {
        this.seek = seek;
    }
}
