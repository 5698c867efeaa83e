/*
 * Result that carries only a Status; the pending result passed to the constructor is not stored.
 */
package cast.media;

import com.google.android.gms.common.api.Status;

public final class StatusResult implements TokenStore.RequestResult {

    public final Status status;

    public StatusResult(PendingStatusResult pendingStatusResult, Status status) {
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
