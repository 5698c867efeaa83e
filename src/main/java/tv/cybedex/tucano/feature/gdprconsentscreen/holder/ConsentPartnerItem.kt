/*
 * Renders one consent partner headline as an expandable FastAdapter row whose children are
 * ConsentPartnerSubItem rows. The caller fills data and callback before the row is bound. bindView
 * copies the title, key and enabled or blocked state into the views, and forwards checkbox changes
 * to ConsentCallback. Clicking the row sets the divider and turns the arrow, using the same
 * rotation mapping that bindView restores after recycling.
 */
package tv.cybedex.tucano.feature.gdprconsentscreen.holder

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.mikepenz.fastadapter.expandable.items.AbstractExpandableItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.listeners.OnClickListener
import tv.cybedex.tucano.common.restservice.pojo.user.gdpr.ConsentPartnerHeadline
import tv.clap.nc.R

class ConsentPartnerItem : AbstractExpandableItem<ConsentPartnerItem, ConsentPartnerItem.ViewHolder, ConsentPartnerSubItem>() {

    /**
     * Must be set before bindView, which reads title, key, isEnabled and blockedOn from it.
     */
    lateinit var data: ConsentPartnerHeadline

    /**
     * Read only inside the checkbox listener, so it must be set before the user can toggle the
     * box.
     */
    lateinit var callback: ConsentCallback

    override fun getLayoutRes(): Int = R.layout.item_consent_partner_headline

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    override fun getType() = R.id.item_consent_partner_headline_root

    override fun getOnItemClickListener(): OnClickListener<ConsentPartnerItem> {
        // Does nothing when the row has no children or the view is null. Otherwise a collapsed
        // item shows the divider with the arrow at 0 degrees, and an expanded item hides the
        // divider with the arrow at 180, the same mapping bindView uses. Returns true in every
        // case.
        return OnClickListener<ConsentPartnerItem> { v, _, item, _ ->

            val list: List<ConsentPartnerSubItem> = item.subItems
            if (!list.isEmpty() && v != null) {

                if (!item.isExpanded) {
                    v.findViewById<View>(R.id.view_divider)?.visibility = View.VISIBLE
                    v.findViewById<View>(R.id.img_v_expand_content)?.animate()
                        ?.rotation(0f)
                        ?.start()
                } else {
                    v.findViewById<View>(R.id.view_divider)?.visibility = View.GONE
                    v.findViewById<View>(R.id.img_v_expand_content)?.animate()
                        ?.rotation(180f)
                        ?.start()
                }
            }
            true
        }

    }

    interface ConsentCallback {

        /**
         * key is the partner key stored in the checkbox tag, enableEntry is the isEnabled value
         * the row was bound with, and enabled is the new checked state.
         */
        fun onConsentChanged(key: String, enableEntry: Boolean, enabled: Boolean)
    }

    class ViewHolder(view: View?) : FastAdapter.ViewHolder<ConsentPartnerItem>(view) {

        @BindView(R.id.txt_v_partner_name)
        @JvmField
        var partnerNameTxt: TextView? = null

        @BindView(R.id.chk_box_switch_state)
        @JvmField
        var chkBoxSwitchState: CheckBox? = null

        @BindView(R.id.img_v_expand_content)
        @JvmField
        var expandContentImgV: ImageView? = null


        init {
            // ButterKnife fills the @BindView fields here. With a null view they stay null, and
            // the !! in bindView would throw.
            view?.let { ButterKnife.bind(this, it) }
        }

        override fun unbindView(item: ConsentPartnerItem) {
            expandContentImgV!!.clearAnimation()
        }

        override fun bindView(item: ConsentPartnerItem, payloads: MutableList<Any>) {

            partnerNameTxt!!.setText(item.data.title)
            // The key is stored on the checkbox so the listener can read it back from the view
            // that fired.
            chkBoxSwitchState!!.tag = item.data.key
            chkBoxSwitchState!!.isChecked = item.data.isEnabled
            // A blockedOn partner keeps whatever state isChecked was given and cannot be toggled.
            chkBoxSwitchState!!.isEnabled = !item.data.blockedOn
            // Example: the row is bound with isEnabled true and the user unchecks it, giving
            // onConsentChanged(key, true, false). data.isEnabled is not updated here, so later
            // toggles still report the bound value.
            chkBoxSwitchState!!.setOnCheckedChangeListener { buttonView, isChecked ->

                item.callback.onConsentChanged(
                    buttonView?.tag.toString(), item.data.isEnabled, isChecked
                )
            }

            // The rotation is set directly rather than animated, so a recycled view shows the
            // arrow matching this item's expansion state.
            if (item.isExpanded) {
                expandContentImgV!!.rotation = 180f
            } else {
                expandContentImgV!!.rotation = 0f
            }
        }
    }
}
