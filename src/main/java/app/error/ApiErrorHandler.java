package app.error;

import app.logging.Logger;

import network.g0_2;

import ef.h_2;

import tv.cybedex.tucano.common.restservice.pojo.vod.favorites.addFavoriteAsset.SimpleBaseResponse;

import v9.v_2;

/**
 * Matches every h_2; the message read from the error body is only logged.
 */
public class ApiErrorHandler extends ErrorActionSource {

    public ApiErrorHandler(ErrorAction recovery) {
        super(recovery);
    }

    @Override
    public boolean matches(Throwable throwable) {
        // Stays empty when the body has no error or cannot be parsed.
        String message = "";
        if (throwable instanceof h_2) {
            // attempt to get error message from response
            g0_2 errorBody = ((h_2) throwable).b().d();
            v_2 responseReader = new v9.d_2().n(SimpleBaseResponse.class);
            try {
                tv.cybedex.tucano.core.restservice.Error error =
                        ((SimpleBaseResponse) responseReader.b(errorBody.t())).getError();
                if (error != null) {
                    message = error.getMessage();
                }
            } catch (Exception exception) {
                Logger.logThrowable(exception);
            }
            Logger.logMessage(message);
            return true;
        }
        return false;
    }
}
