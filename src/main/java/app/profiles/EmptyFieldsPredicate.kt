/*
 * Returns true only when the form is flagged valid and both email and password are non-null empty
 * strings.
 */
package app.profiles

internal object EmptyFieldsPredicate : (Boolean?, String?, String?) -> Boolean {
    fun isEmptyFields(isFormValid: Boolean?, email: String?, password: String?): Boolean {
        // For example, (true, "", "") gives true, while (true, "", "a"), (null, "", "") and (true,
        // null, "") give false.
        return isFormValid == true && email != null && email.length == 0 && password != null && password.length == 0
    }

    override fun invoke(isFormValid: Boolean?, email: String?, password: String?): Boolean =
        isEmptyFields(isFormValid, email, password)
}
