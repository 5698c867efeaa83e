/*
 * Adds idToken under "idToken" to the map from the base request, overwriting any entry with that
 * key.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.login

import tv.cybedex.tucano.core.restservice.BaseRequest

data class LoginSSOGoogleRequest(val idToken: String): BaseRequest(){
    override fun getBodyMap(): MutableMap<String, String> {
        val map = super.getBodyMap()!!
        map["idToken"] = idToken
        return map
    }
}
