/*
 * Pending result created without a client; createFailedResult wraps the failing Status in a
 * StatusResult, so a failed call still yields a result object.
 */
package cast.media;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import c5.Result;

public final class PendingStatusResult extends BasePendingResult {
    public PendingStatusResult() {
        super(null);
    }

    @Override // com.google.android.gms.common.api.internal.BasePendingResult
    public final Result createFailedResult(Status status) {
        return new StatusResult(this, status);
    }
}
