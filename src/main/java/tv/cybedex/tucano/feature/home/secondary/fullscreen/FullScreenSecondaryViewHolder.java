/*
 * Binds one home content entry to a full-screen card: background image, title, duration, type
 * labels, play button, progress bar, channel logo, badges and click handlers. bindItem is the
 * entry point and calls the bind helpers in a fixed order. The hideInfo flag, fixed at
 * construction, makes most helpers return early or hide their views so that mainly the image
 * remains. Integer content type codes (12, 4, 8, 10, 11, 1, -1) choose the branches. Clicks go to
 * the item's listener, or for the see-more view, out as a local broadcast.
 */
package tv.cybedex.tucano.feature.home.secondary.fullscreen;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.mikepenz.fastadapter.IItem;
import app.DimensionUtils;
import app.DurationFormatter;
import app.LocaleUtils;
import app.SessionPrefs;
import app.ViewUtils2;

import logging.Logger;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.helpers.DisplayUtils;

import app.imageloader.ImageLoader;

import media.image.ImageUriBuilder;

import app.model.BadgeHelper;

import app.home.secondary.HomeSecondaryItem;
import app.home.secondary.HomeSecondaryViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Date;
import java.util.List;

import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.common.model.helper.AssetItemHelper;
import tv.cybedex.tucano.common.model.homecontent.HomeContentItem;
import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgItem;
import tv.clap.nc.R;

public class FullScreenSecondaryViewHolder extends HomeSecondaryViewHolder {

	// Forwards a play button click to the item's listener.
	public static void dispatchPrimaryClick(HomeSecondaryItem item, View view) {
		item.getListener().onItemPlayed(item);
	}

	// Forwards a click on the whole item to the item's listener.
	public static void dispatchSecondaryClick(HomeSecondaryItem item, View view) {
		item.getListener().onItemDetailsOpened(item);
	}

	/**
	 * Fields are non-private so the generated binding class in this package can assign them when
	 * ButterKnife.bind runs in the constructor.
	 */
	@BindView(R.id.home_sub_fragment_type) protected TextView typeTextView;
	@BindView(R.id.home_sub_fragment_duration_container) protected View durationContainer;
	@BindView(R.id.home_sub_fragment_duration) protected TextView durationTextView;
	@BindView(R.id.home_sub_fragment_program_time) protected TextView programTimeTextView;
	@BindView(R.id.home_sub_fragment_fta) protected ImageView ftaFlag;
	@BindView(R.id.bottom_container) protected LinearLayout bottomContainer;
	@BindView(R.id.home_sub_fragment_time) protected ImageView clockImageview;
	@BindView(R.id.home_sub_fragment_channel_logo) protected ImageView channelLogoImageView;
	@BindView(R.id.video_button) protected ImageView playButton;
	@BindView(R.id.home_sub_fragment_vod_type) protected ImageView vodTypeImageView;
	@BindView(R.id.home_sub_fragment_see_more) protected View seeMore;
	@BindView(R.id.home_sub_fragment_top_shadow) protected View topShadow;
	@BindView(R.id.home_sub_fragment_type_container) View typeView;
	@BindView(R.id.video_image) AppCompatImageView videoImage;
	@BindView(R.id.home_sub_fragment_title) TextView title;
	@BindView(R.id.channel_imageview) AppCompatImageView channelImage;
	@BindView(R.id.home_sub_fragment_progress_bar) ProgressBar progressBar;
	@BindView(R.id.home_sub_fragment_type_imageview) AppCompatImageView videoTypeImageView;
	@BindView(R.id.home_sub_fragment_type_textview) TextView videoTypeTextView;
	/**
	 * When true, the title, duration, type and video type binders return early, the play button
	 * and type container are hidden, and the shadow, bottom bar and see-more view are made
	 * invisible.
	 */
	public final boolean hideInfo;

	public FullScreenSecondaryViewHolder(@NonNull View v, boolean hideInfo) {
		super(v);
		Context display = v.getContext();
		// The image fills the screen width and the screen height minus the status bar and 24dp.
		// For example, a 1920px screen with a 63px status bar and 24dp at 63px gives 1920 - 63 -
		// 63 = 1794px.
		setImageSize(DisplayUtils.getScreenWidth(display), DisplayUtils.getScreenHeight(display) - DisplayUtils.getStatusBarHeight(display) - DimensionUtils.dpToPx(24));
		// This fills every @BindView field, so it must run before any bind method touches a view.
		ButterKnife.bind(this, v);
		this.hideInfo = hideInfo;
	}

