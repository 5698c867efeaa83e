/*
 * Request that sends the custom JSON given at construction to the channel's updateItems, tagged
 * with the id requestId() returns when execute runs; the base request is built with false.
 */
package cast.media;

import org.json.JSONObject;

import z4.ChannelException;

public final class QueueUpdateItemsRequest extends BaseRequest {

    public final TokenStore tokenStore;

    public final JSONObject customData;

    public QueueUpdateItemsRequest(TokenStore tokenStore, JSONObject customData) {
        super(tokenStore, false);
        this.customData = customData;
        this.tokenStore = tokenStore;
    }

    @Override // cast.media.BaseRequest
    public final void execute() throws ChannelException {
        TokenStore.getChannel(this.tokenStore).updateItems(requestId(), this.customData);
    }
}
