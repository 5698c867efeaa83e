/*
 * Holds the GDPR section of the config: three on/off switches and a partner list, each element
 * parsed into ConfigGdprPartner.
 */
package tv.cybedex.tucano.common.model.config

import io.realm.internal.Keep

import com.google.gson.annotations.SerializedName

/**
 * partnerList is a var, so it can be replaced after parsing.
 */
@Keep
class ConfigGdprOptions(
    @SerializedName("display_consent_screen")
    val displayConsentScreen: Boolean,
    @SerializedName("enable_download_my_personal_data")
    val enableDownloadMyPersonalData: Boolean,
    @SerializedName("enable_delete_my_account")
    val enableDeleteMyAccount: Boolean,
    @SerializedName("partner_list")
    var partnerList: List<ConfigGdprPartner>,
)
