/*
 * Adds the email address to the inherited body map for a resend-email request.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.resendemail

import tv.cybedex.tucano.core.restservice.BaseRequest

class ResendEmailRequest(
    val email: String
) : BaseRequest() {
    override fun getBodyMap() = super.getBodyMap().apply {
        put("email", email)
    }
}
