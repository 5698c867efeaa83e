/*
 * Adds the email, a fixed idHash and the token to the inherited body map for an account-validation
 * request.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.validateaccount

import tv.cybedex.tucano.core.restservice.BaseRequest

class ValidateAccountRequest(
    val email: String,
    val token: String
) : BaseRequest() {

    override fun getBodyMap() = super.getBodyMap().apply {
        put("email", email)
        put("idHash", "123456")
        put("token", token)
    }

}
