package home

/** Passes a loading error to the view model. */
class LoadErrorHandler(private val viewModel: HomeViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Errors are routed to the view model rather than thrown to the caller.
        viewModel.handleError(e)
    }
}
