package tv.cybedex.tucano.common.model.user

import w9.c_2

/**
 * Holds the raw fields without sorting or filtering; conversion happens per field.
 */
data class SubscriptionForm(
    @c_2("fields")
    var fields: List<SubscriptionFormField>
)
