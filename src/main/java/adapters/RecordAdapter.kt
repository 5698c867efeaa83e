/*
 * Keeps its own copy of the recordings and binds each row's title and start time; a click reports
 * the row the view holds when tapped, not when it was bound.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemAssetRecordBinding
import java.text.DateFormat
import java.util.Date
import recordlist.RecordListItem

/** The recordings list: a row per recording with its title and its time; a click reports the row. */
class RecordAdapter : RecyclerView.Adapter<RecordAdapter.RecordHolder>() {

    private val items = ArrayList<RecordListItem>()

    private var onClick: ((RecordListItem, Int) -> Unit)? = null

    fun setOnClick(listener: (RecordListItem, Int) -> Unit) {
        onClick = listener
    }

    fun submitList(list: List<RecordListItem>?) {
        items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    /**
     * An out-of-range position is ignored; only that row animates out and the rows below shift up.
     */
    fun removeItem(position: Int) {
        if (position in items.indices) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Throws for a position outside the list.
     */
    fun getItem(position: Int): RecordListItem = items[position]

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordHolder =
        RecordHolder(ItemAssetRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecordHolder, position: Int) {
        val item = items[position]
        val record = item.record
        holder.binding.txtVAssetHeadline.text = record.epgContext?.title.orEmpty()
        // startUtc is in seconds: 90 becomes 90000 ms for Date, then formatted as a medium date
        // and short time in the device locale.
        val start = record.startUtc
        holder.binding.txtVAssetMetadata.text = if (start != null) {
            DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(start * 1000L))
        } else {
            ""
        }
        // The position is read on click, since removals shift rows without rebinding them;
        // NO_POSITION while a row is being removed drops the click.
        holder.itemView.setOnClickListener {
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) {
                onClick?.invoke(items[at], at)
            }
        }
    }

    class RecordHolder(val binding: ItemAssetRecordBinding) : RecyclerView.ViewHolder(binding.root)
}
