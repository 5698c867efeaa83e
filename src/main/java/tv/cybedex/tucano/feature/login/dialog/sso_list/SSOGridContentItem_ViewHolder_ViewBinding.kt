/*
 * Binds an operator tile's holder to its layout. The constructor finds the title text, icon and
 * container by id in the source view and stores them in the holder. unbind nulls those fields and
 * drops the held holder.
 */
package tv.cybedex.tucano.feature.login.dialog.sso_list

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import butterknife.internal.Utils as ViewBinder
import butterknife.Unbinder
import tv.clap.nc.R

/**
 * Copies the operator tile's title, icon and container from the source into the holder.
 */
class `SSOGridContentItem$ViewHolder_ViewBinding` : Unbinder {

  private var target: SSOGridContentItem.ViewHolder? = null

  constructor(target: SSOGridContentItem.ViewHolder, source: View) {
    this.target = target

    target.titleView = ViewBinder.findRequiredViewAsType(source, R.id.item_title, "field 'titleView'", AppCompatTextView::class.java)
    target.iconView = ViewBinder.findRequiredViewAsType(source, R.id.item_icon, "field 'iconView'", AppCompatImageView::class.java)
    target.itemContainer = ViewBinder.findRequiredViewAsType(source, R.id.item_sso_operator, "field 'itemContainer'", ViewGroup::class.java)
  }

  /**
   * Only the first call clears the holder's views and forgets the holder; a second call throws
   * instead.
   */
  override fun unbind() {
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null

    target.titleView = null
    target.iconView = null
    target.itemContainer = null
  }
}
