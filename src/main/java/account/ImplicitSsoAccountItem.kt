/*
 * Models the items of the implicit SSO account list as a sealed hierarchy whose only concrete item
 * is AccountAction, tagged with one of two singleton action types that getType returns.
 */
package account

import actions.AccountActionMode
import actions.AccountActionRedirectType

sealed class ImplicitSsoAccountItem(
    private val type: AccountActionType
) {

    abstract fun getType(): AccountActionType

    sealed class AccountActionType {
        object ScreenActionType : AccountActionType()
        object LinkActionType : AccountActionType()
    }

    data class AccountAction(
        val title: String,
        val accountActionRedirectType: AccountActionRedirectType,
        val accountActionMode: AccountActionMode.Standard,
        private val accountActionType: AccountActionType,
        val externalLink: String?
    ) : ImplicitSsoAccountItem(accountActionType) {

        /**
         * Returns the same value that was passed to the superclass constructor.
         */
        override fun getType(): AccountActionType = accountActionType
    }
}
