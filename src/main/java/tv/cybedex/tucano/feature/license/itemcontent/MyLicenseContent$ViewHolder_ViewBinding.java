package tv.cybedex.tucano.feature.license.itemcontent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import tv.clap.nc.R;

/**
 * View binding for the license item view holder.
 */
public class MyLicenseContent$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as released.
   */
  public MyLicenseContent.ViewHolder target;

  /**
   * Binds the views of the license item view holder.
   *
   * @param target the target
   * @param source the source
   */
  public MyLicenseContent$ViewHolder_ViewBinding(MyLicenseContent.ViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it, so the layout must contain these ids with
    // matching view types.
    target.tvLicence = Utils.findOptionalViewAsType(source, R.id.tv_licence, "field 'tvLicence'", TextView.class);
    target.ivGitHubLink = Utils.findOptionalViewAsType(source, R.id.iv_github_link, "field 'ivGitHubLink'", ImageView.class);
    target.tvLibraries = Utils.findOptionalViewAsType(source, R.id.tv_libraries, "field 'tvLibraries'", TextView.class);
  }

  /**
   * Unbind the views.
   */
  @Override
  public void unbind() {
    MyLicenseContent.ViewHolder target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLicence = null;
    target.ivGitHubLink = null;
    target.tvLibraries = null;
  }
}
