/*
 * Gson-mapped reset-password settings: an enable flag and an external reset link, both nullable
 * when absent from JSON.
 */
package tv.cybedex.tucano.common.model.config

import io.realm.internal.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ResetPasswordOptions(

    @SerializedName("isResetPasswordEnabled")
    val isResetPasswordEnabled: Boolean?,

    @SerializedName("externalResetPasswordLink")
    val externalResetPasswordLink: String?

)
