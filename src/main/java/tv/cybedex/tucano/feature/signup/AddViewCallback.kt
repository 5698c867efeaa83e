/*
 * Adds each view it is given to the sign-up fragment's container layout.
 */
package tv.cybedex.tucano.feature.signup

import android.view.View

internal class AddViewCallback(private val fragment: SignUpFragment) :
    (View?) -> Unit {

    override fun invoke(view: View?) = fragment.run { binding.container.addView(view) }
}
