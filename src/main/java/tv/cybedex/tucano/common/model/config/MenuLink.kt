/*
 * Gson-mapped pair linking a menu item name to a link resource name, both nullable.
 */
package tv.cybedex.tucano.common.model.config

import io.realm.internal.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class MenuLink(

    @SerializedName("menu")
    val menuItem: String?,

    @SerializedName("link")
    val linkResName: String?

) {


}
