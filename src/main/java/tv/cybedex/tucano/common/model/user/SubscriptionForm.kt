/*
 * Gson model for a subscription form, holding the list under "fields".
 */
package tv.cybedex.tucano.common.model.user

import com.google.gson.annotations.SerializedName

data class SubscriptionForm(
    @SerializedName("fields")
    var fields: List<SubscriptionFormField>
)
