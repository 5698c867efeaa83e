/*
 * Fills and clears the description and link fields of ConsentPartnerSubItem.ViewHolder with
 * ButterKnife lookups.
 */
package tv.cybedex.tucano.feature.gdprconsentscreen.holder

import android.view.View
import android.widget.TextView
import butterknife.internal.Utils as ViewBinder
import butterknife.Unbinder
import tv.clap.nc.R

class `ConsentPartnerSubItem$ViewHolder_ViewBinding` : Unbinder {

  private var target: ConsentPartnerSubItem.ViewHolder? = null

  constructor(target: ConsentPartnerSubItem.ViewHolder, source: View) {
    this.target = target

    // Each lookup throws if source lacks the id or the view is not a TextView.
    target.consentPartnerDescTxt = ViewBinder.findRequiredViewAsType(source, R.id.txt_v_partner_desc, "field 'consentPartnerDescTxt'", TextView::class.java)
    target.consentPartnerLinkTxt = ViewBinder.findRequiredViewAsType(source, R.id.txt_v_partner_link, "field 'consentPartnerLinkTxt'", TextView::class.java)
  }

  override fun unbind() {
    // Only the first unbind succeeds. Afterwards the holder's fields are null, so the holder no
    // longer references the views.
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null

    target.consentPartnerDescTxt = null
    target.consentPartnerLinkTxt = null
  }
}
