package tv.cybedex.tucano.common.model.config

import io.realm.internal.Keep

import w9.c_2

@Keep
class ConfigGdprOptions(
    @c_2("display_consent_screen")
    val displayConsentScreen: Boolean,
    @c_2("enable_download_my_personal_data")
    val enableDownloadMyPersonalData: Boolean,
    @c_2("enable_delete_my_account")
    val enableDeleteMyAccount: Boolean,
    @c_2("partner_list")
    var partnerList: List<ConfigGdprPartner>,
)
