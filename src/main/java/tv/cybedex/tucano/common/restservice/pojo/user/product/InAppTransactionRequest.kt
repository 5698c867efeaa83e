/*
 * Builds the request body that reports an in-app purchase. Both strings are encoded once, at
 * construction, and the provider, parameters and id are then added to the inherited body map.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.product

import tv.cybedex.tucano.core.restservice.BaseRequest

class InAppTransactionRequest(idTransaction : String, transactionParams : String) : BaseRequest() {

    // Both values are sent Base64-encoded without line breaks
    var idTransactionEncoded: String = android.util.Base64.encodeToString(idTransaction.trim().toByteArray(),android.util.Base64.NO_WRAP)
    /**
     * Unlike the id, the parameters are not trimmed, so surrounding whitespace is encoded too;
     * Kotlin's toByteArray uses UTF-8.
     */
    var transactionParamsEncoded: String = android.util.Base64.encodeToString(transactionParams.toByteArray(),android.util.Base64.NO_WRAP)

    override fun getBodyMap() = super.getBodyMap().apply {
        put("provider", "google")
        put("transactionParams", transactionParamsEncoded)
        put("idTransaction", idTransactionEncoded)
    }
}
