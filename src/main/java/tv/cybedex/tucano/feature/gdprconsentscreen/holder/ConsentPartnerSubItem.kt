/*
 * Renders one partner's description and link as a child row under ConsentPartnerItem. The caller
 * sets data and callback before binding. bindView shows both strings and sends the link to
 * LinkCallback when the link text is tapped.
 */
package tv.cybedex.tucano.feature.gdprconsentscreen.holder

import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.ISubItem
import tv.cybedex.tucano.common.restservice.pojo.user.gdpr.ConsentPartnerContent
import tv.clap.nc.R

class ConsentPartnerSubItem : AbstractItem<ConsentPartnerSubItem, ConsentPartnerSubItem.ViewHolder>(),
    ISubItem<ConsentPartnerSubItem, ConsentPartnerItem> {

    /**
     * Read on every bind for desc and link, and read again when the link is tapped.
     */
    lateinit var data: ConsentPartnerContent

    /**
     * Read only when the link is tapped, so it must be set by then.
     */
    lateinit var callback: LinkCallback

    override fun getLayoutRes(): Int =  R.layout.item_consent_partner_content

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    override fun getType(): Int = R.id.item_consent_partner_content_root

    // The given parent is not stored
    override fun withParent(parent: ConsentPartnerItem): ConsentPartnerSubItem {
        return this
    }

    // Always answers with a new headline item
    override fun getParent(): ConsentPartnerItem {
        return ConsentPartnerItem()
    }

    interface LinkCallback {

        fun onLinkClicked(link: String)
    }

    class ViewHolder(view: View?)
        : FastAdapter.ViewHolder<ConsentPartnerSubItem>(view)  {

        @BindView(R.id.txt_v_partner_desc)
        @JvmField
        var consentPartnerDescTxt: TextView? = null

        @BindView(R.id.txt_v_partner_link)
        @JvmField
        var consentPartnerLinkTxt: TextView? = null

        init {
            // ButterKnife fills both TextView fields. With a null view they stay null, and the !!
            // in bindView would throw.
            view?.let { ButterKnife.bind(this, it) }
        }

        override fun bindView(item: ConsentPartnerSubItem, payloads: MutableList<Any>) {

            consentPartnerDescTxt!!.setText(item.data.desc)
            consentPartnerLinkTxt!!.setText(item.data.link)
            // Passes data.link rather than the shown text. The listener is replaced on each bind,
            // so a recycled view reports the link of the item it was last bound to.
            consentPartnerLinkTxt!!.setOnClickListener {v ->

               item.callback.onLinkClicked(item.data.link)
            }

        }


        /**
         * Nothing is released, so the click listener stays on the view until the next bindView
         * replaces it.
         */
        override fun unbindView(item: ConsentPartnerSubItem) {
        }
    }
}
