/*
 * Request that hands one ItemUpdate to the channel's setItem, tagged with this request's id; the
 * update is stored at construction and sent only when execute runs.
 */
package cast.media;

import t4.ItemUpdate;
import z4.ChannelException;

public final class QueueSetItemRequest extends BaseRequest {

    public final TokenStore tokenStore;

    public final ItemUpdate itemUpdate;

    public QueueSetItemRequest(TokenStore tokenStore, ItemUpdate itemUpdate) {
        super(tokenStore, false);
        this.itemUpdate = itemUpdate;
        this.tokenStore = tokenStore;
    }

    @Override // cast.media.BaseRequest
    public final void execute() throws ChannelException {
        TokenStore.getChannel(this.tokenStore).setItem(requestId(), this.itemUpdate);
    }
}
