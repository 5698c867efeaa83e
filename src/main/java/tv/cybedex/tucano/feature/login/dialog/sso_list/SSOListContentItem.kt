/*
 * Shows one SSO operator as a row in a FastAdapter list, with its name and logo, and reports a
 * click on the row through onSelect. The ViewHolder binds its views through ButterKnife when it is
 * built. It fills them on bindView and drops the click listener on unbindView.
 */
package tv.cybedex.tucano.feature.login.dialog.sso_list

import android.view.View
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

class SSOListContentItem(val operatorData: SSOOperatorData?,
						 var onSelect: ((SSOOperatorData) -> Unit)?) : AbstractItem<SSOListContentItem, SSOListContentItem.ViewHolder>() {
	override fun getLayoutRes(): Int {
		return R.layout.item_sso_operator
	}

	override fun getViewHolder(view: View): ViewHolder {
		return ViewHolder(view)
	}

	override fun getType(): Int {
		return R.id.item_sso_operator
	}

	class ViewHolder(view: View) : FastAdapter.ViewHolder<SSOListContentItem>(view) {
		@BindView(R.id.item_title)
		@JvmField
		var titleView: AppCompatTextView? = null

		@BindView(R.id.item_icon)
		@JvmField
		var iconView: AppCompatImageView? = null

		init {
			ButterKnife.bind(this, view)
		}

		override fun bindView(item: SSOListContentItem, payloads: List<Any>) {
			this.bind(item, payloads)
		}

		override fun unbindView(item: SSOListContentItem) {
			this.unbind(item)
		}

		open fun bind(item: SSOListContentItem, payloads: List<Any>) {
			with(item){
				// When operatorData is null, nothing is set, so the row keeps the title and icon
				// from its previous binding and has no click listener.
				operatorData?.let { data ->
					titleView?.text = data.name
					val logoName = data.logoName
					// Both paths use logo_gigya_84. A missing or empty logoName sets it directly,
					// without calling ImageLoader or parsing a URI.
					if(!logoName.isNullOrEmpty()){
						ImageLoader.loadDrawable(iconView!!.context, iconView!!,
							URI.create(data.logoName), "",
							R.mipmap.logo_gigya_84, null, null)
					}else{
						iconView?.setImageResource(R.mipmap.logo_gigya_84)
					}

					// The callback gets the non-null data captured in this block.
					itemView.setOnClickListener {
						item.onSelect?.invoke(data)
					}
				}
			}
		}

		/**
		 * Clicks read onSelect when they happen; clearing the click listener here makes later
		 * clicks on this view do nothing until it is bound again.
		 */
		open fun unbind(item: SSOListContentItem) {
			itemView.setOnClickListener(null)
		}
	}
}