	/**
	 * Only type 12 uses EPG live progress; every other type, unknown ones included, goes through
	 * the asset's seek time.
	 */
	public void bindProgress(HomeContentItem item) {
		if (item.getHomeContentItemType() != 12) {
			bindVodProgress(item);
		} else {
			bindLiveProgress(item);
		}
	}

	/**
	 * Progress is computed in milliseconds from EPG times in seconds. For example, start 1000 and
	 * end 4600 give a max of 3,600,000, and a current time of 2800s gives 1,800,000, a half-full
	 * bar. The current time is read once per bind, so the bar does not advance by itself.
	 */
	public final void bindLiveProgress(HomeContentItem item) {
		EpgItem epgItem = item.getEpgItem();
		if (epgItem != null && epgItem.isLive()) {
			progressBar.setMax((int) (epgItem.getEndutc() * 1000L - epgItem.getStartutc() * 1000L));
			progressBar.setProgress((int) (new Date().getTime() - epgItem.getStartutc() * 1000L));
			ViewUtils2.show(progressBar);
		} else {
			ViewUtils2.hide(progressBar);
		}
	}

	public void bindVodProgress(HomeContentItem item) {
		AssetItem assetItem = item.getAssetItem();
		// A missing asset, or a duration or seek time that is zero or negative, hides the bar, so
		// content that was never watched shows none.
		if (assetItem == null || assetItem.getDuration() <= 0 || assetItem.getSeekTime() <= 0) {
			ViewUtils2.hide(progressBar);
			return;
		}
		progressBar.setMax((int) DurationFormatter.INSTANCE.toMaxProgress(assetItem.getDuration()));
		// The raw seek time is used as progress, so the max from toMaxProgress has to be on the
		// same scale as getSeekTime.
		progressBar.setProgress(assetItem.getSeekTime());
		ViewUtils2.show(progressBar);
	}

	public final void onSeeMoreClick(HomeContentItem item, View view) {
		// The helper may return null for content it cannot route; the click then does nothing.
		Intent intent = AssetItemHelper.Companion.generateIntentFor(item.getHomeContentItemType(), item.getAssetItem());
		if (intent == null) {
			return;
		}
		LocalBroadcastManager.getInstance(itemView.getContext()).sendBroadcast(intent);
	}

	public void bindVodDuration(HomeContentItem item) {
		AssetItem assetItem = item.getAssetItem();
		// A missing asset maps to -1 so that it takes the same branch as a zero or negative
		// duration.
		int duration = assetItem != null ? assetItem.getDuration() : -1;
		if (duration <= 0) {
			ViewUtils2.gone(clockImageview);
		} else {
			durationTextView.setText(DurationFormatter.INSTANCE.formatDuration(duration, "H", "MN"));
			ViewUtils2.show(durationContainer);
		}
	}

	public void bindDuration(HomeContentItem item) {
		if (hideInfo) return; 
		if (item.getHomeContentItemType() != 12) {
			bindVodDuration(item);
		} else {
			bindLiveDuration(item);
		}
	}

	public final void bindLiveDuration(HomeContentItem item) {
		EpgItem epgItem = item.getEpgItem();
		if (epgItem == null) return;
		boolean isLive = epgItem.isLive();
		ViewUtils2.setVisible(clockImageview, isLive);
		ViewUtils2.setVisible(programTimeTextView, isLive);
		String timeString;
		if (isLive) {
			programTimeTextView.setText(DurationFormatter.INSTANCE.formatTimeRange(programTimeTextView.getContext(), epgItem.getStartutc(), epgItem.getEndutc()));
			// The EPG span in seconds is turned into minutes before formatting. For example, start
			// 3600 and end 9000 give 5400 / 60 = 90.
			timeString = DurationFormatter.INSTANCE.formatDuration((int) ((epgItem.getEndutc() - epgItem.getStartutc()) / 60L), "H", "MN");
		} else {
			// For a program that is not live, the clock and time-range views were just hidden, so
			// the duration text carries the time range instead of a length.
			timeString = DurationFormatter.INSTANCE.formatTimeRange(durationTextView.getContext(), epgItem.getStartutc(), epgItem.getEndutc());
		}
		durationTextView.setText(timeString);
		ViewUtils2.show(durationContainer);
	}

	public void bindTitle(HomeContentItem item) {
		if (hideInfo) return;
		AssetItem assetItem = item.getAssetItem();
		BasicCategory category = item.getCategory();
		EpgItem epgItem = item.getEpgItem();
		// The title source falls back from asset to category to EPG entry. The empty string clears
		// any earlier title left in the view.
		if (assetItem != null) {
			title.setText(assetItem.getTitle());
		} else if (category != null) {
			title.setText(category.getTitle());
		} else if (epgItem != null) {
			title.setText(epgItem.getTitle());
		} else {
			title.setText("");
		}
	}
	
