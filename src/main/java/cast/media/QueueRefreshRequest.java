/*
 * Request whose execute asks the channel, reached through the token store, to refresh under this
 * request's id; it carries no payload.
 */
package cast.media;

import z4.ChannelException;

public final class QueueRefreshRequest extends BaseRequest {

    public final TokenStore tokenStore;

    public QueueRefreshRequest(TokenStore tokenStore) {
        super(tokenStore, false);
        this.tokenStore = tokenStore;
    }

    @Override // cast.media.BaseRequest
    public final void execute() throws ChannelException {
        TokenStore.getChannel(this.tokenStore).refresh(requestId());
    }
}
