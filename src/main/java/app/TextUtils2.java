/*
 * All entry points end in one shared TextChecks object: the static methods, EmptyChecker and the
 * aliases checks, emptyChecker, instance and INSTANCE all reach Companion, whose blank, resource
 * and format work goes to app.TextChecks.
 */
package app;

import android.content.Context;

/**
 * Empty checks and number formats for text, under the names the screens use; the resource and
 * format work is {@link app.TextChecks}'s.
 */
public final class TextUtils2 {

    /** Empty and blank checks on text that may be null. */
    public static class TextChecks {

        public boolean isEmpty(CharSequence value) {
            // Only null or zero length is empty; " " is not.
            return value == null || value.length() == 0;
        }

        public boolean isNullOrEmpty(CharSequence value) {
            return isEmpty(value);
        }

        public boolean isBlank(CharSequence value) {
            return app.TextChecks.Companion.isNullOrBlank(value);
        }

        /** The string resource of that name, or "" when there is none. */
        public String getStringByName(Context context, String name) {
            return app.TextChecks.Companion.getStringResourceOrEmpty(context, name);
        }
    }

    /**
     * The private constructor leaves the Companion field below as the only instance.
     */
    public static final class Companion extends TextChecks {
        private Companion() {
        }
    }

    /**
     * Initialised before the aliases that read it; moving it below them would leave them null.
     */
    public static final Companion Companion = new Companion();

    public static final TextChecks checks = Companion;

    public static final TextChecks emptyChecker = Companion;

    public static final TextChecks instance = Companion;

    public static final TextChecks INSTANCE = Companion;

    /** Static form of the empty check. */
    public static final class EmptyChecker {
        private EmptyChecker() {
        }

        public static boolean isEmpty(CharSequence value) {
            return Companion.isEmpty(value);
        }

        /**
         * The negation of isEmpty: "a" is valid, "" and null are not.
         */
        public static boolean isValid(CharSequence value) {
            return !Companion.isEmpty(value);
        }
    }

    private TextUtils2() {
    }

    public static boolean isEmpty(CharSequence value) {
        return Companion.isEmpty(value);
    }

    public static String formatTwoDigits(int value) {
        return app.TextChecks.Companion.formatTwoDigits(value);
    }

    /**
     * Same as formatTwoDigits: 7 gives "07", 12 stays "12".
     */
    public static String formatNumber(int value) {
        return app.TextChecks.Companion.formatTwoDigits(value);
    }
}
