package tv.cybedex.tucano.common.restservice.pojo.user.login

import json.JsonField

/**
 * Maps the JSON field "newAuthToken" onto the property of the same name.
 */
data class LoginOAuthResponse(@JsonField("newAuthToken") val newAuthToken: String)
