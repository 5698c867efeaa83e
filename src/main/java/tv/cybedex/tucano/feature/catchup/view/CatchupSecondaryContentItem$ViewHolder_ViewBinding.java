/*
 * Connects a CatchupSecondaryContentItem.ViewHolder to the video image, the title text and the
 * content-lock icon of an inflated layout. Each view is looked up by id and type, and binding
 * fails if any one is missing. unbind nulls all three fields and the stored target, and a repeated
 * call throws IllegalStateException. The image and title ids match those
 * CatchUpMovieGridViewsAdapter binds, since both use the item_catch_up_home_secondary_content
 * layout.
 */
package tv.cybedex.tucano.feature.catchup.view;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import tv.clap.nc.R;

public class CatchupSecondaryContentItem$ViewHolder_ViewBinding implements Unbinder {
  public CatchupSecondaryContentItem.ViewHolder target;

  public CatchupSecondaryContentItem$ViewHolder_ViewBinding(
      CatchupSecondaryContentItem.ViewHolder target, View source) {
    this.target = target;

    target.videoImage = Utils.findRequiredViewAsType(source, R.id.item_catch_up_video_image, "field 'videoImage'", AppCompatImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.item_catch_up_title_textview, "field 'titleTextView'", AppCompatTextView.class);
    target.contentLock = Utils.findRequiredViewAsType(source, R.id.item_catch_up_content_lock, "field 'contentLock'", ImageView.class);
  }

  @Override
  public void unbind() {
    CatchupSecondaryContentItem.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.videoImage = null;
    target.titleTextView = null;
    target.contentLock = null;
  }
}
