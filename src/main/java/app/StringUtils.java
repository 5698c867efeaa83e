/*
 * Exposes the TextUtils2 checks under another name: the nested types only inherit or forward and
 * add no rules.
 */
package app;

/**
 * Text checks under the StringUtils name; the empty checks are {@link TextUtils2}'s.
 */
public final class StringUtils {

    /** Empty and blank checks on text that may be null. */
    public static class TextChecks extends TextUtils2.TextChecks {
    }

    /**
     * A separate instance from TextUtils2.checks, with the same behaviour.
     */
    public static final TextChecks checks = new TextChecks();

    /** Static form of the empty check. */
    public static final class EmptyChecker {
        private EmptyChecker() {
        }

        public static boolean isEmpty(CharSequence value) {
            return TextUtils2.isEmpty(value);
        }
    }

    private StringUtils() {
    }

    public static boolean endsWithSlash(String value) {
        // Null gives false.
        return value != null && value.endsWith("/");
    }
}
