package tv.cybedex.tucano.common.model.user

import w9.c_2

/**
 * Every property is nullable so an absent value stays null;
 * BeemixFormField.fromSubscriptionFormField replaces nulls with defaults.
 */
data class SubscriptionFormField(
    @c_2("id")
    var id: Int?,
    @c_2("name")
    var name: String?,
    @c_2("show")
    var show: Boolean?,
    @c_2("type")
    var type: String?,
    @c_2("order")
    var order: Int?,
    @c_2("mandatory")
    var mandatory: Boolean?,
    @c_2("default")
    var defaultValue: String?,
    @c_2("placeholder")
    var placeholder: String?,
    @c_2("additional_info")
    var additionalInfo: String?,
    @c_2("list")
    var list: List<String>?
)
