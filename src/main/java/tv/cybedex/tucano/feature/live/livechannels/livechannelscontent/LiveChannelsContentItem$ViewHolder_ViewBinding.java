/*
 * Binds and releases the child views of a live channel row for LiveChannelsContentItem.ViewHolder,
 * following the ButterKnife Unbinder contract. The constructor looks up each view by resource id
 * inside the source row and writes it straight into the holder's fields. unbind then nulls those
 * same fields; the stored holder reference is cleared first, so a second call throws. The fields
 * assigned in the constructor and the fields cleared in unbind must stay in step whenever the row
 * layout gains or loses a view.
 */
package tv.cybedex.tucano.feature.live.livechannels.livechannelscontent;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import tv.clap.nc.R;

public class LiveChannelsContentItem$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which marks the bindings as released.
   */
  public LiveChannelsContentItem.ViewHolder holder;

  public LiveChannelsContentItem$ViewHolder_ViewBinding(LiveChannelsContentItem.ViewHolder holder,
      View source) {
    this.holder = holder;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted field name is used in that error.
    holder.ivPlayButton = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlayButton'", ImageView.class);
    holder.ivBackgroundImage = (ImageView) Utils.findRequiredViewAsType(source, R.id.background_view, "field 'ivBackgroundImage'", ImageView.class);
    holder.ivChannelLogo = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_channel_logo, "field 'ivChannelLogo'", ImageView.class);
    holder.tvChannelTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'tvChannelTitle'", TextView.class);
    holder.tvProgramTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_program_name, "field 'tvProgramTitle'", TextView.class);
    holder.tvProgramTime = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_start_n_end, "field 'tvProgramTime'", TextView.class);
    holder.tvDuration = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    // selectedView and tvRadioTag are typed as plain View, so only their presence is checked, not
    // their class.
    holder.selectedView = Utils.findRequiredView(source, R.id.item_live_list_content_selected_view, "field 'selectedView'");
    holder.tvRadioTag = Utils.findRequiredView(source, R.id.tv_radio_tag, "field 'tvRadioTag'");
    holder.ivContentLock = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_content_lock, "field 'ivContentLock'", ImageView.class);
    holder.ivFtaFlag = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_fta_flag, "field 'ivFtaFlag'", ImageView.class);
    holder.ivFavourite = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_favourite, "field 'ivFavourite'", ImageView.class);
    holder.progressBarChannel = (ProgressBar) Utils.findRequiredViewAsType(source, R.id.pb_channel, "field 'progressBarChannel'", ProgressBar.class);
  }

  @Override public void unbind() {
    LiveChannelsContentItem.ViewHolder holder = this.holder;
    // A null holder means unbind already ran, so a repeated call fails fast instead of silently
    // doing nothing.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.ivPlayButton = null;
    holder.ivBackgroundImage = null;
    holder.ivChannelLogo = null;
    holder.tvChannelTitle = null;
    holder.tvProgramTitle = null;
    holder.tvProgramTime = null;
    holder.tvDuration = null;
    holder.selectedView = null;
    holder.tvRadioTag = null;
    holder.ivContentLock = null;
    holder.ivFtaFlag = null;
    holder.ivFavourite = null;
    holder.progressBarChannel = null;
  }
}
