/*
 * Returns its argument, so a null check fits inline inside an expression or assignment.
 */
package util;

/** Argument checks. */
public final class NullChecks {
    private NullChecks() {}

    /** Returns the value, or throws NullPointerException when it is null. */
    public static <T> T checked(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
