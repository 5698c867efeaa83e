/*
 * Declares the typed view handles for the mini cast controller layout on top of ViewDataBinding. A
 * concrete subclass finds the views and passes them to the constructor, which stores each one in a
 * final field. Callers then reach the title, subtitle, status text, buttons, thumbnail, the two
 * progress bars and the loaded and loading groups directly through these fields. The class holds
 * no variables or observable state of its own, so its binding behaviour is left entirely to the
 * subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;

public abstract class ChromecastMiniViewBinding extends androidx.databinding.ViewDataBinding {

	public final Group loadedGroup;

	public final AppCompatTextView miniSubtitle;

	public final AppCompatTextView castStatusText;

	public final AppCompatImageView expandButton;

	public final AppCompatImageView thumbnailImage;

	public final ContentLoadingProgressBar playerProgressBar;

	public final Group loadingGroup;

	public final ContentLoadingProgressBar topProgressBar;

	public final ConstraintLayout rootLayout;

	public final AppCompatTextView miniTitle;

	public final AppCompatImageView playPauseButton;

	/**
	 * Hands the binding component, root view and observable-slot count to ViewDataBinding first,
	 * then stores each view argument once. Because every field is final, a subclass must supply
	 * all eleven views here and cannot swap them later. A null argument stays null for the life of
	 * the binding.
	 */
	public ChromecastMiniViewBinding(Object _bindingComponent, View _root, int _localFieldCount
		, Group loadedGroup, Group loadingGroup, ConstraintLayout rootLayout,
						AppCompatImageView expandButton, AppCompatTextView miniTitle,
						AppCompatImageView playPauseButton, AppCompatImageView thumbnailImage,
						AppCompatTextView miniSubtitle, AppCompatTextView castStatusText,
						ContentLoadingProgressBar topProgressBar, ContentLoadingProgressBar playerProgressBar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.loadedGroup = loadedGroup;
		this.loadingGroup = loadingGroup;
		this.rootLayout = rootLayout;
		this.expandButton = expandButton;
		this.miniTitle = miniTitle;
		this.playPauseButton = playPauseButton;
		this.thumbnailImage = thumbnailImage;
		this.miniSubtitle = miniSubtitle;
		this.castStatusText = castStatusText;
		this.topProgressBar = topProgressBar;
		this.playerProgressBar = playerProgressBar;
	}

}
