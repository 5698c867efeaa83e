/*
 * fromValue matches the stored string exactly; null or any other string gives null, and isValid
 * then returns false.
 */
package loginoptions

/**
 * How the user signed in; the value is what LoginViewModel stores under PREF_LOGIN_MODE.
 */
enum class LoginMode(val value: String) {
    SSO("SSO"),
    OAUTH("OAUTH"),
    IMPLICIT_SSO("IMPLICIT_SSO");

    companion object {
        fun fromValue(value: String?): LoginMode? = values().firstOrNull { it.value == value }

        fun isValid(value: String?): Boolean = fromValue(value) != null
    }
}
