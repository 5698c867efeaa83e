/*
 * Displays favorites in a RecyclerView with two row layouts, chosen per item by displayMode:
 * POSTER rows use item_favorites with PosterViewHolder, and COVER rows use item_favorites_cover
 * with ThumbnailViewHolder. getItemViewType returns the layout resource id as the view type.
 * onCreateViewHolder inflates the binding for that id, and onBindViewHolder casts the holder back
 * by the same displayMode, so all three mappings must stay in step.
 */
package favorites2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.helpers.ImageType
import app.databinding.FavoritesCoverItemBinding
import app.databinding.ItemFavoritesBinding
import favorites.FavoriteItem
import favorites.FavoriteViewHolder
import tv.clap.nc.R

class FavoritesAdapter : RecyclerView.Adapter<FavoriteViewHolder>() {
    /**
     * Passed to the holder on every bind, so a new listener reaches rows as they rebind.
     */
    var listener: FavoriteViewHolder.Listener? = null
    private var items: MutableList<FavoriteItem> = mutableListOf()

    fun clearItems() {
        items.clear()
    }

    override fun onBindViewHolder(holder: FavoriteViewHolder, position: Int) {
        val favoriteItem = items.getOrNull(position)
        if (favoriteItem != null) {
            holder.setListener(listener)
            // Each cast holds only because getItemViewType mapped this same displayMode to the
            // layout whose branch created this holder type.
            when (favoriteItem.displayMode) {
                ImageType.POSTER -> {
                    holder as FavoriteViewHolder.PosterViewHolder
                    holder.bind(favoriteItem)
                }

                ImageType.COVER -> {
                    holder as FavoriteViewHolder.ThumbnailViewHolder
                    holder.bind(favoriteItem)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteViewHolder {
        return when (viewType) {
            R.layout.item_favorites -> {
                val binding = ItemFavoritesBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                FavoriteViewHolder.PosterViewHolder(binding)
            }

            R.layout.item_favorites_cover -> {
                val binding = FavoritesCoverItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                FavoriteViewHolder.ThumbnailViewHolder(binding)
            }

            else -> {
                // Reached for view type 0, which getItemViewType returns when the position has no
                // item.
                throw IllegalArgumentException("Invalid viewType provided")
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val favoriteItem = items.getOrNull(position)
        return if (favoriteItem != null) {
            // Used as a value with no else branch, so this when must cover every ImageType; adding
            // a value forces a new branch here.
            when (favoriteItem.displayMode) {
                ImageType.POSTER -> R.layout.item_favorites
                ImageType.COVER -> R.layout.item_favorites_cover
            }
        } else {
            0
        }
    }

    /**
     * Copies into the adapter's own list, so later changes to the caller's list do not affect it;
     * notifyDataSetChanged rebinds every row because no diff is computed.
     */
    fun setItems(favoriteItems: List<FavoriteItem>) {
        items.clear()
        items.addAll(favoriteItems)
        notifyDataSetChanged()
    }
}
