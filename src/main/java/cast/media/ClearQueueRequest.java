package cast.media;

import z4.ChannelException;

/**
 * Clears the whole queue on the channel.
 */
public final class ClearQueueRequest extends BaseRequest {

    public final TokenStore tokenStore;

    // The flag is not used; this request always passes true to the base request.
    public ClearQueueRequest(TokenStore tokenStore, boolean flag) {
        super(tokenStore, true);
        this.tokenStore = tokenStore;
    }

    @Override // cast.media.BaseRequest
    public final void execute() throws ChannelException {
        // The request id comes from the base request, so the reply can be matched to this request.
        TokenStore.getChannel(this.tokenStore).clearQueue(requestId());
    }
}
