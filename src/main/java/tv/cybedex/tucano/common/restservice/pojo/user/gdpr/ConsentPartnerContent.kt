/*
 * Holds a description text and a link as plain mutable strings.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.gdpr

data class ConsentPartnerContent(
    var desc:String,
    var link:String
)
