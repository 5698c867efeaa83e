/*
 * ButterKnife binder that fills a HomeMainContentItem.ViewHolder's image and button fields from
 * the item view and nulls them again on unbind.
 */
package tv.cybedex.tucano.feature.home.main;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import tv.clap.nc.R;

public class HomeMainContentItem$ViewHolder_ViewBinding implements Unbinder {
    public HomeMainContentItem.ViewHolder target;

    public HomeMainContentItem$ViewHolder_ViewBinding(HomeMainContentItem.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or has the wrong type, naming the
        // field in the message.
        target.videoImage = Utils.findRequiredViewAsType(source, R.id.video_image, "field 'videoImage'", AppCompatImageView.class);
        target.button = Utils.findRequiredView(source, R.id.video_button, "field 'button'");
    }

    @Override
    public void unbind() {
        HomeMainContentItem.ViewHolder target = this.target;
        // target is nulled below, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoImage = null;
        target.button = null;
    }
}
