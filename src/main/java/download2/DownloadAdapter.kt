/*
 * Feeds a RecyclerView with download items, all drawn with the single asset-download layout.
 * replaceItems swaps the whole list and redraws every row. On each bind, both listeners are handed
 * to the holder and, for the single-download holder, the item at that position is bound.
 */
package download2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemAssetDownloadBinding
import download.DownloadRecyclerViewItem
import download.DownloadViewHolder
import tv.clap.nc.R

/**
 * Holds the rental items set by [replaceItems].
 */
class DownloadAdapter :
    RecyclerView.Adapter<DownloadViewHolder>() {
    var items = mutableListOf<DownloadRecyclerViewItem>()
        private set
    /**
     * Both listeners are handed to holders at bind time, so a new listener reaches only the rows
     * bound after it is assigned.
     */
    var itemClickListener: ((View, DownloadRecyclerViewItem, Int) -> Unit)? = null
    var itemActionListener: ((View, DownloadRecyclerViewItem, Int) -> Unit)? = null

    override fun onBindViewHolder(holder: DownloadViewHolder, position: Int) {
        holder.setItemClickListener(itemClickListener)
        holder.setItemActionListener(itemActionListener)
        // getItemViewType maps every item kind to the same layout, and onCreateViewHolder builds
        // only SingleDownloadViewHolder for that layout, so this check holds for every row.
        if (holder is DownloadViewHolder.SingleDownloadViewHolder){
            holder.bind(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadViewHolder {


        return when (viewType) {
            R.layout.item_asset_download -> {
                val binding = ItemAssetDownloadBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DownloadViewHolder.SingleDownloadViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid viewType provided")
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is DownloadRecyclerViewItem.SingleDownloadRecyclerViewItem -> R.layout.item_asset_download
            is DownloadRecyclerViewItem.MultipleDownloadRecyclerViewItem -> R.layout.item_asset_download
            is DownloadRecyclerViewItem.HeaderDownloadRecyclerViewItem -> R.layout.item_asset_download
        }
    }

    fun replaceItems(rentalItems: List<DownloadRecyclerViewItem>) {
        items.clear()
        items.addAll(rentalItems)
        // Reports a full change, so every visible row is rebound and picks up the current
        // listeners.
        notifyDataSetChanged()
    }
}
