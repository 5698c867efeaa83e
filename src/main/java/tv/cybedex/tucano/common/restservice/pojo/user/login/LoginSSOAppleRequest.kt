/*
 * Puts idToken under key "idToken" in the base request body map, replacing any existing entry.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.login

import tv.cybedex.tucano.core.restservice.BaseRequest

data class LoginSSOAppleRequest(val idToken: String): BaseRequest(){
    override fun getBodyMap(): MutableMap<String, String> {
        val map = super.getBodyMap()!!
        map["idToken"] = idToken
        return map
    }
}
