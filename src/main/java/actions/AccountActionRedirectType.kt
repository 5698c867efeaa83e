/*
 * Maps each configured action type string to the screen it opens.
 */
package actions

/**
 * Where an action of the implicit-SSO account screen leads, read from the "type" of its entry in
 * the configuration's implicit-SSO account actions.
 */
enum class AccountActionRedirectType(val key: String) {
    CHANGE_PASSWORD("change_password"),
    PARENTAL_CONTROL("parental_control"),
    DELETE_ACCOUNT("delete_account"),
    LINK("link");

    /**
     * fromKey compares without case, so "LINK" matches LINK; a null key matches nothing.
     */
    companion object {
        /** Null for a type the app doesn't know. */
        fun fromKey(key: String?): AccountActionRedirectType? = values().firstOrNull { it.key.equals(key, true) }
    }
}
