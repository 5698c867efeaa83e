/*
 * The validator recomputes whenever any of its three sources emits. Only a loading value of true
 * blocks, so a null loading value counts as not loading. A source that has not emitted yet reaches
 * the predicate as null.
 */
package app.forms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Whether a form may be sent: true while nothing is loading and both checks it is given report no
 * error (an empty message), as the predicate decides from (not loading, e-mail error, password
 * error). It follows each of the three as they change.
 */
class FormValidator(
    private val loading: LiveData<Boolean>,
    private val passwordError: LiveData<String>,
    private val emailError: LiveData<String>,
    private val predicate: (Boolean?, String?, String?) -> Boolean
) : MediatorLiveData<Boolean>() {

    init {
        addSource(loading) { update() }
        addSource(passwordError) { update() }
        addSource(emailError) { update() }
    }

    private fun update() {
        // The e-mail error is passed before the password error, the reverse of the constructor's
        // order, so the predicate's second parameter is the e-mail error.
        value = predicate(loading.value != true, emailError.value, passwordError.value)
    }
}
