/*
 * Extends the base request body with the job queue id, and @JvmOverloads lets Java callers omit
 * baseValue.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.getexportaccount

import tv.cybedex.tucano.core.restservice.BaseRequest

class GetExportAccountRequest @JvmOverloads constructor(
    private val idJobQueue: String,
    baseValue: String? = null
) : BaseRequest(baseValue) {

    fun getIdJobQueue(): String {
        return idJobQueue
    }

    override fun getBodyMap(): MutableMap<String, String> {
        val map = super.getBodyMap()
        // An empty id is left out of the body rather than sent blank.
        if (idJobQueue.isNotEmpty()) {
            map!!["idJobQueue"] = idJobQueue
        }
        return map
    }
}
