package app.login

import if_.a_2
import kotlin.jvm.internal.Lambda

internal object LogoutLogger : (Boolean?) -> Unit, Lambda<Unit>(1) {
    /**
     * The value is ignored, so null, true and false all behave alike.
     */
    override operator fun invoke(loggedOut: Boolean?) {
        a_2.a.a("User log out")
    }
}
