/*
 * Mutable record of a key, a section number, a title, a description and two flags.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.gdpr

data class ConsentPartnerHeadline(
    var key:String,
    var section: Int,
    var title:String,
    var description:String,
    var blockedOn:Boolean,
    var isEnabled:Boolean
)
