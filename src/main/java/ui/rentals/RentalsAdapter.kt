/*
 * Shows a rental list that mixes single assets (episodes and movies) with series groups.
 * getItemViewType returns a layout resource id, which onCreateViewHolder maps back to a binding
 * and holder type. onBindViewHolder then binds each item according to its holder subclass. The
 * listener from setClickListener is wrapped and assigned on every bind, so a new listener reaches
 * only holders bound after it is set.
 */
package ui.rentals

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.databinding.ItemAssetGroupRentalBinding
import app.databinding.ItemAssetRentalBinding
import tv.cybedex.tucano.feature.library.rentals.RentalViewHolder
import tv.cybedex.tucano.feature.library.rentals.RentalViewHolder.AssetViewHolder
import tv.cybedex.tucano.feature.library.rentals.RentalViewHolder.GroupViewHolder
import tv.cybedex.tucano.feature.library.rentals.RentalItem
import functions.TernaryFunction
import android.view.View
import tv.cybedex.tucano.feature.library.rentals.RentalItem.Series
import tv.cybedex.tucano.feature.library.rentals.RentalItem.RentalAsset
import tv.clap.nc.R

class RentalsAdapter : RecyclerView.Adapter<ViewHolder>() {
    /**
     * setRentalItems copies into this list, so later changes to the caller's list do not show up
     * here.
     */
    private var items: MutableList<RentalItem> = ArrayList()

    private var clickListener: ((Any?, Any?, Any?) -> Unit)? = null

    fun bindItem(holder: RentalViewHolder, position: Int) {
        // A fresh wrapper is created on each bind, and a null listener clears the holder's
        // listener.
        holder.listener = clickListener?.let { f -> TernaryFunction<View, RentalItem, Int, Unit> { v, item, pos -> f(v, item, pos) } }
        if (holder is AssetViewHolder) {
            // This cast relies on asset holders being created only for Episode and Movie items.
            holder.bind(items[position] as RentalAsset)
        } else if (holder is GroupViewHolder) {
            holder.bind(items[position] as Series)
        }
    }

    // Replaces old data in adapter with new data
    fun setRentalItems(rentalItems: List<RentalItem>) {
        items.clear()
        items.addAll(rentalItems)
        // The whole list is redrawn, with no per-item change animations.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Because there is no else branch, a new RentalItem subtype must be added here or the code
        // will not compile.
        return when (items[position]) {
            is RentalItem.Episode, is RentalItem.Movie -> R.layout.item_asset_rental
            is RentalItem.Series -> R.layout.item_asset_group_rental
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RentalViewHolder {
        when (viewType) {
            R.layout.item_asset_group_rental -> {
                val binding = ItemAssetGroupRentalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return GroupViewHolder(binding)
            }
            R.layout.item_asset_rental -> {
                val binding = ItemAssetRentalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return AssetViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid viewType provided")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindItem(holder as RentalViewHolder, position)
    }

    // Setter to set individual click listener
    fun setClickListener(listener: ((Any?, Any?, Any?) -> Unit)?) {
        clickListener = listener
    }
}
