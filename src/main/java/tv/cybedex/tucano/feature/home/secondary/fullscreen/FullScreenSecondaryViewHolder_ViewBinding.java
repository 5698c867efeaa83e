/*
 * Connects a FullScreenSecondaryViewHolder to its layout. The constructor looks up each required
 * view by id and stores it in the matching holder field. The unbind method later clears every
 * field once.
 */
package tv.cybedex.tucano.feature.home.secondary.fullscreen;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import tv.clap.nc.R;

public class FullScreenSecondaryViewHolder_ViewBinding implements Unbinder {
	/**
	 * The holder being bound. It is null once unbind has run.
	 */
	public FullScreenSecondaryViewHolder target;

	public FullScreenSecondaryViewHolder_ViewBinding(FullScreenSecondaryViewHolder target, View source) {
		this.target = target;

		// Each required lookup throws if the id is missing or the view has another type. The
		// quoted field name identifies which binding failed.
		target.videoImage = Utils.findRequiredViewAsType(source, R.id.video_image, "field 'videoImage'", AppCompatImageView.class);
		target.channelImage = Utils.findRequiredViewAsType(source, R.id.channel_imageview, "field 'channelImage'", AppCompatImageView.class);
		target.videoTypeImageView = Utils.findRequiredViewAsType(source, R.id.home_sub_fragment_type_imageview, "field 'videoTypeImageView'", AppCompatImageView.class);
		target.videoTypeTextView = Utils.findRequiredViewAsType(source, R.id.home_sub_fragment_type_textview, "field 'videoTypeTextView'", TextView.class);
		target.playButton = Utils.findRequiredViewAsType(source, R.id.video_button, "field 'playButton'", ImageView.class);
		target.title = Utils.findRequiredViewAsType(source, R.id.home_sub_fragment_title, "field 'title'", TextView.class);
		// Untyped lookups serve fields declared as plain View.
		target.durationContainer = Utils.findRequiredView(source, R.id.home_sub_fragment_duration_container, "field 'durationContainer'");
		target.durationTextView = Utils.findRequiredViewAsType(source, R.id.home_sub_fragment_duration, "field 'durationTextView'", TextView.class);
		target.typeView = Utils.findRequiredView(source, R.id.home_sub_fragment_type_container, "field 'typeView'");
		target.progressBar = Utils.findRequiredViewAsType(source, R.id.home_sub_fragment_progress_bar, "field 'progressBar'", ProgressBar.class);
		target.seeMore = Utils.findRequiredView(source, R.id.home_sub_fragment_see_more, "field 'seeMore'");
		target.clockImageview = Utils.findRequiredViewAsType(source, R.id.home_sub_fragment_time, "field 'clockImageview'", ImageView.class);
		target.typeTextView = Utils.findRequiredViewAsType(source, R.id.home_sub_fragment_type, "field 'typeTextView'", TextView.class);
		target.vodTypeImageView = Utils.findRequiredViewAsType(source, R.id.home_sub_fragment_vod_type, "field 'vodTypeImageView'", ImageView.class);
		target.channelLogoImageView = Utils.findRequiredViewAsType(source, R.id.home_sub_fragment_channel_logo, "field 'channelLogoImageView'", ImageView.class);
		target.programTimeTextView = Utils.findRequiredViewAsType(source, R.id.home_sub_fragment_program_time, "field 'programTimeTextView'", TextView.class);
		target.topShadow = Utils.findRequiredView(source, R.id.home_sub_fragment_top_shadow, "field 'topShadow'");
		target.bottomContainer = Utils.findRequiredViewAsType(source, R.id.bottom_container, "field 'bottomContainer'", LinearLayout.class);
		target.ftaFlag = Utils.findRequiredViewAsType(source, R.id.home_sub_fragment_fta, "field 'ftaFlag'", ImageView.class);
	}

	@Override
	public void unbind() {
		FullScreenSecondaryViewHolder target = this.target;
		// A second unbind throws rather than silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The reference is cleared before the fields, so the binder no longer holds the holder.
		this.target = null;

		// Nulling each field drops the holder's references to the view tree.
		target.videoImage = null;
		target.channelImage = null;
		target.videoTypeImageView = null;
		target.videoTypeTextView = null;
		target.playButton = null;
		target.title = null;
		target.durationContainer = null;
		target.durationTextView = null;
		target.typeView = null;
		target.progressBar = null;
		target.seeMore = null;
		target.clockImageview = null;
		target.typeTextView = null;
		target.vodTypeImageView = null;
		target.channelLogoImageView = null;
		target.programTimeTextView = null;
		target.topShadow = null;
		target.bottomContainer = null;
		target.ftaFlag = null;
	}
}
