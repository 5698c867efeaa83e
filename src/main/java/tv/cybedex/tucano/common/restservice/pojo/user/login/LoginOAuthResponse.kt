package tv.cybedex.tucano.common.restservice.pojo.user.login

import com.google.gson.annotations.SerializedName
import tv.cybedex.tucano.core.restservice.BaseResponse
import tv.cybedex.tucano.core.restservice.BaseResult

/**
 * Maps the JSON field "newAuthToken" onto the property of the same name, in the usual status and
 * error envelope.
 */
data class LoginOAuthResponse(@SerializedName("newAuthToken") val newAuthToken: String) : BaseResponse<BaseResult>()
