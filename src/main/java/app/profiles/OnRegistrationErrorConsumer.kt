/*
 * Sends a registration failure to the SignUpViewModel's errorDispatcher first, then logs it.
 */
package app.profiles

import logging.Logger

internal class OnRegistrationErrorConsumer(private val viewModel: SignUpViewModel) :
    (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.errorDispatcher.handle(error)
        Logger.logError(error)
    }
}
