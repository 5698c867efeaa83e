/*
 * Gson fills this from a login reply; the access token, status flag and error may each be null.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.logindv

import tv.cybedex.tucano.core.restservice.Error

import com.google.gson.annotations.SerializedName

data class LoginDVResponse(
	@SerializedName("access_token")
	val accessToken: String?,

    @SerializedName("status")
    val status: Boolean?,

    @SerializedName("error")
    var error: Error?
)
