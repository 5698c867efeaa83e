/*
 * Claims Retrofit HTTP failures for its recovery action. It parses the response's error body with
 * Gson as a SimpleBaseResponse and takes the nested error's message.
 */
package app.error;

import app.logging.Logger;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import tv.cybedex.tucano.common.restservice.pojo.vod.favorites.addFavoriteAsset.SimpleBaseResponse;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Matches every HttpException; the message read from the error body is only logged.
 */
public class ApiErrorHandler extends ErrorActionSource {

    public ApiErrorHandler(ErrorAction recovery) {
        super(recovery);
    }

    @Override
    public boolean matches(Throwable throwable) {
        // Stays empty when no message can be read, so an empty string is logged in that case.
        String message = "";
        if (throwable instanceof HttpException) {
            // attempt to get error message from response
            ResponseBody errorBody = ((HttpException) throwable).response().errorBody();
            TypeAdapter<SimpleBaseResponse> responseReader = new Gson().getAdapter(SimpleBaseResponse.class);
            try {
                tv.cybedex.tucano.core.restservice.Error error =
                        responseReader.fromJson(errorBody.charStream()).getError();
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
