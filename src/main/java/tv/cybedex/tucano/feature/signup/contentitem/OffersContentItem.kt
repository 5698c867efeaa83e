/*
 * Renders one subscription offer as a FastAdapter list row and reports taps to whoever set the
 * listener. The owner builds the item with withSubscription and withClickListener. FastAdapter
 * inflates the layout and creates the ViewHolder. bindView fills the three text views from the
 * subscription and wires the row's click, which unbindView clears again.
 */
package tv.cybedex.tucano.feature.signup.contentitem

import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import subscriptions.SubscriptionTextFormatter
import tv.clap.nc.R
import tv.cybedex.tucano.TucanoApplication
import tv.cybedex.tucano.common.restservice.pojo.subscriptions.listoptions.Subscription

/**
 * One offer of the offers screen: its name, price and description; a tap hands the item to its
 * listener, which picks the offer.
 */
class OffersContentItem : AbstractItem<OffersContentItem, OffersContentItem.ViewHolder>() {

    var subscription: Subscription? = null
    var listener: Listener? = null

    interface Listener {
        fun onOfferClicked(item: OffersContentItem)
    }

    fun withSubscription(subscription: Subscription): OffersContentItem = apply { this.subscription = subscription }

    fun withClickListener(listener: Listener): OffersContentItem = apply { this.listener = listener }

    /**
     * The layout id doubles as the view type, so FastAdapter keeps these rows apart from other
     * item kinds in the same list.
     */
    override fun getType(): Int = R.id.item_offers_content

    override fun getLayoutRes(): Int = R.layout.item_offers_content

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    class ViewHolder(view: View) : FastAdapter.ViewHolder<OffersContentItem>(view) {
        // requireViewById throws when the holder is created if the layout lacks one of these
        // views, instead of failing later in bindView.
        private val name: TextView = view.requireViewById<TextView>(R.id.offer_name)
        private val price: TextView = view.requireViewById<TextView>(R.id.offer_price)
        private val description: TextView = view.requireViewById<TextView>(R.id.offer_description)

        override fun bindView(item: OffersContentItem, payloads: List<Any>) {
            // Without a subscription nothing is bound and no click listener is set, so such a row
            // does nothing when tapped.
            val subscription = item.subscription ?: return
            name.text = subscription.name
            // With no active config or no currency code, the formatter gets an empty currency.
            val currency = TucanoApplication.getSharedBus().getActiveConfig()?.options?.tucanoCurrencyCode ?: ""
            price.text = SubscriptionTextFormatter.formatPrice(itemView.context, subscription, currency)
            // The synopsis is rendered as HTML, and a null synopsis renders as empty text.
            description.text = HtmlCompat.fromHtml(subscription.synopsis ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
            // The listener is read at tap time, so one set after binding still receives the tap.
            itemView.setOnClickListener { item.listener?.onOfferClicked(item) }
        }

        override fun unbindView(item: OffersContentItem) {
            // Clearing the handler keeps a recycled view from calling the listener of an item it
            // no longer shows.
            itemView.setOnClickListener(null)
        }
    }
}
