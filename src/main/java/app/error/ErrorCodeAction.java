/*
 * Matches API exceptions, optionally narrowed to a single error code.
 */
package app.error;

import app.api.ApiException;

public class ErrorCodeAction extends ErrorActionSource {

    public Integer errorCode;

    public ErrorCodeAction(ErrorAction recovery) {
        super(recovery);
    }

    public ErrorCodeAction(ErrorAction recovery, Integer errorCode) {
        super(recovery);
        this.errorCode = errorCode;
    }

    @Override
    public boolean matches(Throwable throwable) {
        // When errorCode is null, any ApiException matches. The null check comes before intValue,
        // so unboxing never meets null.
        return throwable instanceof ApiException
                && (errorCode == null || ((ApiException) throwable).getError().code == errorCode.intValue());
    }
}
