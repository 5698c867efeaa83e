/*
 * Holds four mutable sync fields and turns them into a string map of their own.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.login

import tv.cybedex.tucano.core.restservice.BaseRequest

class SyncFromTveRequest(
    var providerId: String,
    var userId: String,
    var tveAdapter: String,
    var tveParams: String
) : BaseRequest() {
    /**
     * Starts from a fresh HashMap, so base body entries are absent; values are read at each call.
     */
    fun getBodyObjectMap(): MutableMap<String, String> {
        val map = HashMap<String, String>()
        map["providerId"] = providerId
        map["userId"] = userId
        map["tveAdapter"] = tveAdapter
        map["tveParams"] = tveParams
        return map
    }
}
