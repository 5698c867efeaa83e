/*
 * Adds the code and redirect URI to the base body, the latter under "redirect_uri"; data-class
 * equality compares only these two values.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.login

import tv.cybedex.tucano.core.restservice.BaseRequest

data class LoginOAuthRequest(
    val code: String,
    val redirectUri: String,
) : BaseRequest() {
    override fun getBodyMap(): MutableMap<String, String> {
        val map = super.getBodyMap()!!
        map["code"] = code
        map["redirect_uri"] = redirectUri
        return map
    }
}
