/*
 * Wraps download list rows into one sealed type the downloads adapter can bind. Movie and series
 * rows forward their state and asset data from the wrapped row on every read. Header rows carry
 * their own title, asset and state. The factory chooses the wrapper by the row's kind.
 */
package download

import app.injection.DownloadListItem
import co.belnetra.platform.DownloadState
import tv.cybedex.tucano.common.model.AssetItem

/**
 * A row of the downloads list as the adapter shows it: a movie (single), an episode of a series
 * (multiple), or a section header.
 */
sealed class DownloadRecyclerViewItem {
    abstract val downloadState: DownloadState
    abstract val assetInfo: AssetItem

    class SingleDownloadRecyclerViewItem(val row: DownloadListItem.Movie) : DownloadRecyclerViewItem() {
        override val downloadState get() = row.state
        override val assetInfo get() = row.data
    }

    class MultipleDownloadRecyclerViewItem(val row: DownloadListItem.Series) : DownloadRecyclerViewItem() {
        override val downloadState get() = row.state
        override val assetInfo get() = row.data
    }

    /**
     * Headers have no underlying row, so they store their state and asset directly and must be
     * built with this constructor.
     */
    class HeaderDownloadRecyclerViewItem(
        val title: String,
        override val assetInfo: AssetItem,
        override val downloadState: DownloadState
    ) : DownloadRecyclerViewItem()

    companion object {
        /**
         * Only Movie and Series rows are accepted; any other DownloadListItem throws
         * IllegalArgumentException, and headers are never produced here.
         */
        fun of(item: DownloadListItem): DownloadRecyclerViewItem = when (item) {
            is DownloadListItem.Movie -> SingleDownloadRecyclerViewItem(item)
            is DownloadListItem.Series -> MultipleDownloadRecyclerViewItem(item)
            else -> throw IllegalArgumentException("Unknown download row $item")
        }
    }
}
