/*
 * Fills and clears the headline, content and nested list fields of ManageConsentItem.ViewHolder
 * with ButterKnife lookups. The constructor binds once, and unbind may run only once.
 */
package tv.cybedex.tucano.feature.gdprconsentscreen.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.internal.Utils as ViewBinder
import butterknife.Unbinder
import tv.clap.nc.R

class `ManageConsentItem$ViewHolder_ViewBinding` : Unbinder {

  private var target: ManageConsentItem.ViewHolder? = null

  constructor(target: ManageConsentItem.ViewHolder, source: View) {
    this.target = target

    // Each lookup throws if source has no view with that id or the view is not of the given class.
    // The quoted field name appears in that error.
    target.manageConsentHeadlineTxt = ViewBinder.findRequiredViewAsType(source, R.id.txt_v_manage_consent_headline, "field 'manageConsentHeadlineTxt'", TextView::class.java)
    target.manageConsentContentTxt = ViewBinder.findRequiredViewAsType(source, R.id.txt_v_manage_consent_content, "field 'manageConsentContentTxt'", TextView::class.java)
    target.manageConsentList = ViewBinder.findRequiredViewAsType(source, R.id.recycler_v_manage_consent, "field 'manageConsentList'", RecyclerView::class.java)
  }

  override fun unbind() {
    // A second unbind throws, because the first call nulls target.
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null

    target.manageConsentHeadlineTxt = null
    target.manageConsentContentTxt = null
    // Only the field is cleared. The RecyclerView itself keeps whatever adapter and layout manager
    // bindView gave it.
    target.manageConsentList = null
  }
}
