/*
 * Renders an account action as a button in a RecyclerView row, using one of two layouts: a plain
 * action layout, or one where the button sits inside a nested binding. Both subclasses share the
 * clickListener assigned by the owner. Each bind call wires the button to report the clicked view,
 * the bound action and the row position.
 */
package account

import account.ImplicitSsoAccountItem.AccountAction
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.DeleteAccountBinding
import app.databinding.SsoAccountActionBinding

internal sealed class AccountActionViewHolder(viewBinding: ViewBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {
    /**
     * The listener is read when the button is clicked, not when the row is bound, so it can be
     * assigned after bind; while it is null, clicks do nothing.
     */
    var clickListener: ((View, AccountAction, Int) -> Unit)? = null

    class NestedButtonViewHolder(private val binding: DeleteAccountBinding) :
        AccountActionViewHolder(binding) {
        fun bind(accountActionItem: AccountAction) {
            binding.actionBinding.actionButton.setText(accountActionItem.title)
            binding.actionBinding.actionButton.setOnClickListener {
                clickListener?.invoke(
                    it,
                    accountActionItem,
                    bindingAdapterPosition
                )
            }
        }
    }

    class ButtonViewHolder(private val binding: SsoAccountActionBinding) :
        AccountActionViewHolder(binding) {
        fun bind(accountActionItem: AccountAction) {
            binding.actionButton.setText(accountActionItem.title)
            binding.actionButton.setOnClickListener {
                clickListener?.invoke(it, accountActionItem, bindingAdapterPosition)
            }
        }
    }
}
