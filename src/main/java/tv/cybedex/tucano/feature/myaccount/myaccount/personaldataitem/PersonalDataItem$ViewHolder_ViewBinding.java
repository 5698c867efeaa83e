/*
 * Binds the five widgets of a personal-data view holder from an inflated item view and later
 * releases them. The constructor looks up each required view by its resource id, casts it to the
 * expected widget type and stores it directly in the holder's fields. unbind clears those fields
 * and the stored target, so each binding can be released only once.
 */
package tv.cybedex.tucano.feature.myaccount.myaccount.personaldataitem;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import tv.clap.nc.R;

public final class PersonalDataItem$ViewHolder_ViewBinding implements Unbinder {
  public PersonalDataItem.ViewHolder target;

  public PersonalDataItem$ViewHolder_ViewBinding(PersonalDataItem.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the layout lacks the id or the view found there is
    // of another type.
    target.personalHeadlineTxt = Utils.findRequiredViewAsType(source, R.id.txt_v_personal_data_headline, "field 'personalHeadlineTxt'", TextView.class);
    target.personalDataDownloadTip = Utils.findRequiredViewAsType(source, R.id.txt_v_personal_data_tip, "field 'personalDataDownloadTip'", TextView.class);
    target.personalContentTxt = Utils.findRequiredViewAsType(source, R.id.txt_v_personal_data_content, "field 'personalContentTxt'", TextView.class);
    target.personalDataLoadingMsg = Utils.findRequiredViewAsType(source, R.id.txt_v_personal_data_loading_msg, "field 'personalDataLoadingMsg'", TextView.class);
    target.personalDataActionBtn = Utils.findRequiredViewAsType(source, R.id.btn_personal_data_action, "field 'personalDataActionBtn'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    PersonalDataItem.ViewHolder target = this.target;
    // A second call finds target already null and throws, so unbind must run exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personalHeadlineTxt = null;
    target.personalDataDownloadTip = null;
    target.personalContentTxt = null;
    target.personalDataLoadingMsg = null;
    target.personalDataActionBtn = null;
  }
}
