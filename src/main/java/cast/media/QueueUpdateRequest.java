/*
 * Request that forwards a QueueUpdateData object to the channel's updateQueue with this request's
 * id; its execute declares no checked exception.
 */
package cast.media;

import t4.QueueUpdateData;

public final class QueueUpdateRequest extends BaseRequest {

    public final TokenStore tokenStore;

    public final QueueUpdateData data;

    public QueueUpdateRequest(TokenStore tokenStore, QueueUpdateData data) {
        super(tokenStore, false);
        this.data = data;
        this.tokenStore = tokenStore;
    }

    @Override // cast.media.BaseRequest
    public final void execute() {
        TokenStore.getChannel(this.tokenStore).updateQueue(requestId(), this.data);
    }
}
