/*
 * Request that calls the channel's setItems with this request's id and the custom JSON given at
 * construction; nothing else is sent, and a null customData is passed on as null.
 */
package cast.media;

import org.json.JSONObject;

import z4.ChannelException;

public final class QueueSetItemsRequest extends BaseRequest {

    public final TokenStore tokenStore;

    public final JSONObject customData;

    public QueueSetItemsRequest(TokenStore tokenStore, JSONObject customData) {
        super(tokenStore, false);
        this.customData = customData;
        this.tokenStore = tokenStore;
    }

    @Override // cast.media.BaseRequest
    public final void execute() throws ChannelException {
        TokenStore.getChannel(this.tokenStore).setItems(requestId(), this.customData);
    }
}
