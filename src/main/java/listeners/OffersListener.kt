/*
 * Lets the sign-up steps read and replace the shared account and flag; isSubscribed, unless
 * overridden, reports exactly the termsAccepted flag.
 */
package listeners

import app.models.User2

/**
 * What the sign-up host shares with its steps: the account being made, and whether the terms of
 * an offer were accepted (an offer bought on the offers step), which the thanks page shows.
 */
interface OffersListener {
    var termsAccepted: Boolean

    /** The account being made (named apart from Context's own getUser, which every activity has). */
    fun getSignUpUser(): User2?

    fun setUser(user: User2)

    fun isSubscribed(): Boolean = termsAccepted
}
