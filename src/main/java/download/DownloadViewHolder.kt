/*
 * Binds a wrapped download row into a list item: the headline, metadata text and cover come from
 * the underlying row, and the download state controls which progress and play widgets show. Taps
 * on the row and on the play button go through two listeners, which the adapter sets separately
 * from binding. Header items carry no row and fall back to their own title, blank metadata and
 * zero progress.
 */
package download

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemAssetDownloadBinding
import app.injection.DownloadListItem
import co.belnetra.platform.DownloadState

/** The holders of the downloads list. */
sealed class DownloadViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Both listeners are read when a tap happens, not when bind runs, so setting or clearing them
     * after bind still takes effect; a null listener makes that tap do nothing.
     */
    protected var clickListener: ((View, DownloadRecyclerViewItem, Int) -> Unit)? = null
    protected var actionListener: ((View, DownloadRecyclerViewItem, Int) -> Unit)? = null

    fun setItemClickListener(listener: ((View, DownloadRecyclerViewItem, Int) -> Unit)?) {
        clickListener = listener
    }

    fun setItemActionListener(listener: ((View, DownloadRecyclerViewItem, Int) -> Unit)?) {
        actionListener = listener
    }

    /** One download: cover, title, duration, and its progress while it downloads. */
    class SingleDownloadViewHolder(val binding: ItemAssetDownloadBinding) : DownloadViewHolder(binding.root) {

        fun bind(item: DownloadRecyclerViewItem) {
            // Only header items lack a row, so a null row below always means a header, which is
            // why the else branch can cast to HeaderDownloadRecyclerViewItem.
            val row: DownloadListItem.Base? = when (item) {
                is DownloadRecyclerViewItem.SingleDownloadRecyclerViewItem -> item.row
                is DownloadRecyclerViewItem.MultipleDownloadRecyclerViewItem -> item.row
                is DownloadRecyclerViewItem.HeaderDownloadRecyclerViewItem -> null
            }
            binding.txtVAssetHeadline.text = when (row) {
                is DownloadListItem.Movie -> row.title
                is DownloadListItem.Series -> row.name
                else -> (item as DownloadRecyclerViewItem.HeaderDownloadRecyclerViewItem).title
            }
            binding.txtVAssetMetadata.text = when (row) {
                is DownloadListItem.Movie -> row.durationText
                is DownloadListItem.Series -> row.durationText
                else -> ""
            }
            when (row) {
                is DownloadListItem.Movie -> binding.imgVAsset.setImageBitmap(row.coverBitmap)
                is DownloadListItem.Series -> binding.imgVAsset.setImageBitmap(row.coverBitmap)
                else -> {}
            }
            // QUEUED counts as downloading, so a waiting item already shows both progress widgets
            // before any bytes arrive.
            val downloading = item.downloadState == DownloadState.DOWNLOADING || item.downloadState == DownloadState.QUEUED
            // Headers have no row, so their bar is reset to 0 and keeps no value from a recycled
            // view.
            binding.progressBarAsset.progress = row?.progress ?: 0
            binding.progressBarAsset.visibility = if (downloading) View.VISIBLE else View.GONE
            binding.circularProgressIndicator.visibility = if (downloading) View.VISIBLE else View.GONE
            // Only a COMPLETED download shows the play button, and so only completed items can
            // reach actionListener.
            binding.imgVAssetPlayButton.visibility =
                if (item.downloadState == DownloadState.COMPLETED) View.VISIBLE else View.GONE
            // bindingAdapterPosition is read at tap time, so it reflects any moves since binding;
            // it is RecyclerView.NO_POSITION when the holder is no longer bound to an adapter
            // position.
            binding.root.setOnClickListener { clickListener?.invoke(it, item, bindingAdapterPosition) }
            binding.imgVAssetPlayButton.setOnClickListener { actionListener?.invoke(it, item, bindingAdapterPosition) }
        }
    }
}
