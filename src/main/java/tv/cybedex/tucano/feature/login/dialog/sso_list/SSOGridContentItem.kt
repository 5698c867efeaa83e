/*
 * Shows one SSO operator as a grid cell in a FastAdapter list, with its name, its logo and a width
 * sized to the screen, and reports a click on the cell through onSelect. FastAdapter inflates
 * item_sso_grid_operator and builds a ViewHolder. The holder binds its views through ButterKnife
 * and works out the cell width once, when it is created. bindView sets the width, fills the title
 * and icon, and installs a click listener. unbindView removes that listener again.
 */
package tv.cybedex.tucano.feature.login.dialog.sso_list

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import butterknife.BindView
import butterknife.ButterKnife
import app.imageloader.ImageLoader
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import java.net.URI
import tv.cybedex.tucano.common.model.sso.SSOOperatorData
import tv.clap.nc.R

class SSOGridContentItem(
	val operatorData: SSOOperatorData?,
	var onSelect: ((SSOOperatorData) -> Unit)?
) : AbstractItem<SSOGridContentItem, SSOGridContentItem.ViewHolder>() {

    companion object {
        /**
         * Item width for the current screen: the screen width less 140px, split over
         * 3 columns when the screen is taller than wide, 5 otherwise.
         */
        fun widthFor(context : Context) : Int {
            with(context.resources.displayMetrics) {
                // Example: a 1080x1920 portrait screen gives (1080 - 140) / 3 = 313, since integer
                // division drops the .33. A 1920x1080 landscape screen gives (1920 - 140) / 5 =
                // 356.
                val numerator = widthPixels - (20 * 7)
                // A square screen, where width equals height, takes the 5-column branch.
                val denominator = if(widthPixels < heightPixels){
                    3
                }else{
                    5
                }

                return numerator / denominator
            }
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_sso_grid_operator
    }

    override fun getViewHolder(view: View): ViewHolder {
        return ViewHolder(view)
    }

    override fun getType(): Int {
        return R.id.item_sso_operator
    }

    class ViewHolder(view: View) : FastAdapter.ViewHolder<SSOGridContentItem>(view) {
        @BindView(R.id.item_title)
        @JvmField
        var titleView: AppCompatTextView? = null

        @BindView(R.id.item_icon)
        @JvmField
        var iconView: AppCompatImageView? = null

        @BindView(R.id.item_sso_operator)
        @JvmField
        var itemContainer: ViewGroup? = null

        init {
            ButterKnife.bind(this, view)
        }

        /**
         * This is computed once, when the holder is built. A holder keeps the width of the screen
         * metrics it was created with.
         */
        val itemWidth = widthFor(view.context)

        override fun bindView(item: SSOGridContentItem, payloads: List<Any>) {
            this.bind(item, payloads)
        }

        override fun unbindView(item: SSOGridContentItem) {
            this.unbind(item)
        }

        private fun applyWidth(){
            val params = itemContainer?.layoutParams

            params?.width = itemWidth
            // Assigning layoutParams back to the view is what makes it lay out again with the new
            // width.
            itemContainer?.layoutParams = params
        }

        open fun bind(item: SSOGridContentItem, payloads: List<Any>) {
            // The width is set before the null check, so an item without operator data still takes
            // the grid width.
            applyWidth()
            with(item){
                // When operatorData is null, the title and icon keep whatever this recycled holder
                // showed last, and no click listener is set.
                operatorData?.let { data ->
                    titleView?.text = data.name
                    val logoName = data.logoName
                    // URI.create throws IllegalArgumentException if a non-empty logoName is not a
                    // valid URI.
                    if(!logoName.isNullOrEmpty()){
                        ImageLoader.loadDrawable(iconView!!.context, iconView!!,
                            URI.create(data.logoName), "",
                            R.drawable.ic_empty_asset, null, null)
                    }else{
                        // Without a logo, no image is requested; the icon is cleared and gets a black
                        // background.
                        iconView?.let { iconView ->
                            iconView.setImageDrawable(null)
                            iconView.setBackgroundColor(iconView.context.resources.getColor(android.R.color.black))
                        }
                    }

                    // The callback gets the non-null data captured here, so it never receives
                    // null.
                    itemView.setOnClickListener {
                        item.onSelect?.invoke(data)
                    }
                }
            }
        }

        /**
         * Clicks read onSelect when they happen, so removing the listener here makes later clicks
         * on this view do nothing until it is bound again.
         */
        open fun unbind(item: SSOGridContentItem) {
            itemView.setOnClickListener(null)
        }
    }
}
