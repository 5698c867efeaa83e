/*
 * Request that passes the stored array of long ids to the channel's removeIds under this request's
 * id; the array is kept by reference, so changes the caller makes before execute runs are what get
 * sent.
 */
package cast.media;

import z4.ChannelException;

public final class QueueRemoveIdsRequest extends BaseRequest {

    public final long[] ids;

    public final TokenStore tokenStore;

    public QueueRemoveIdsRequest(TokenStore tokenStore, long[] ids) {
        super(tokenStore, false);
        this.ids = ids;
        this.tokenStore = tokenStore;
    }

    @Override // cast.media.BaseRequest
    public final void execute() throws ChannelException {
        TokenStore.getChannel(this.tokenStore).removeIds(requestId(), this.ids);
    }
}
