/*
 * Declares the typed handles for the VOD details layout: the poster, logo and badge images, the
 * title and metadata text, the rating, genre and tag rows, the action icons, the season picker,
 * the episodes list, progress indicators and error views. A concrete subclass finds every view and
 * passes it to the single long constructor, which copies each into a final field. The only mutable
 * state is mViewModel, which subclasses fill through the abstract setViewModel and read when they
 * bind.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import tv.cybedex.tucano.core.components.RatioRelativeLayout;

import app.vod.VodViewModel;

public abstract class VodDetailsBaseBinding extends androidx.databinding.ViewDataBinding {

	public final ImageView castIcon;

	public final LinearLayout actionsLayout;

	public final TextView subtitleView;

	public final ImageView closeIcon;

	public final TextView durationText;

	public final RelativeLayout bottomLayout;

	public final LinearLayout footerLayout;

	/**
	 * A plain ProgressBar, kept apart from the Material CircularProgressIndicator fields that
	 * follow.
	 */
	public final ProgressBar loadingBar;

	public final LinearLayout castLayout;

	public final RelativeLayout posterLayout;

	public final RelativeLayout infoLayout;

	public final RelativeLayout trailerLayout;

	public final LinearLayout ratingLayout;

	public final RelativeLayout topLayout;

	public final TextView errorText;

	public final ImageView watchlistIcon;

	public final ImageView badgeImage;

	public final TextView seasonText;

	public final ImageView ratingIcon;

	public final View dividerBottom;

	/**
	 * Material circular indicator, one of the two alongside secondaryProgress.
	 */
	public final CircularProgressIndicator primaryProgress;

	public final RelativeLayout progressLayout;

	public final LinearLayout episodesLayout;

	public final LinearLayout metadataLayout;

	public final LinearLayout tagsLayout;

	public final LinearLayout episodesContainer;

	public final ScrollView detailsScroll;

	public final ImageView previousIcon;

	public final RatingBar ratingBar;

	public final LinearLayout genresLayout;

	public final ImageView errorIcon;

	public final ProgressBar secondaryLoadingBar;

	public final TextView episodesTitle;

	public final ImageView nextIcon;

	public final LinearLayout detailsLayout;

	/**
	 * Typed as the custom RatioRelativeLayout rather than RelativeLayout, so callers can use its
	 * own methods without a cast; posterContainer has the same type.
	 */
	public final RatioRelativeLayout trailerContainer;

	public final RelativeLayout contentLayout;

	public final View seasonDivider;

	public final ImageView trailerIcon;

	public final CircularProgressIndicator secondaryProgress;

	public final TextView genresText;

	public final LinearLayout seasonLayout;

	public final ImageView shareIcon;

	public final RatioRelativeLayout posterContainer;

	public final View dividerTop;

	public final HorizontalScrollView tagsScroll;

	public final RelativeLayout emptyLayout;

	public final ImageView downloadIcon;

	public final TextView titleView;

	/**
	 * A Spinner, so it is filled through an adapter set by code outside this binding.
	 */
	public final Spinner seasonSpinner;

	public final ImageView seasonIcon;

	public final ImageView favoriteIcon;

	public final ImageView infoIcon;

	public final ImageView posterImage;

	public final ImageView logoImage;

	public final RelativeLayout playLayout;

	/**
	 * Public and not final, unlike the view fields; the constructor never sets it, so it stays
	 * null until a subclass's setViewModel runs, and any reader must handle that.
	 */
	public VodViewModel mViewModel;

	/**
	 * Copies each argument into the field of the same name. The parameter order differs from the
	 * field order, so a subclass must match this list position by position. Any view missing from
	 * the layout arrives and stays as null.
	 */
	public VodDetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
		, TextView titleView, CircularProgressIndicator primaryProgress,
						CircularProgressIndicator secondaryProgress, TextView subtitleView, LinearLayout metadataLayout,
						RelativeLayout contentLayout, LinearLayout footerLayout, ImageView posterImage,
						RelativeLayout posterLayout, ImageView logoImage, ImageView badgeImage,
						RelativeLayout infoLayout, LinearLayout detailsLayout, LinearLayout actionsLayout,
						ProgressBar loadingBar, ProgressBar secondaryLoadingBar,
						LinearLayout ratingLayout, ImageView ratingIcon, LinearLayout genresLayout,
						TextView genresText, TextView durationText, RatioRelativeLayout trailerContainer,
						HorizontalScrollView tagsScroll, ImageView favoriteIcon, ImageView watchlistIcon,
						ImageView shareIcon, ImageView downloadIcon, ImageView trailerIcon,
						ImageView castIcon, ImageView infoIcon, RatingBar ratingBar,
						RatioRelativeLayout posterContainer, LinearLayout castLayout, ImageView nextIcon,
						ImageView previousIcon, LinearLayout seasonLayout, ImageView seasonIcon,
						TextView seasonText, RelativeLayout progressLayout, RelativeLayout playLayout,
						RelativeLayout trailerLayout, RelativeLayout bottomLayout, RelativeLayout topLayout,
						RelativeLayout emptyLayout, ScrollView detailsScroll, Spinner seasonSpinner,
						View seasonDivider, LinearLayout episodesLayout, TextView episodesTitle,
						LinearLayout episodesContainer, LinearLayout tagsLayout, View dividerTop,
						View dividerBottom, TextView errorText, ImageView errorIcon, ImageView closeIcon) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleView = titleView;
		this.primaryProgress = primaryProgress;
		this.secondaryProgress = secondaryProgress;
		this.subtitleView = subtitleView;
		this.metadataLayout = metadataLayout;
		this.contentLayout = contentLayout;
		this.footerLayout = footerLayout;
		this.posterImage = posterImage;
		this.posterLayout = posterLayout;
		this.logoImage = logoImage;
		this.badgeImage = badgeImage;
		this.infoLayout = infoLayout;
		this.detailsLayout = detailsLayout;
		this.actionsLayout = actionsLayout;
		this.loadingBar = loadingBar;
		this.secondaryLoadingBar = secondaryLoadingBar;
		this.ratingLayout = ratingLayout;
		this.ratingIcon = ratingIcon;
		this.genresLayout = genresLayout;
		this.genresText = genresText;
		this.durationText = durationText;
		this.trailerContainer = trailerContainer;
		this.tagsScroll = tagsScroll;
		this.favoriteIcon = favoriteIcon;
		this.watchlistIcon = watchlistIcon;
		this.shareIcon = shareIcon;
		this.downloadIcon = downloadIcon;
		this.trailerIcon = trailerIcon;
		this.castIcon = castIcon;
		this.infoIcon = infoIcon;
		this.ratingBar = ratingBar;
		this.posterContainer = posterContainer;
		this.castLayout = castLayout;
		this.nextIcon = nextIcon;
		this.previousIcon = previousIcon;
		this.seasonLayout = seasonLayout;
		this.seasonIcon = seasonIcon;
		this.seasonText = seasonText;
		this.progressLayout = progressLayout;
		this.playLayout = playLayout;
		this.trailerLayout = trailerLayout;
		this.bottomLayout = bottomLayout;
		this.topLayout = topLayout;
		this.emptyLayout = emptyLayout;
		this.detailsScroll = detailsScroll;
		this.seasonSpinner = seasonSpinner;
		this.seasonDivider = seasonDivider;
		this.episodesLayout = episodesLayout;
		this.episodesTitle = episodesTitle;
		this.episodesContainer = episodesContainer;
		this.tagsLayout = tagsLayout;
		this.dividerTop = dividerTop;
		this.dividerBottom = dividerBottom;
		this.errorText = errorText;
		this.errorIcon = errorIcon;
		this.closeIcon = closeIcon;
	}

	/**
	 * Each concrete binding decides whether setting the model also marks it dirty and requests a
	 * rebind.
	 */
	public abstract void setViewModel(VodViewModel viewModel);

}
