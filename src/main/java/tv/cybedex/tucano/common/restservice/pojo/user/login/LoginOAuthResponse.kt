package tv.cybedex.tucano.common.restservice.pojo.user.login

import com.google.gson.annotations.SerializedName

/**
 * Maps the JSON field "newAuthToken" onto the property of the same name.
 */
data class LoginOAuthResponse(@SerializedName("newAuthToken") val newAuthToken: String)
