/*
 * Connects the view fields of AssetSubFragment to the views of an inflated layout and later
 * releases them. The constructor looks up every required id in source and writes it straight into
 * the fragment's fields, so those fields must be reachable from this package; unbind clears them
 * all again and may run only once per binding. Between the two calls the fragment reads its views
 * from these fields.
 */
package tv.cybedex.tucano.feature.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.clap.nc.R;

/**
 * Binds the home page view fields of {@link AssetSubFragment} to the ids of home_sub_fragment and
 * clears them on unbind, as ButterKnife looks it up for the fragment and its subclasses.
 */
public class AssetSubFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    public AssetSubFragment target;

    /**
     * Every lookup runs at once here, so source must be the fragment's inflated root that already
     * holds all the ids below.
     */
    public AssetSubFragment_ViewBinding(AssetSubFragment target, View source) {
        this.target = target;

        // Each findRequiredViewAsType throws if the id is absent or the view isn't of the given
        // class, naming the field from the description string.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.home_sub_fragment_progress_bar, "field 'progressBar'", ProgressBar.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.home_sub_fragment_title, "field 'title'", TextView.class);
        target.typeTextView = Utils.findRequiredViewAsType(source, R.id.home_sub_fragment_type, "field 'typeTextView'", TextView.class);
        // The divider is looked up as an AppCompatTextView, so the view with this id must be one
        // or a subclass.
        target.divider = Utils.findRequiredViewAsType(source, R.id.home_sub_fragment_divider, "field 'divider'", AppCompatTextView.class);
        target.clockImageview = Utils.findRequiredViewAsType(source, R.id.home_sub_fragment_time, "field 'clockImageview'", ImageView.class);
        target.durationTextView = Utils.findRequiredViewAsType(source, R.id.home_sub_fragment_duration, "field 'durationTextView'", TextView.class);
        target.programTimeTextView = Utils.findRequiredViewAsType(source, R.id.home_sub_fragment_program_time, "field 'programTimeTextView'", TextView.class);
        // videoImage and channelImage must be AppCompatImageView instances; a plain ImageView with
        // these ids fails the check.
        target.videoImage = Utils.findRequiredViewAsType(source, R.id.video_image, "field 'videoImage'", AppCompatImageView.class);
        target.channelImage = Utils.findRequiredViewAsType(source, R.id.channel_imageview, "field 'channelImage'", AppCompatImageView.class);
        // findRequiredView does no cast, so typeView can be any View; seeMore, topShadow and
        // durationContainer work the same way.
        target.typeView = Utils.findRequiredView(source, R.id.home_sub_fragment_type_container, "field 'typeView'");
        target.videoTypeImageView = Utils.findRequiredViewAsType(source, R.id.home_sub_fragment_type_imageview, "field 'videoTypeImageView'", AppCompatImageView.class);
        target.seeMore = Utils.findRequiredView(source, R.id.home_sub_fragment_see_more, "field 'seeMore'");
        target.seeMoreButton = Utils.findRequiredViewAsType(source, R.id.home_sub_fragment_see_more_button, "field 'seeMoreButton'", TextView.class);
        target.playButton = Utils.findRequiredViewAsType(source, R.id.video_button, "field 'playButton'", ImageView.class);
        target.bottomContainer = Utils.findRequiredViewAsType(source, R.id.bottom_container, "field 'bottomContainer'", LinearLayout.class);
        target.topShadow = Utils.findRequiredView(source, R.id.home_sub_fragment_top_shadow, "field 'topShadow'");
        target.durationContainer = Utils.findRequiredView(source, R.id.home_sub_fragment_duration_container, "field 'durationContainer'");
        target.videoTypeTextView = Utils.findRequiredViewAsType(source, R.id.home_sub_fragment_type_textview, "field 'videoTypeTextView'", TextView.class);
        target.ftaFlag = Utils.findRequiredViewAsType(source, R.id.home_sub_fragment_fta, "field 'ftaFlag'", ImageView.class);
        target.channelLogoImageView = Utils.findRequiredViewAsType(source, R.id.home_sub_fragment_channel_logo, "field 'channelLogoImageView'", ImageView.class);
        target.classificationIcon = Utils.findRequiredViewAsType(source, R.id.home_sub_fragment_classification, "field 'classificationIcon'", ImageView.class);
        target.vodTypeImageView = Utils.findRequiredViewAsType(source, R.id.home_sub_fragment_vod_type, "field 'vodTypeImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the fields below can still be reached
        // after this.target is null.
        AssetSubFragment target = this.target;
        // A second unbind throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field goes back to null so the fragment holds no view references once its view is
        // gone; any later read gets null.
        target.progressBar = null;
        target.title = null;
        target.typeTextView = null;
        target.divider = null;
        target.clockImageview = null;
        target.durationTextView = null;
        target.programTimeTextView = null;
        target.videoImage = null;
        target.channelImage = null;
        target.typeView = null;
        target.videoTypeImageView = null;
        target.seeMore = null;
        target.seeMoreButton = null;
        target.playButton = null;
        target.bottomContainer = null;
        target.topShadow = null;
        target.durationContainer = null;
        target.videoTypeTextView = null;
        target.ftaFlag = null;
        target.channelLogoImageView = null;
        target.classificationIcon = null;
        target.vodTypeImageView = null;
    }
}
