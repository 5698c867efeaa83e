/*
 * Wires a HorizontalViewHolder to its layout. The constructor looks up each of the seven views by
 * id in the source view, checks its type and stores it in the matching field of the target. unbind
 * nulls those same fields. Utils.findRequiredViewAsType throws when a view is missing or has the
 * wrong type, and the quoted field name goes into that error message. The lock icon is looked up
 * as required here too, so the layout must contain it.
 */
package tv.cybedex.tucano.feature.search.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import tv.clap.nc.R;

public class HorizontalViewHolder_ViewBinding implements Unbinder {
    public HorizontalViewHolder target;

    public HorizontalViewHolder_ViewBinding(HorizontalViewHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.tv_cw_vod_program_name, "field 'title'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.tv_cw_vod_description, "field 'description'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_cw_vod_progress, "field 'progressBar'", ProgressBar.class);
        target.cover = Utils.findRequiredViewAsType(source, R.id.iv_cw_vod_cover, "field 'cover'", ImageView.class);
        target.logo = Utils.findRequiredViewAsType(source, R.id.iv_cw_vod_channel_logo, "field 'logo'", ImageView.class);
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_cw_vod_play, "field 'ivPlay'", ImageView.class);
        target.ivContentLock = Utils.findRequiredViewAsType(source, R.id.iv_cw_vod_content_lock, "field 'ivContentLock'", ImageView.class);
    }

    @Override
    public void unbind() {
        HorizontalViewHolder target = this.target;
        // A second unbind throws. The target reference is cleared before the fields, so this
        // binding cannot be reused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.description = null;
        target.progressBar = null;
        target.cover = null;
        target.logo = null;
        target.ivPlay = null;
        target.ivContentLock = null;
    }
}
