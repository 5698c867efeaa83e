package home

import tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer

/** Ignores the received asset container. */
object EmptyAssetConsumer : (AssetContainer) -> Unit {
    /**
     * Used where a consumer is required but the container is not needed.
     */
    override fun invoke(container: AssetContainer) {}
}
