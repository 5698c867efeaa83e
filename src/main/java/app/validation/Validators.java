/*
 * Static precondition checks that return the checked value where one is given and otherwise throw
 * IllegalArgumentException.
 */
package app.validation;

public abstract class Validators {

    public static <T> T checkNotNull(String descriptor, T instance) {
        if (instance == null) {
            // Example: checkNotNull("url", null) throws with the message "url can not be null"; a
            // non-null value is returned unchanged.
            throw new IllegalArgumentException(descriptor + " can not be null");
        }

        return instance;
    }

    public static void checkState(String description, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException("state should be: " + description);
        }
    }

    public static <T> T checkStateWithValue(String description, T t, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException("state should be: " + description);
        }
        return t;
    }
}
