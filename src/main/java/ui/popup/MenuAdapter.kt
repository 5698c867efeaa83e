/*
 * Backs a RecyclerView with one text row per menu item. There is only one view type, so every row
 * comes from menu_popup_list_item, and every holder is an ItemViewHolder.
 */
package ui.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import binding.ViewBinder
import popupmenu.R

class MenuAdapter(private val context: Context, private val menuItems: List<Any>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ItemViewHolder(private val root: View) : RecyclerView.ViewHolder(root) {
        private val label = root.findViewById<View>(R.id.menu_item_label) as TextView

        fun getRoot(): View {
            return root
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Inflated against the parent to get its layout params but not attached, since the
        // RecyclerView attaches the row itself.
        val itemView = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.menu_popup_list_item, parent, false)
        return ItemViewHolder(itemView)
    }

    /**
     * The item at position is read on each bind, so the list must still hold that index when
     * binding happens.
     */
    fun bindItem(holder: ItemViewHolder, position: Int) {
        holder.getRoot()
        ViewBinder.bind(menuItems[position])
        // Fill the row label with the item's text
        holder.getRoot().findViewById<TextView>(R.id.menu_item_label).text = menuItems[position].toString()
    }

    override fun getItemCount() = menuItems.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns an ItemViewHolder.
        bindItem(holder as ItemViewHolder, position)
    }
}
