/*
 * Looks up the seven views of a channel search cell by id and stores them in the cell holder's
 * fields. On unbind it nulls them all, so the holder keeps no view references. Each holder gets
 * one binding, and unbind can run only once.
 */
package tv.cybedex.tucano.feature.live.search;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import tv.clap.nc.R;

public class LiveChannelSearchContentItem$ViewHolder_ViewBinding implements Unbinder {
    public LiveChannelSearchContentItem.ViewHolder target;

    public LiveChannelSearchContentItem$ViewHolder_ViewBinding(LiveChannelSearchContentItem.ViewHolder target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws, naming its field, if the id is missing or the
        // view has another class.
        target.channelImage = Utils.findRequiredViewAsType(source, R.id.item_channel_image, "field 'channelImage'", AppCompatImageView.class);
        target.channelNumber = Utils.findRequiredViewAsType(source, R.id.item_channel_number, "field 'channelNumber'", AppCompatTextView.class);
        target.channelRadio = Utils.findRequiredViewAsType(source, R.id.item_channel_radio, "field 'channelRadio'", AppCompatTextView.class);
        target.channelTitle = Utils.findRequiredViewAsType(source, R.id.item_channel_title, "field 'channelTitle'", AppCompatTextView.class);
        target.channelLock = Utils.findRequiredViewAsType(source, R.id.item_channel_lock, "field 'channelLock'", AppCompatImageView.class);
        // channelContainer is typed as a plain View, so only its presence is checked, not its
        // class.
        target.channelContainer = Utils.findRequiredView(source, R.id.item_channel_container, "field 'channelContainer'");
        target.itemChannel = Utils.findRequiredViewAsType(source, R.id.item_channel, "field 'itemChannel'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        LiveChannelSearchContentItem.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any later unbind fail at the check above.
        this.target = null;

        target.channelImage = null;
        target.channelNumber = null;
        target.channelRadio = null;
        target.channelTitle = null;
        target.channelLock = null;
        target.channelContainer = null;
        target.itemChannel = null;
    }
}
