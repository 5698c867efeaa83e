package credentials

/**
 * The e-mail and password typed on the sign-in form.
 */
class LoginInfo(@JvmField val mUser: String, @JvmField val mPassw: String)
