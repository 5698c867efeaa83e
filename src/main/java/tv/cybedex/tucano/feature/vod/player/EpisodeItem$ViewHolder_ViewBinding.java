/*
 * Wires an EpisodeItem.ViewHolder to its layout. The constructor finds each of the eight episode
 * views by id in the source view, checks its type, and assigns it to the target's package-private
 * field of the same name. unbind nulls them again. Each lookup throws if the view is missing or of
 * the wrong type, with the quoted field name in the message. Because of this, the layout must
 * contain every one of these ids, including the vod-type and play icons.
 */
package tv.cybedex.tucano.feature.vod.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import tv.clap.nc.R;

public class EpisodeItem$ViewHolder_ViewBinding implements Unbinder {
    public EpisodeItem.ViewHolder target;

    /**
     * The target is stored before the lookups so that unbind can later null exactly the fields
     * filled here.
     */
    public EpisodeItem$ViewHolder_ViewBinding(EpisodeItem.ViewHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.item_vod_player_episode_title_textview, "field 'title'", TextView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.item_vod_player_episode_desc_textview, "field 'desc'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.item_vod_player_episode_imageview, "field 'imageView'", ImageView.class);
        target.pBar = Utils.findRequiredViewAsType(source, R.id.item_vod_player_episode_progress_bar, "field 'pBar'", ProgressBar.class);
        target.currentlyPlaying = Utils.findRequiredViewAsType(source, R.id.item_vod_player_episode_currently_playing, "field 'currentlyPlaying'", TextView.class);
        target.duration = Utils.findRequiredViewAsType(source, R.id.item_vod_player_episode_duration_textview, "field 'duration'", TextView.class);
        target.ivVodType = Utils.findRequiredViewAsType(source, R.id.item_vod_player_episode_vod_type, "field 'ivVodType'", ImageView.class);
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.item_vod_player_episode_player, "field 'ivPlay'", ImageView.class);
    }

    @Override
    public void unbind() {
        EpisodeItem.ViewHolder target = this.target;
        // Calling unbind twice throws. The target is detached first, then each of the eight view
        // fields is released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.desc = null;
        target.imageView = null;
        target.pBar = null;
        target.currentlyPlaying = null;
        target.duration = null;
        target.ivVodType = null;
        target.ivPlay = null;
    }
}
