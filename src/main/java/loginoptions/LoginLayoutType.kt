/*
 * Maps a layout key to its block; fromKey compares exactly, so a null, unknown or lower-case key
 * gives null and makes isValid false.
 */
package loginoptions

/**
 * One block of the sign-in screen, named in config.loginLayout as "[KEY]".
 */
enum class LoginLayoutType(val key: String) {
    CREDENTIAL("CREDENTIAL"),
    DIVIDER("DIVIDER"),
    SIGN_UP("SIGN_UP"),
    SSO_OPERATOR("SSO_OPERATOR"),
    SSO_SOCIAL("SSO_SOCIAL");

    companion object {
        fun fromKey(key: String?): LoginLayoutType? = values().firstOrNull { it.key == key }

        fun isValid(key: String?): Boolean = fromKey(key) != null
    }
}
