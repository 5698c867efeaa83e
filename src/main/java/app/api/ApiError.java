/*
 * Holds a failed call's level, cause, server message and code in final fields. The create factory
 * always gives level ERROR.
 */
package app.api;

import tv.clap.nc.R;

/**
 * What a failed API call reports: the server's message and code, and the string shown for it.
 */
public class ApiError {

    public final ErrorLevel level;
    public final Throwable cause;
    public final String message;
    public final int code;
    public final int messageId;

    public ApiError(ErrorLevel level, Throwable cause, String message, int code) {
        this.level = level;
        this.cause = cause;
        this.message = message;
        this.code = code;
        // Every instance gets the same string resource, whatever code or message it carries.
        this.messageId = R.string.common_unknown_error;
    }

    public static ApiError create(String message, int code, Throwable cause) {
        return new ApiError(ErrorLevel.ERROR, cause, message, code);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // Prints the level, message and code, but not the cause or messageId.
        return "ApiError{level=" + level + ", message='" + message + "', code=" + code + "}";
    }
}
