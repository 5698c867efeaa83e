/*
 * Wraps an ApiError so Rx error handlers can read the server's code. The exception's message is
 * the error's message, or null when no error is given.
 */
package app.api;

/**
 * Thrown into the Rx chain when the server answers with status false; carries the server's error.
 */
public class ApiException extends Exception {

    public final ApiError apiError;

    public ApiException(ApiError apiError) {
        super(apiError != null ? apiError.message : null);
        this.apiError = apiError;
    }

    public ApiError getError() {
        return apiError;
    }

    public ApiError getApiError() {
        return apiError;
    }
}
