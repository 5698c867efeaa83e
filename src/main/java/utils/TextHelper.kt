/*
 * Static Java alias for empty-text checks; null handling is TextUtils2's.
 */
package utils

/**
 * Empty check on text, under the name some screens import; the work is [app.TextUtils2]'s.
 */
object TextHelper {
    @JvmStatic
    fun isEmpty(value: CharSequence?): Boolean = app.TextUtils2.isEmpty(value)
}
