/*
 * Connects a CatchupTopContentItem.ViewHolder to the video image and the action button of an
 * inflated layout. The button is looked up as a plain View, so any view with that id is accepted,
 * while the image must be an AppCompatImageView. unbind nulls both fields and the stored target
 * and throws on a second call.
 */
package tv.cybedex.tucano.feature.catchup.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import tv.clap.nc.R;

public class CatchupTopContentItem$ViewHolder_ViewBinding implements Unbinder {
  public CatchupTopContentItem.ViewHolder target;

  public CatchupTopContentItem$ViewHolder_ViewBinding(CatchupTopContentItem.ViewHolder target,
      View source) {
    this.target = target;

    target.videoImage = Utils.findRequiredViewAsType(source, R.id.video_image, "field 'videoImage'", AppCompatImageView.class);
    target.button = Utils.findRequiredView(source, R.id.video_button, "field 'button'");
  }

  @Override
  public void unbind() {
    CatchupTopContentItem.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.videoImage = null;
    target.button = null;
  }
}
