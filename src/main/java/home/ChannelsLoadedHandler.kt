package home

import tv.cybedex.tucano.common.model.live.LiveContainer

/** Forwards loaded channels to [HomeViewModel.onChannelsLoaded] on the bound receiver. */
class ChannelsLoadedHandler(private val receiver: Any) : (LiveContainer) -> Unit {
    /**
     * The cast throws ClassCastException when the receiver is not a HomeViewModel.
     */
    override fun invoke(container: LiveContainer) {
        (receiver as HomeViewModel).onChannelsLoaded(container)
    }
}
