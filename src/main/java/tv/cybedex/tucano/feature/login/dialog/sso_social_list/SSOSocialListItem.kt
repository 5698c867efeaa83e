/*
 * Shows one social sign-in option as a row in a FastAdapter list, with its name and a bundled icon
 * chosen from that name, and reports a click through onSelect. The ViewHolder binds its views
 * through ButterKnife when it is built. It fills them on bindView and clears the click listener on
 * unbindView.
 */
package tv.cybedex.tucano.feature.login.dialog.sso_social_list

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import java.util.Locale
import tv.cybedex.tucano.common.model.config.SsoSocialData
import tv.clap.nc.R

class SSOSocialListItem(val socialData : SsoSocialData?,
						var onSelect: ((SsoSocialData?) -> Unit)?) : AbstractItem<SSOSocialListItem, SSOSocialListItem.ViewHolder>() {
	override fun getLayoutRes(): Int {
		return R.layout.item_sso_social
	}

	override fun getViewHolder(view: View): ViewHolder {
		return ViewHolder(view)
	}

	override fun getType(): Int {
		return R.id.item_sso_social
	}

	class ViewHolder(view: View) : FastAdapter.ViewHolder<SSOSocialListItem>(view) {
		@BindView(R.id.item_social_title)
		@JvmField
		var titleView: AppCompatTextView? = null

		@BindView(R.id.item_social_icon)
		@JvmField
		var iconView: AppCompatImageView? = null

		init {
			ButterKnife.bind(this, view)
		}

		override fun bindView(item: SSOSocialListItem, payloads: List<Any>) {
			this.bind(item, payloads)
		}

		override fun unbindView(item: SSOSocialListItem) {
			this.unbind(item)
		}

		/**
		 * Matches the name without regard to case, using the default locale. For example, "Google"
		 * gives ic_google and "FACEBOOK" gives ic_sso_fb. Every other name, including an empty
		 * one, gives ic_apple_logo.
		 */
		fun getIconResource(name : String) : Int{
			return when{
				name.lowercase(Locale.getDefault()) == "google" -> R.drawable.ic_google
				name.lowercase(Locale.getDefault()) == "facebook" -> R.drawable.ic_sso_fb
				else -> R.drawable.ic_apple_logo
			}
		}

		open fun bind(item: SSOSocialListItem, payloads: List<Any>) {
			with(item){
				socialData?.let { data ->
					titleView?.text = data.name
					iconView?.let { iconView ->
						val drawable = ContextCompat.getDrawable(iconView.context, getIconResource(data.name))
						iconView.setImageDrawable(drawable)
					}

					// The callback receives item.socialData, which here is the non-null data just
					// bound, even though onSelect accepts null.
					itemView.setOnClickListener { item.onSelect?.invoke(item.socialData) }
				}
			}
		}

		/**
		 * Clearing the click listener here makes later clicks on this view do nothing until it
		 * is bound again.
		 */
		open fun unbind(item: SSOSocialListItem) {
			itemView.setOnClickListener(null)
		}
	}
}
