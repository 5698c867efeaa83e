/*
 * Fills and clears the three view fields of ConsentPartnerItem.ViewHolder using ButterKnife's
 * lookup helper. The constructor binds each field once, and unbind releases them and may run only
 * once.
 */
package tv.cybedex.tucano.feature.gdprconsentscreen.holder

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import butterknife.internal.Utils as ViewBinder
import butterknife.Unbinder
import tv.clap.nc.R

class `ConsentPartnerItem$ViewHolder_ViewBinding` : Unbinder {

  private var target: ConsentPartnerItem.ViewHolder? = null

  constructor(target: ConsentPartnerItem.ViewHolder, source: View) {
    this.target = target

    // Each lookup throws if source has no view with that id or the view has another type. The
    // quoted string names the field in that error.
    target.partnerNameTxt = ViewBinder.findRequiredViewAsType(source, R.id.txt_v_partner_name, "field 'partnerNameTxt'", TextView::class.java)
    target.chkBoxSwitchState = ViewBinder.findRequiredViewAsType(source, R.id.chk_box_switch_state, "field 'chkBoxSwitchState'", CheckBox::class.java)
    target.expandContentImgV = ViewBinder.findRequiredViewAsType(source, R.id.img_v_expand_content, "field 'expandContentImgV'", ImageView::class.java)
  }

  override fun unbind() {
    // A second unbind throws, because the first call nulls target.
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null

    target.partnerNameTxt = null
    target.chkBoxSwitchState = null
    target.expandContentImgV = null
  }
}
