/*
 * Turns one sign-up form field into at most one view, so it can serve wherever a function from
 * field to MaybeSource is expected. The field type picks which SignUpFragment builder runs, and
 * fragment state such as configHelper is read through run.
 */
package tv.cybedex.tucano.feature.signup

import android.view.View
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import tv.cybedex.tucano.common.model.user.BeemixFormField
import tv.cybedex.tucano.common.model.user.FieldType
import tv.cybedex.tucano.common.restservice.pojo.passwordpolicy.PasswordPolicyResponse
import tv.clap.nc.R

/**
 * Maps each form field to a view in a Maybe, using the fragment's builders for each field type; a
 * field without a view gives an empty Maybe and is skipped.
 */
internal class FieldMapper(
    private val fragment: SignUpFragment,
    private val response: PasswordPolicyResponse?
) : (BeemixFormField) -> MaybeSource<View> {

    override fun invoke(field: BeemixFormField): MaybeSource<View> {
        val view = when(field.type) {
            FieldType.LABEL -> fragment.run {
                createLabelFor(
                    field.id, field.name, field.show
                )
            }
            FieldType.LABEL_POLICY -> fragment.run {
                // A LABEL_POLICY field needs a non-null policy response. The !! throws
                // NullPointerException when the mapper was built with null.
                createPolicyLabelFor(response!!, field.id, field.name, R.color.primary_3_color, field.show)
            }
            FieldType.LIST -> fragment.run {
                createDropListFieldFor(
                    field.name, field.mandatory,
                    field.defaultValue, field.placeholder, field.list, field.show
                )
            }
            FieldType.CHECKBOX -> fragment.run {
                // The accept_terms checkbox is always built, and its enabled and checked arguments
                // are left to the builder's defaults.
                if(field.name == "accept_terms"){
                    createCheckboxFieldFor(
                        field.name, field.mandatory,
                        show = field.show
                    )
                }else {
                    // Other checkboxes exist only when the config has allowsNewsOptions. Otherwise
                    // let yields null and the field is dropped. A missing enabled becomes true and
                    // a missing allowNews becomes false.
                    configHelper.config?.allowsNewsOptions?.let {
                        createCheckboxFieldFor(
                            field.name, field.mandatory,
                            it.enabled ?: true, it.allowNews ?: false, field.show
                        )
                    }
                }
            }
            else -> fragment.run {
                // Every other type, including types not listed, goes to the input-field builder
                // with the fixed array of email and password.
                createInputFieldFor(
                    field.name, field.type, field.mandatory,
                    field.defaultValue, field.placeholder, field.additionalInfo,
                    arrayOf("email", "password"), field.show
                )
            }
        }
        // A null view becomes Maybe.empty(), so the field emits nothing instead of failing the
        // stream.
        return if (view != null) Maybe.just(view) else Maybe.empty()
    }

}