	public final void bindType(HomeContentItem item) {
		if (hideInfo) return;
		int contentItemType = item.getHomeContentItemType();
		switch (contentItemType) {
			case 12:
				bindProgramType(item);
				break;
			case 4:
				bindVodType(item);
				break;
			case 8:
				bindSeriesType();
				break;
			// Other types only log; the type label keeps whatever it showed before.
			default:
				Logger.warn("not managed");
		}
	}

	public final void bindProgramType(HomeContentItem item) {
		String programString = itemView.getContext().getString(R.string.program);
		// Program labels always end with a " | " separator.
		typeTextView.setText(programString + " | ");
		ViewUtils2.show(typeTextView);
		ViewUtils2.show(durationContainer);
	}

	public final void bindVodType(HomeContentItem item) {
		AssetItem assetItem = item.getAssetItem();
		// A category is only considered when there is no asset.
		BasicCategory category = assetItem == null ? item.getCategory() : null;
		boolean isSeries = assetItem != null && assetItem.isSerie();
		boolean isCatchUp = assetItem != null && assetItem.getDirectMetadata() != null && assetItem.getDirectMetadata().isCatchUp();
		// Any category forces the series label. With neither asset nor category, isSeries is false
		// and the label falls back to movie.
		boolean forceSeriesString = category == null ? isSeries : true;
		StringBuilder typeString = new StringBuilder();
		Context context = itemView.getContext();
		// Catch-up takes priority over series, and series over movie.
		typeString.append(context.getString(isCatchUp ? R.string.catch_up : forceSeriesString ? R.string.series : R.string.movie));
		// This reads the clock visibility set by bindDuration, so bindDuration must run first for
		// the separator to be correct.
		if (clockImageview.getVisibility() == View.VISIBLE) {
			typeString.append(" |");
		}
		typeTextView.setText(typeString.toString());
		ViewUtils2.show(typeTextView);
		ViewUtils2.show(durationContainer);
	}

	public final void bindSeriesType() {
		// Series never show a clock, so the label has no separator.
		ViewUtils2.gone(clockImageview);
		typeTextView.setText(itemView.getContext().getString(R.string.series));
		ViewUtils2.show(typeTextView);
		ViewUtils2.show(durationContainer);
	}

	public final void bindPlayButton(HomeContentItem item) {
		if (hideInfo) {
			ViewUtils2.hide(playButton);
			return;
		}
		// The button starts hidden. Type -1 and types 8, 10 and 11 keep it hidden, type 4 shows it
		// only for a non-series asset, and every other type shows it. INVISIBLE keeps the button's
		// layout space.
		boolean hidePlayButton = true;
		if (item.getHomeContentItemType() != -1) {
			switch (item.getHomeContentItemType()) {
				case 4:
					// Type 4 with no asset item is a category, which is treated as a series.
					hidePlayButton = item.getAssetItem() == null || item.getAssetItem().isSerie();
					break;
				case 8:
				case 10:
				case 11:
					break;
				default:
					hidePlayButton = false;
			}
		}
		playButton.setVisibility(hidePlayButton ? View.INVISIBLE : View.VISIBLE);
	}

	public final void bindVideoType(HomeContentItem item) {
		if (hideInfo) {
			ViewUtils2.hide(typeView);
			return;
		}
		switch (item.getHomeContentItemType()) {
			case 1:
				videoTypeImageView.setImageResource(R.drawable.on_live);
				videoTypeTextView.setText(R.string.navigation_live);
				// Live content shows its label only for a known channel that is not FTA.
				boolean isVisible = item.getChannelItem() != null && !item.getChannelItem().isFta();
				ViewUtils2.setVisible(typeView, isVisible);
				break;
			case 4:
			case 8:
				bindOnDemandType(item);
				break;
			case 10:
			case 11:
				videoTypeImageView.setImageResource(R.mipmap.sticker_icon_external_link);
				videoTypeTextView.setText(R.string.link);
				ViewUtils2.show(typeView);
				break;
			default:
				ViewUtils2.gone(typeView);
				break;
		}
	}

