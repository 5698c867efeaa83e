/*
 * Groups a headline and content text with a list of ConsentPartnerItem entries.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.gdpr

import tv.cybedex.tucano.feature.gdprconsentscreen.holder.ConsentPartnerItem

data class ManageConsentSection(
    var headline:String,
    var content: String,
    var partnerList: List<ConsentPartnerItem>
)
