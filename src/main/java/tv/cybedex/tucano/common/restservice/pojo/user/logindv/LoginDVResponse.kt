package tv.cybedex.tucano.common.restservice.pojo.user.logindv

import tv.cybedex.tucano.core.restservice.Error

import w9.c_2

/**
 * Every field is nullable, so a missing key in the response leaves it null instead of failing.
 */
data class LoginDVResponse(
	@c_2("access_token")
	val accessToken: String?,

    @c_2("status")
    val status: Boolean?,

    @c_2("error")
    var error: Error?
)
