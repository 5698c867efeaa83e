/*
 * Both calls take an int rather than text; no error string passes through here.
 */
package screen;

/**
 * A form that shows the errors of a request: a message for the whole form, or the error of the
 * field that a server error code names.
 */
public interface FieldErrorHandler {

    void showErrorMessage(int errorMessage);

    void showFieldError(int error);
}
