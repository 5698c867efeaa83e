/*
 * Request that sends a queue update carrying only custom data: 0 and -1 go in the numeric slots,
 * -1 in the place where the insert-last request passes 1, and the other arguments are null.
 */
package cast.media;

import org.json.JSONObject;

import z4.ChannelException;

public final class QueueInsertFirstRequest extends BaseRequest {

    public final TokenStore tokenStore;

    public final JSONObject customData;

    public QueueInsertFirstRequest(TokenStore tokenStore, JSONObject customData) {
        super(tokenStore, false);
        this.customData = customData;
        this.tokenStore = tokenStore;
    }

    @Override // cast.media.BaseRequest
    public final void execute() throws ChannelException {
        TokenStore.getChannel(this.tokenStore).queueUpdate(requestId(), 0, -1L, null, -1, null, null, this.customData);
    }
}
