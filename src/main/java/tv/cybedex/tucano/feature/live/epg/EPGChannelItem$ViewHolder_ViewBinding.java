/*
 * Assigns the seven views of a channel row in the EPG list to the ViewHolder's fields by id, and
 * clears them on unbind. Every lookup uses findRequiredViewAsType, which throws if the layout
 * lacks the id or the view has a different type, so the row layout must hold all seven. The
 * ViewHolder constructor reaches this through ButterKnife.bind before it configures content.
 */
package tv.cybedex.tucano.feature.live.epg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import tv.clap.nc.R;

public class EPGChannelItem$ViewHolder_ViewBinding implements Unbinder {
  public EPGChannelItem.ViewHolder holder;

  @UiThread
  public EPGChannelItem$ViewHolder_ViewBinding(EPGChannelItem.ViewHolder holder, View source) {
    this.holder = holder;

    holder.header = Utils.findRequiredViewAsType(source, R.id.item_epg_channel_header, "field 'header'", ImageView.class);
    holder.contentLock = Utils.findRequiredViewAsType(source, R.id.item_epg_channel_header_content_lock, "field 'contentLock'", ImageView.class);
    holder.ftaFlag = Utils.findRequiredViewAsType(source, R.id.item_epg_channel_header_content_fta, "field 'ftaFlag'", ImageView.class);
    holder.moreActions = Utils.findRequiredViewAsType(source, R.id.item_epg_channel_header_more_actions, "field 'moreActions'", ImageView.class);
    holder.favourite = Utils.findRequiredViewAsType(source, R.id.item_epg_channel_header_favourite, "field 'favourite'", ImageView.class);
    // content is the nested RecyclerView for the channel's events; noContent is the text shown in
    // its place when there are none.
    holder.content = Utils.findRequiredViewAsType(source, R.id.item_epg_channel_content, "field 'content'", RecyclerView.class);
    holder.noContent = Utils.findRequiredViewAsType(source, R.id.item_epg_channel_no_content, "field 'noContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EPGChannelItem.ViewHolder holder = this.holder;
    // A second unbind throws because the holder reference was already cleared.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.header = null;
    holder.contentLock = null;
    holder.ftaFlag = null;
    holder.moreActions = null;
    holder.favourite = null;
    holder.content = null;
    holder.noContent = null;
  }
}
