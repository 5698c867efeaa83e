/*
 * Defines a FastAdapter row for one program. It is filled either with a channel and an EPG entry
 * or with a catch-up asset, and each setter also sets the item identifier. The nested ViewHolder
 * gets its views through ButterKnife, takes the catch-up path when an asset is present and the EPG
 * path otherwise, and then wires the play, more and row clicks. The static handlers hand those
 * clicks to the item's OneChannelEPGItemListener through listenerOf, so a listener should be set
 * before the row can be clicked.
 */
package tv.cybedex.tucano.feature.live.epgchannels.page;

import com.mikepenz.fastadapter.items.AbstractItem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.DurationFormatter;
import app.LocaleUtils;
import app.ViewUtils2;
import app.imageloader.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import java.util.Objects;

import java.util.Date;
import java.util.List;

import tv.cybedex.tucano.common.model.ChannelItem;
import tv.cybedex.tucano.common.model.catchup.CatchupAssetItem;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgItem;
import tv.clap.nc.R;

import media.image.ImageUriBuilder;

public class OneChannelEPGItem extends AbstractItem {

	/**
	 * epg and channel are set together by setChannelAndEpg; catchupAsset alone decides which bind
	 * path runs.
	 */
	public EpgItem epg = null;
	public ChannelItem channel = null;
	public CatchupAssetItem catchupAsset = null;
	public OneChannelEPGItemListener listener;

	@Override
	public ViewHolder getViewHolder(View view) {
		return new ViewHolder(view);
	}

	@Override
	public int getLayoutRes() {
		return R.layout.item_one_channel_epg;
	}

	@Override
	public int getType() {
		return R.id.item_one_channel_epg;
	}

	public OneChannelEPGItem setListener(OneChannelEPGItemListener listener) {
		this.listener = listener;
		return this;
	}

	public OneChannelEPGItem setChannelAndEpg(ChannelItem channel, EpgItem epg)
	{
		this.channel = channel;
		this.epg = epg;
		// The identifier is derived from the EPG id and its start time; a later setCatchupAsset
		// call overwrites it with the asset id.
		this.withIdentifier(this.epg.getIdEpg()+this.epg.getStartutc());
		return this;
	}

	public OneChannelEPGItem setCatchupAsset(CatchupAssetItem catchupAssetItem)
	{
		this.catchupAsset = catchupAssetItem;
		this.withIdentifier(catchupAssetItem.getAssetItem().getAssetId());
		return this;
	}

	public EpgItem getEpg() {
		return epg;
	}

	public ChannelItem getChannel() {
		return channel;
	}

	public CatchupAssetItem getCatchupAsset() {
		return catchupAsset;
	}

	public boolean hasCatchup() {
		return catchupAsset != null;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;

		if (!(o instanceof OneChannelEPGItem)) {
			return false;
		}

		// The base item's equality is checked before the channel, epg and catchupAsset fields are
		// compared; hashCode mixes the same four parts.
		if (!super.equals(o)) {
			return false;
		}

		OneChannelEPGItem that = (OneChannelEPGItem) o;
		return Objects.equals(channel, that.channel) &&
				Objects.equals(epg, that.epg) &&
				Objects.equals(catchupAsset, that.catchupAsset);
	}

	@Override
	public int hashCode() {
		return Objects.hash(super.hashCode(), channel, epg, catchupAsset);
	}

	public static class ViewHolder extends FastAdapter.ViewHolder {
		@BindView(R.id.iv_one_channel_epg_play)
		protected ImageView ivPlayButton;

		@BindView(R.id.iv_one_channel_epg_cover)
		protected ImageView ivBackgroundImage;


		@BindView(R.id.iv_one_channel_epg_more)
		protected ImageView ivDotsButton;

		@BindView(R.id.tv_one_channel_epg_time)
		protected TextView tvTime;

		@BindView(R.id.tv_one_channel_live)
		protected TextView tvLive;

		@BindView(R.id.tv_one_channel_title)
		protected TextView tvProgramTitle;

		@BindView(R.id.tv_one_channel_description)
		protected TextView tvProgramDescrption;


		public ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}

		@Override
		public void bindView(IItem listItem, List list) {
			bindItem((OneChannelEPGItem) listItem, list);
		}

		@Override
		public void unbindView(IItem listItem) {
			clearClickListeners((OneChannelEPGItem) listItem);
		}

		public void bindItem(OneChannelEPGItem item, List payloads) {

			// A non-null catch-up asset wins even when an EPG entry is also set.
			if(item.hasCatchup()) {
				bindLiveItem(item);
			}else{
				bindEpgItem(item);
			}

			// Each lambda captures the item being bound, so a recycled holder reports clicks for
			// its current row.
			ivPlayButton.setOnClickListener(v -> onPlayButtonClick(item, v));
			ivDotsButton.setOnClickListener(v -> onMoreButtonClick(item, v));
			itemView.setOnClickListener(x->onItemViewClick(item,x));
		}

