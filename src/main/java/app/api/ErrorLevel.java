/*
 * Two severity levels; ApiError.create always picks ERROR.
 */
package app.api;

/**
 * How serious an {@link ApiError} is.
 */
public enum ErrorLevel {
    ERROR,
    WARNING
}
