/*
 * Gson-mapped login layout config: a flag plus a list of layout item strings, both nullable.
 */
package tv.cybedex.tucano.common.model.config

import io.realm.internal.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class LoginLayout(

    @SerializedName("is_login_layout")
    val isLoginLayout: Boolean?,

    @SerializedName("login_layout_items")
    val loginLayoutList: List<String>?

) {


}
