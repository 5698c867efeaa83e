/*
 * Request that calls the channel's stop with this request's id; unlike most queue requests here,
 * its execute declares no ChannelException.
 */
package cast.media;

public final class QueueStopRequest extends BaseRequest {

    public final TokenStore tokenStore;

    public QueueStopRequest(TokenStore tokenStore) {
        super(tokenStore, false);
        this.tokenStore = tokenStore;
    }

    @Override // cast.media.BaseRequest
    public final void execute() {
        TokenStore.getChannel(this.tokenStore).stop(requestId());
    }
}
