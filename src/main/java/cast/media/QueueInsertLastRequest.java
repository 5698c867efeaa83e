/*
 * Same shape as the insert-first request, except that 1 is passed as the fifth queueUpdate
 * argument instead of -1; the custom data is the JSONObject given to the constructor.
 */
package cast.media;

import org.json.JSONObject;

import z4.ChannelException;

public final class QueueInsertLastRequest extends BaseRequest {

    public final TokenStore tokenStore;

    public final JSONObject customData;

    public QueueInsertLastRequest(TokenStore tokenStore, JSONObject customData) {
        super(tokenStore, false);
        this.customData = customData;
        this.tokenStore = tokenStore;
    }

    @Override // cast.media.BaseRequest
    public final void execute() throws ChannelException {
        TokenStore.getChannel(this.tokenStore).queueUpdate(requestId(), 0, -1L, null, 1, null, null, this.customData);
    }
}
