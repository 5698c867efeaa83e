/*
 * Ignores the emitted value and calls navigateToSubscriptionOrLogin on the SignUpViewModel.
 */
package app.profiles

internal class OnRegistrationSuccessConsumer(private val viewModel: SignUpViewModel) :
    (Boolean?) -> Unit {
    override fun invoke(next: Boolean?) {
        viewModel.navigateToSubscriptionOrLogin()
    }
}
