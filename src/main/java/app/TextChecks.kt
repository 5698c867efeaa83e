/*
 * Groups resource lookups and small text rules in a companion object that Java code reaches
 * through TextChecks.Companion, as TextUtils2 does; TextUtils2's checks in turn call back here for
 * blank and resource lookups.
 */
package app

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Text and resource helpers.
 */
open class TextChecks {
    /**
     * Kotlin callers use TextChecks.name; Java callers go through TextChecks.Companion except for
     * the JvmField member.
     */
    companion object {
        @JvmField
        val textChecks: TextUtils2.TextChecks = TextUtils2.checks

        /**
         * Resolve the string resource id for a dynamic name.
         */
        fun getStringResourceId(context: Context?, resourceName: String): Int {
            // Returns 0 when the context is null or no string resource has that name.
            return context?.let { ctx ->
                ctx.resources?.getIdentifier(resourceName, "string", ctx.packageName)
            } ?: 0
        }

        /**
         * Retrieve a string resource by string name, returning an empty string if it cannot be resolved.
         */
        fun getStringResourceOrEmpty(context: Context?, resourceName: String): String {
            return try {
                // A missing context yields -1, and getIdentifier yields 0 for an unknown name;
                // either id makes getString throw, which the catch turns into "".
                val resId = context
                    ?.resources
                    ?.getIdentifier(resourceName, "string", context.packageName)
                    ?: -1
                // With a null context the safe call skips getString and the elvis gives "" without
                // reaching the catch.
                context?.getString(resId) ?: ""
            } catch (ex: Exception) {
                ""
            }
        }

        /**
         * Check if a character sequence is either null or blank.
         */
        fun isNullOrBlank(value: CharSequence?): Boolean = value.isNullOrBlank()

        /**
         * Determine whether the layout belongs to a tablet-sized configuration.
         */
        fun isTabletLayout(context: Context): Boolean {
            // screenLayout packs several fields; masking keeps only the size bucket, and infix and
            // binds tighter than ==, so the comparison sees only that bucket.
            val config = context.resources.configuration
            // Only LARGE and XLARGE screen-size buckets count as tablet.
            val extraLarge = config.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK ==
                    Configuration.SCREENLAYOUT_SIZE_XLARGE
            val large = config.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK ==
                    Configuration.SCREENLAYOUT_SIZE_LARGE
            // NORMAL, SMALL and UNDEFINED buckets give false, whatever the pixel size.
            return extraLarge || large
        }

        /**
         * Format an integer so that it always has two digits, prepending zero when needed.
         */
        fun formatTwoDigits(value: Int): String = if (value < 10) "0$value" else value.toString()

        /**
         * Check whether a string starts with a slash.
         */
        fun startsWithSlash(input: String?): Boolean = input?.firstOrNull() == '/'

        /**
         * Determine if a direction corresponds to right-to-left languages.
         */
        fun isRtlLocale(locale: Locale): Boolean {
            // Only the first character of the locale's display name is checked, and an empty
            // display name would throw.
            val directionality = Character.getDirectionality(locale.getDisplayName(locale)[0])
            // An Arabic display name starts with an Arabic letter and gives true; a Latin one
            // gives false.
            return directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT ||
                    directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
        }

        /**
         * Check whether the string can be parsed as an integer.
         */
        fun isNumeric(input: String): Boolean = input.toIntOrNull() != null

        /**
         * Unlike isNullOrBlank, a string of spaces counts as not empty here.
         */
        fun isNullOrEmpty(value: CharSequence?): Boolean = value.isNullOrEmpty()
    }
}
