/*
 * Holds typed handles to the player overlay's views: the root, top, bottom, controls and progress
 * layouts, the play, pause, close and thumbnail images, the title and subtitle text, a scrim, a
 * divider and an episodes recycler. A concrete subclass finds these views and passes them to the
 * constructor, which copies each one into a final field. The class keeps no variables or binding
 * state, so the dirty-flag handling belongs to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PlayerOverlayBaseBinding extends androidx.databinding.ViewDataBinding {

	public final ImageView closeImage;

	public final ImageView pauseImage;

	public final RelativeLayout bottomLayout;

	public final RecyclerView episodesRecycler;

	public final ImageView playImage;

	public final RelativeLayout progressLayout;

	public final ImageView thumbnailImage;

	public final AppCompatTextView subtitleText;

	public final RelativeLayout controlsLayout;

	public final RelativeLayout rootLayout;

	public final AppCompatTextView titleText;

	public final View scrimView;

	public final RelativeLayout topLayout;

	public final View dividerView;

	/**
	 * The parameter order differs from the field order, so a subclass must pass its views in the
	 * order of this parameter list. Every field is final and is set exactly once, here.
	 */
	public PlayerOverlayBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
		, RelativeLayout rootLayout, View dividerView, ImageView thumbnailImage,
						AppCompatTextView titleText, AppCompatTextView subtitleText,
						RelativeLayout controlsLayout, View scrimView, RelativeLayout bottomLayout,
						RelativeLayout topLayout, ImageView playImage, ImageView pauseImage,
						ImageView closeImage, RelativeLayout progressLayout,
						RecyclerView episodesRecycler) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
		this.dividerView = dividerView;
		this.thumbnailImage = thumbnailImage;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.controlsLayout = controlsLayout;
		this.scrimView = scrimView;
		this.bottomLayout = bottomLayout;
		this.topLayout = topLayout;
		this.playImage = playImage;
		this.pauseImage = pauseImage;
		this.closeImage = closeImage;
		this.progressLayout = progressLayout;
		this.episodesRecycler = episodesRecycler;
	}

}
