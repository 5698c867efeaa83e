/*
 * Connects OneChannelEPGItem.ViewHolder to its row layout. The constructor looks up each view by
 * id, checks its type and stores it in the matching holder field. unbind sets those fields to null
 * and drops the target reference, so the pairing can be undone only once.
 */
package tv.cybedex.tucano.feature.live.epgchannels.page;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.clap.nc.R;

public class OneChannelEPGItem$ViewHolder_ViewBinding implements Unbinder
{
  public OneChannelEPGItem.ViewHolder target;

  public OneChannelEPGItem$ViewHolder_ViewBinding(OneChannelEPGItem.ViewHolder target, View source)
  {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has a different
    // class; the quoted field name is used in that error message.
    target.ivPlayButton = Utils.findRequiredViewAsType(source, R.id.iv_one_channel_epg_play, "field 'ivPlayButton'", ImageView.class);
    target.ivBackgroundImage = Utils.findRequiredViewAsType(source, R.id.iv_one_channel_epg_cover, "field 'ivBackgroundImage'", ImageView.class);
    target.ivDotsButton = Utils.findRequiredViewAsType(source, R.id.iv_one_channel_epg_more, "field 'ivDotsButton'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_one_channel_epg_time, "field 'tvTime'", TextView.class);
    target.tvLive = Utils.findRequiredViewAsType(source, R.id.tv_one_channel_live, "field 'tvLive'", TextView.class);
    target.tvProgramTitle = Utils.findRequiredViewAsType(source, R.id.tv_one_channel_title, "field 'tvProgramTitle'", TextView.class);
    target.tvProgramDescrption = Utils.findRequiredViewAsType(source, R.id.tv_one_channel_description, "field 'tvProgramDescrption'", TextView.class);
  }

  @Override
  public void unbind()
  {
    OneChannelEPGItem.ViewHolder target = this.target;
    // Because target is nulled below, a second unbind fails here with IllegalStateException
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlayButton = null;
    target.ivBackgroundImage = null;
    target.ivDotsButton = null;
    target.tvTime = null;
    target.tvLive = null;
    target.tvProgramTitle = null;
    target.tvProgramDescrption = null;
  }
}
