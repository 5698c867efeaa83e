/*
 * Result that holds only a Status; the request passed to the constructor is not stored, and
 * getStatus returns the status given.
 */
package cast.media;

import com.google.android.gms.common.api.Status;

public final class FailedStatusResult implements TokenStore.RequestResult {

    public final Status status;

    public FailedStatusResult(BaseRequest baseRequest, Status status) {
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
