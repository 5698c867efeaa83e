/*
 * Extension checks for whether a string holds at least one digit, ASCII letter, uppercase or
 * lowercase letter, or any character of a caller-given set; every check compiles its pattern
 * again.
 */
package app

import java.util.regex.Pattern

val String.containsDigit: Boolean
    get() = Pattern.compile("[0-9]").matcher(this).find()
val String.containsLetter: Boolean
    get() = Pattern.compile("[a-zA-Z]").matcher(this).find()
val String.containsUppercase: Boolean
    get() = Pattern.compile("[A-Z]").matcher(this).find()
val String.containsLowercase: Boolean
    get() = Pattern.compile("[a-z]").matcher(this).find()

fun String.containsAnyOf(regex: String): Boolean =
    regex.isNotEmpty() && Pattern.compile("[$regex]").matcher(this).find()
