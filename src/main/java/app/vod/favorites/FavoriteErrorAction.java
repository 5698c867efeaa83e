/*
 * Matches ApiException and its subclasses only, so the recovery passed to the constructor applies
 * to refused requests. Errors of any other type are not matched here.
 */
package app.vod.favorites;

import app.api.ApiException;
import app.error.ErrorActionSource;

/**
 * Recovers from a favourite change the back end refused (an API error answer).
 */
public class FavoriteErrorAction extends ErrorActionSource {

    public FavoriteErrorAction(ErrorAction recovery) {
        super(recovery);
    }

    @Override
    public boolean matches(Throwable throwable) {
        return throwable instanceof ApiException;
    }
}
