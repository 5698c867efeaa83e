package cast.media;

import z4.ChannelException;

/**
 * Removes the given queue item ids. The array is stored as passed, so changes made to it before
 * execute are sent.
 */
public final class QueueRemoveItemsRequest extends BaseRequest {

    public final int[] itemIds;

    public final TokenStore tokenStore;

    // The flag is not used; this request always passes true to the base request.
    public QueueRemoveItemsRequest(TokenStore tokenStore, boolean flag, int[] itemIds) {
        super(tokenStore, true);
        this.itemIds = itemIds;
        this.tokenStore = tokenStore;
    }

    @Override // cast.media.BaseRequest
    public final void execute() throws ChannelException {
        TokenStore.getChannel(this.tokenStore).removeItems(requestId(), this.itemIds);
    }
}
