/*
 * Turns a nullable, Gson-parsed SubscriptionFormField into an immutable form field whose values
 * are never null. The constructor is private, so instances come only from Builder.build().
 * fromSubscriptionFormField fills a Builder from the parsed field and puts in a default for each
 * null. The Builder also maps the raw type text to a FieldType, so callers get an enum rather than
 * a string.
 */
package tv.cybedex.tucano.common.model.user

class BeemixFormField private constructor(val id: Int, val name: String, val show: Boolean,
                                          val type: FieldType, val order: Int, val mandatory: Boolean,
                                          val defaultValue: String, val placeholder: String,
                                          val additionalInfo: String, val list: List<String>) {
    /**
     * Every property starts with a default, so build() works even if no setter is called, and any
     * property left unset keeps its default; for example, show stays false.
     */
    data class Builder(var id: Int = 0, var name: String = "", var show: Boolean = false,
                       var type: FieldType = FieldType.STRING, var order: Int = 0,
                       var mandatory: Boolean = false, var defaultValue: String = "",
                       var placeholder: String = "",
                       var additionalInfo: String = "", var list: List<String> = emptyList()) {
        fun id(id: Int) = apply { this.id = id }
        fun name(name: String) = apply { this.name = name }
        fun show(show: Boolean) = apply { this.show = show }
        fun type(typeString: String) = apply {
            // Matching is exact and case-sensitive. An unknown value such as "Number" or "text"
            // falls to STRING, the same as "string" does, so no input string makes this fail.
            this.type = when (typeString) {
                "policyLabel" -> FieldType.LABEL_POLICY
                "number" -> FieldType.NUMBER
                "string" -> FieldType.STRING
                "date" -> FieldType.DATE
                "list" -> FieldType.LIST
                "email" -> FieldType.EMAIL
                "label" -> FieldType.LABEL
                "phone" -> FieldType.PHONE
                "password" -> FieldType.PASSWORD
                "checkbox" -> FieldType.CHECKBOX
                else -> FieldType.STRING
            }
        }
        fun order(order: Int) = apply { this.order = order }
        fun mandatory(mandatory: Boolean) = apply { this.mandatory = mandatory }
        fun default(defaultValue: String) = apply { this.defaultValue = defaultValue }
        fun placeholder(placeholder: String) = apply { this.placeholder = placeholder }
        fun additionalInfo(additionalInfo: String) = apply { this.additionalInfo = additionalInfo }
        fun list(list: List<String>) = apply { this.list = list }
        fun build() = BeemixFormField(id, name, show, type, order, mandatory, defaultValue,
                placeholder, additionalInfo, list)
    }

    companion object {
        fun fromSubscriptionFormField(subscriptionFormField: SubscriptionFormField): BeemixFormField {
            // A null show becomes true here, unlike the Builder's own default of false, so a
            // parsed field with no show value is displayed. A null type becomes "string", which
            // maps to STRING.
            return Builder().id(subscriptionFormField.id ?: 0)
                .name(subscriptionFormField.name ?: "")
                .show(subscriptionFormField.show ?: true)
                .type(subscriptionFormField.type ?: "string")
                .order(subscriptionFormField.order ?: 0)
                .default(subscriptionFormField.defaultValue ?: "")
                .mandatory(subscriptionFormField.mandatory ?: false)
                .placeholder(subscriptionFormField.placeholder ?: "")
                .additionalInfo(subscriptionFormField.additionalInfo ?: "")
                .list(subscriptionFormField.list ?: emptyList())
                .build()
        }
    }
}
