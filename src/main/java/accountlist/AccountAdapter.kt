/*
 * Holds the account actions shown as rows and picks a layout per row by its redirect type:
 * delete-account rows get the nested layout, all others the plain button. Each bound row is handed
 * the adapter's current action listener, so a new list or a new listener takes effect through
 * rebinding.
 */
package accountlist

import account.AccountActionViewHolder
import account.ImplicitSsoAccountItem
import account.ImplicitSsoAccountItem.AccountAction
import actions.AccountActionRedirectType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DeleteAccountBinding
import app.databinding.SsoAccountActionBinding

/**
 * The rows of the implicit-SSO account screen: a button for each action, the delete-account one in
 * its own block.
 */
class AccountAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<ImplicitSsoAccountItem>()

    var itemActionListener: ((View, AccountAction, Int) -> Unit)? = null

    /**
     * Copies the given elements into its own list, so later changes to the caller's list don't
     * reach the rows; the whole list is then redrawn.
     */
    fun replaceItems(newItems: List<ImplicitSsoAccountItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * Every item must be an AccountAction, or the cast throws; view type 1 marks the
     * delete-account row, 0 any other.
     */
    override fun getItemViewType(position: Int): Int =
        if ((items[position] as AccountAction).accountActionRedirectType == AccountActionRedirectType.DELETE_ACCOUNT) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 1) {
            AccountActionViewHolder.NestedButtonViewHolder(DeleteAccountBinding.inflate(inflater, parent, false))
        } else {
            AccountActionViewHolder.ButtonViewHolder(SsoAccountActionBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The listener is copied into the holder at bind time, so a listener set after binding
        // reaches a row only when it is bound again.
        val item = items[position] as AccountAction
        when (holder) {
            is AccountActionViewHolder.NestedButtonViewHolder -> holder.bind(item)
            is AccountActionViewHolder.ButtonViewHolder -> holder.bind(item)
        }
        (holder as AccountActionViewHolder).clickListener = itemActionListener
    }
}