	public final void bindOnDemandType(HomeContentItem homeContentItem) {
		// Only type 4 reads the asset, so type 8 always gets the plain on-demand label.
		AssetItem assetItem = homeContentItem.getHomeContentItemType() == 4 ? homeContentItem.getAssetItem() : null;
		boolean isCatchup = assetItem != null && assetItem.getDirectMetadata() != null && assetItem.getDirectMetadata().isCatchUp();
		if (isCatchup) {
			Context context = videoTypeTextView.getContext();
			videoTypeImageView.setImageResource(R.mipmap.menu_white_catchup_ic);
			videoTypeTextView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
			int remainingDays = AssetItemHelper.Companion.getRemainingTime(assetItem);
			// Zero remaining days shows "today". Any other count picks a plural form. For example,
			// 3 selects the form for 3 and formats it with 3.
			if (remainingDays == 0) {
				videoTypeTextView.setText(context.getString(R.string.common_today));
			} else {
				String remainingDaysString = context.getResources().getQuantityString(R.plurals.remaining_days, remainingDays, remainingDays);
				videoTypeTextView.setText(remainingDaysString);
			}
		} else {
			// The colour is reset here because the catch-up branch changes it and the view may
			// keep that colour from an earlier bind.
			videoTypeTextView.setTextColor(ContextCompat.getColor(videoTypeTextView.getContext(), android.R.color.white));
			videoTypeImageView.setImageResource(R.drawable.on_demand);
			videoTypeTextView.setText(R.string.navigation_on_demand);
		}
		ViewUtils2.show(typeView);
	}

	@Override
	public void bindView(@NonNull IItem listItem, @Nullable List changedPayload) {
		// Casts unconditionally; any list item that is not a HomeSecondaryItem throws
		// ClassCastException.
		bindItem((HomeSecondaryItem) listItem, changedPayload);
	}

	@Override
	public void bindItem(@NonNull HomeSecondaryItem item, @Nullable List changedPayload) {
		loadImage(itemView.getContext(), item);

		// This sets the play icon only; bindPlayButton later decides whether the button is
		// visible.
		BadgeHelper.BadgeBinder.setPlayIconForContent(playButton, item.getContent().getChannelItem(), item.getContent().getAssetItem());

		HomeContentItem content = item.getContent();
		bindTitle(content);
		// bindDuration must come before bindType, because bindVodType checks the clock visibility
		// it leaves behind.
		bindDuration(content);
		bindType(content);
		bindVideoType(content);
		bindPlayButton(content);
		bindProgress(content);
		// A channel id of -1 means no logo, and loadChannelLogo returns without loading.
		loadChannelLogo(item.getContent().getChannelIDByType(item.getContent().getHomeContentItemType()));
		BadgeHelper.BadgeBinder.showAdFlyLabel(vodTypeImageView, content.getAssetItem(), false);
		// The FTA flag appears only for an FTA channel when the session is not logged in.
		ViewUtils2.setVisible(ftaFlag, content.getChannelItem() != null && content.getChannelItem().isFta() && !SessionPrefs.getInstance(ftaFlag.getContext()).isLoggedIn());
		// This runs after showAdFlyLabel so that hideInfo wins over any label it showed.
		if (hideInfo) ViewUtils2.hide(vodTypeImageView);
		ViewUtils2.setVisibility(topShadow, !hideInfo, 4);
		ViewUtils2.setVisibility(bottomContainer, !hideInfo, 4);
		ViewUtils2.setVisibility(seeMore, !hideInfo, 4);

		// Listeners are set again on every bind and capture the current item, so a reused holder
		// dispatches for the newly bound content.
		playButton.setOnClickListener(view -> dispatchPrimaryClick(item, view));
		itemView.setOnClickListener(view -> dispatchSecondaryClick(item, view));
		seeMore.setOnClickListener(view -> onSeeMoreClick(content, view));
	}

	@Override
	public void loadChannelLogo(long imageCallsign) {
		if (imageCallsign == -1 || channelLogoImageView == null) {
			return;
		}
		// The language goes into both the URI and the cache key, so each language's logo is cached
		// separately.
		String language = LocaleUtils.getSelectedLanguage(itemView.getContext());
		int width = 100;
		ImageUriBuilder builder = new ImageUriBuilder();
		java.net.URI uri = builder.id(String.valueOf(imageCallsign))
				.withType(String.valueOf(width))
				.withLanguage(language)
				.build();
		// The key repeats the literal 100 used as the width above, so the two must change
		// together. For id 42 and "en" the key is built from "100", 42 and "en".
		String cacheKey = ImageUriBuilder.CacheKey.buildKey(String.valueOf(100), imageCallsign, language);
		// A transparent drawable is the placeholder, so nothing visible appears until the bitmap
		// arrives.
		ImageLoader.loadBitmap(channelLogoImageView.getContext(),
				               channelLogoImageView,
				               uri,
				               cacheKey,
				               R.drawable.transparent_bg, getImageCallback(),
		                       null);
		ViewUtils2.show(channelLogoImageView);
	}
}
