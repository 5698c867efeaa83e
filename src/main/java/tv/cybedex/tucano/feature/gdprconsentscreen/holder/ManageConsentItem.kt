/*
 * Renders a consent section as a headline, a body text and a nested list of ConsentPartnerItem
 * rows. Each ManageConsentItem owns its own FastItemAdapter, so the inner list and its expandable
 * extension survive view recycling and are reattached to whichever RecyclerView binds the item.
 * withSection must run before binding, because bindView reads data for all three parts.
 */
package tv.cybedex.tucano.feature.gdprconsentscreen.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.mikepenz.fastadapter.expandable.ExpandableExtension
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter
import tv.cybedex.tucano.common.restservice.pojo.user.gdpr.ManageConsentSection
import tv.clap.nc.R

class ManageConsentItem : AbstractItem<ManageConsentItem, ManageConsentItem.ViewHolder>() {

    /**
     * One adapter per section item. It is created with the item and reused on every bind.
     */
    private val adapter: FastItemAdapter<ConsentPartnerItem> = FastItemAdapter()
    /**
     * lateinit, so binding before withSection throws.
     */
    lateinit var data: ManageConsentSection

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    /**
     * Returns this so the call can be chained after construction.
     */
    fun withSection(data: ManageConsentSection) : ManageConsentItem {

        this.data = data
        return this
    }

    override fun getType(): Int = R.id.root_item_manage_consent

    override fun getLayoutRes(): Int = R.layout.item_manage_consent

    class ViewHolder(view: View?): FastAdapter.ViewHolder<ManageConsentItem>(view) {


        @BindView(R.id.txt_v_manage_consent_headline)
        @JvmField
        var manageConsentHeadlineTxt: TextView? = null

        @BindView(R.id.txt_v_manage_consent_content)
        @JvmField
        var manageConsentContentTxt: TextView? = null

        @BindView(R.id.recycler_v_manage_consent)
        @JvmField
        var manageConsentList: RecyclerView? = null


        init {
            view?.let { v -> ButterKnife.bind(this, v) }
        }

        override fun bindView(item: ManageConsentItem, payloads: MutableList<Any>) {

            manageConsentHeadlineTxt!!.text = item.data.headline
            manageConsentContentTxt!!.text = item.data.content

            // The lookup by class ensures repeated binds add the ExpandableExtension only once.
            // Without it, the partner rows would not expand or collapse.
            if (item.adapter.getExtension<ExpandableExtension<ConsentPartnerItem>>(ExpandableExtension::class.java) == null) {
                item.adapter.addExtension(ExpandableExtension<ConsentPartnerItem>())
            }

            // partnerList already holds ConsentPartnerItem rows, so they go to the adapter
            // unchanged.
            setupPartnerList(item, item.data.partnerList)
        }

        private fun setupPartnerList(item: ManageConsentItem, list: List<ConsentPartnerItem>) {

            // A new layout manager and this item's adapter are set on every bind, so a recycled
            // RecyclerView never keeps another section's adapter.
            manageConsentList!!.layoutManager = LinearLayoutManager(manageConsentList!!.context)
            manageConsentList!!.adapter = item.adapter
            // setNewList replaces the adapter's rows with the section's list on every bind.
            item.adapter.setNewList(list)
        }

        /**
         * Nothing is released, so the inner RecyclerView keeps this item's adapter until the next
         * bind replaces it.
         */
        override fun unbindView(item: ManageConsentItem) {
        }
    }
}
