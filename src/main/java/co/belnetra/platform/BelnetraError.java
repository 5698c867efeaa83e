/*
 * Holds an error message; toString puts the message in braces after the class name.
 */
package co.belnetra.platform;

/** An error reported by the platform SDK, with its message. */
public class BelnetraError {
    private final String message;

    public BelnetraError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "BelnetraError{" + message + "}";
    }
}
