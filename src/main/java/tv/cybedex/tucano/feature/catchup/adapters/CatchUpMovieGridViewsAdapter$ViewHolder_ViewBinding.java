/*
 * Connects a CatchUpMovieGridViewsAdapter.ViewHolder to the views of an inflated grid cell and
 * later releases them. The constructor looks up the title text, the video image and the channel
 * logo by id and type and stores them in the holder's fields. unbind clears those fields and the
 * stored holder, so it can succeed only once per binding.
 */
package tv.cybedex.tucano.feature.catchup.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import tv.clap.nc.R;

public class CatchUpMovieGridViewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CatchUpMovieGridViewsAdapter.ViewHolder holder;

  public CatchUpMovieGridViewsAdapter$ViewHolder_ViewBinding(
      CatchUpMovieGridViewsAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // requested class.
    holder.titleTextview = Utils.findRequiredViewAsType(source, R.id.item_catch_up_title_textview, "field 'titleTextview'", AppCompatTextView.class);
    holder.imageview = Utils.findRequiredViewAsType(source, R.id.item_catch_up_video_image, "field 'imageview'", ImageView.class);
    holder.channelLogo = Utils.findRequiredViewAsType(source, R.id.item_catch_up_channel_logo, "field 'channelLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    CatchUpMovieGridViewsAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the stored holder first is what makes a second unbind call throw above.
    this.holder = null;

    holder.titleTextview = null;
    holder.imageview = null;
    holder.channelLogo = null;
  }
}
