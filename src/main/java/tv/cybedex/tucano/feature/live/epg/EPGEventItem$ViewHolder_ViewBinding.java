/*
 * Wires the eight view fields of an EPG event row holder to their views by resource id, and clears
 * them again on unbind. The constructor looks each id up in the source view, casting to the
 * declared widget type where one is given. unbind nulls every field, so the holder no longer
 * references the row's views.
 */
package tv.cybedex.tucano.feature.live.epg;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import tv.clap.nc.R;

public class EPGEventItem$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets this to null, which marks the binding as
   * cleared.
   */
  public EPGEventItem.ViewHolder target;

  public EPGEventItem$ViewHolder_ViewBinding(EPGEventItem.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type fails at this point, with
    // the quoted field name in the error.
    target.title = Utils.findRequiredViewAsType(source, R.id.item_epg_event_title_textview, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.item_epg_event_subtitle_textview, "field 'subTitle'", TextView.class);
    target.subSubtitle = Utils.findRequiredViewAsType(source, R.id.item_epg_event_subsubtitle_textview, "field 'subSubtitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.item_epg_event_progressbar, "field 'progressBar'", ProgressBar.class);
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.item_epg_event_imageview, "field 'thumbnail'", ImageView.class);
    target.thumbnailContainer = Utils.findRequiredView(source, R.id.item_epg_event_thumbnail_container, "field 'thumbnailContainer'");
    target.catchUp = Utils.findRequiredView(source, R.id.item_epg_event_catchup_imageview, "field 'catchUp'");
    target.stateIndicator = Utils.findRequiredViewAsType(source, R.id.state_indicator, "field 'stateIndicator'", ImageView.class);
  }

  @Override
  public void unbind() {
    EPGEventItem.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subTitle = null;
    target.subSubtitle = null;
    target.progressBar = null;
    target.thumbnail = null;
    target.thumbnailContainer = null;
    target.catchUp = null;
    target.stateIndicator = null;
  }
}
