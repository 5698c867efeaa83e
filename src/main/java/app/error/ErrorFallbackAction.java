/*
 * Catch-all source that matches any Exception but not an Error.
 */
package app.error;

public class ErrorFallbackAction extends ErrorActionSource {

    public ErrorFallbackAction(ErrorAction recovery) {
        super(recovery);
    }

    @Override
    public boolean matches(Throwable throwable) {
        return throwable instanceof Exception;
    }
}
