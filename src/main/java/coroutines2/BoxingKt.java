/*
 * Wraps a primitive boolean with Boolean.valueOf, which returns the shared TRUE or FALSE instance.
 */
package coroutines2;

public abstract class BoxingKt {
    public static final Boolean box(boolean value) {
        return Boolean.valueOf(value);
    }
}
