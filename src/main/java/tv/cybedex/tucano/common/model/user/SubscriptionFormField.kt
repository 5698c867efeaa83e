/*
 * Gson model of one subscription form field. Every property is nullable because any key may be
 * missing from the JSON, and BeemixFormField.fromSubscriptionFormField replaces each null with a
 * default.
 */
package tv.cybedex.tucano.common.model.user

import com.google.gson.annotations.SerializedName

data class SubscriptionFormField(
    @SerializedName("id")
    var id: Int?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("show")
    var show: Boolean?,
    @SerializedName("type")
    var type: String?,
    @SerializedName("order")
    var order: Int?,
    @SerializedName("mandatory")
    var mandatory: Boolean?,
    @SerializedName("default")
    var defaultValue: String?,
    @SerializedName("placeholder")
    var placeholder: String?,
    @SerializedName("additional_info")
    var additionalInfo: String?,
    @SerializedName("list")
    var list: List<String>?
)
