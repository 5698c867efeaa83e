/*
 * Extends the base request body with the pairing code under "code", replacing any entry already
 * under that key.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.login

import tv.cybedex.tucano.core.restservice.BaseRequest

class LoginByPairingRequest(private val code: String) : BaseRequest() {
    fun getCode(): String {
        return code
    }

    override fun getBodyMap(): MutableMap<String, String> {
        val map = super.getBodyMap()!!
        map["code"] = code
        return map
    }
}