		public final void bindLiveItem(OneChannelEPGItem item) {

			// The selected language is applied to both the image URL and its cache key.
			String locale =LocaleUtils.getSelectedLanguage(itemView.getContext());

			// The cover is requested at 600x300, keyed by cover type, image id and locale, with
			// the brand placeholder shown meanwhile.
			ImageLoader.loadDrawable(itemView.getContext(), ivBackgroundImage, OneChannelEPGItem.catchupAssetOf(item).getAssetItem().getCoverUriBuilder().setLanguage(locale).build(600, 300),
					ImageUriBuilder.keyBuilder.buildKey(""+ OneChannelEPGItem.catchupAssetOf(item).getAssetItem().getCoverType(), OneChannelEPGItem.catchupAssetOf(item).getAssetItem().getImageId(),locale), R.drawable.brand_placeholder, null, null);
			// The catch-up start date is printed as is, while the EPG path first converts startutc
			// with toMillis.
			tvTime.setText(DurationFormatter.format.getTimeFormatter().print(item.getCatchupAsset().getStartDate()));
			tvProgramTitle.setText(item.getCatchupAsset().getAssetItem().getDirectMetadata().getAssetTitle());
			tvProgramDescrption.setText(item.getCatchupAsset().getAssetItem().getDirectMetadata().getDescription());
		}

		public final void bindEpgItem(OneChannelEPGItem item) {

			String locale =LocaleUtils.getSelectedLanguage(itemView.getContext());
			// A null builder means no image request is made for this row.
			ImageUriBuilder bkgImageUri = item.getEpg().getEpgUriBuilder(480, 270);
			if(bkgImageUri != null) {
				ImageLoader.loadDrawable(itemView.getContext(), ivBackgroundImage, bkgImageUri.setLanguage(locale).build(600,300),
						ImageUriBuilder.keyBuilder.buildKey("500", item.getEpg().getDirectMetadata().getDirectMetadataEpg().getADIMAGEID(),locale), R.drawable.brand_placeholder, null, null);
			}

			// startutc is converted to milliseconds before formatting, the same conversion used by
			// the live check below.
			tvTime.setText(DurationFormatter.format.getTimeFormatter().print(DurationFormatter.format.toMillis(item.getEpg().getStartutc())));
			tvProgramTitle.setText(item.getEpg().getTitle());
			tvProgramDescrption.setText(item.getEpg().getSynopsis());

			// Live rows show the live label and the play button.
			if (DurationFormatter.format.isLive(DurationFormatter.format.toMillis(item.getEpg().getStartutc()), DurationFormatter.format.toMillis(item.getEpg().getEndutc()))) {
				tvLive.setVisibility(View.VISIBLE);
				ViewUtils2.show(ivPlayButton);
			} else {
				ViewUtils2.hide(tvLive);

				// Example: a start at 10:00 with the clock at 9:30 is after now, so the play
				// button is made invisible; a start at 9:00 shows it.
				Date d = new Date();

				Date startDate = new Date(DurationFormatter.format.toMillis(item.getEpg().getStartutc()));

				// programs that have not started yet cannot be played
				if (startDate.after(d))
					ViewUtils2.makeInvisible(ivPlayButton);
				else
					ViewUtils2.show(ivPlayButton);
			}
		}

		/**
		 * Only the play and more buttons are cleared here; the row listener is replaced at the
		 * next bind.
		 */
		public void clearClickListeners(OneChannelEPGItem item) {
			ivPlayButton.setOnClickListener(null);
			ivDotsButton.setOnClickListener(null);
		}

		/**
		 * The listener is read from the item, so it must be set through setListener before a click
		 * arrives.
		 */
		public static void onPlayButtonClick(OneChannelEPGItem item, View view) {
			OneChannelEPGItemListener that = OneChannelEPGItem.listenerOf(item);
			that.onPlayClicked(item);
		}

		public static void onMoreButtonClick(OneChannelEPGItem item, View view) {
			OneChannelEPGItemListener that = OneChannelEPGItem.listenerOf(item);
			that.onMoreClicked(item);
		}

		public static void onItemViewClick(OneChannelEPGItem item, View view) {
			OneChannelEPGItemListener that = OneChannelEPGItem.listenerOf(item);
			that.onItemClicked(item);
		}
	}

	public static OneChannelEPGItemListener listenerOf(OneChannelEPGItem item) {
		return item.listener;
	}

	public static CatchupAssetItem catchupAssetOf(OneChannelEPGItem item) {
		return item.catchupAsset;
	}

	/**
	 * Implemented by the screen that owns the list; each callback receives the clicked item.
	 */
	public interface OneChannelEPGItemListener {
		void onPlayClicked(OneChannelEPGItem item);
		void onMoreClicked(OneChannelEPGItem item);
		void onItemClicked(OneChannelEPGItem item);
	}
}
