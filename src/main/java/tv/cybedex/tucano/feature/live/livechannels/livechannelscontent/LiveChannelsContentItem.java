/*
 * Represents one live channel row in a FastAdapter grid: the item carries the EPG channel,
 * selection, favourite and synopsis flags, an optional size and an action listener, all set
 * through chained setters. FastAdapter builds the inner ViewHolder from the layout and view type
 * given here. The holder sizes its row from the creating item's width and height. Its bind method
 * then fills the logo, badges and title and shows the current programme, or a synopsis and a flat
 * background when there is none. Taps are routed to the item's listener, so channel and listener
 * must be set before the row is bound.
 */
package tv.cybedex.tucano.feature.live.livechannels.livechannelscontent;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import app.DurationFormatter;
import app.LocaleUtils;
import app.SessionPrefs;
import app.TextUtils2;
import app.ViewUtils2;
import app.imageloader.ImageLoader;
import app.model.BadgeHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.items.AbstractItem;
import java.util.List;

import tv.cybedex.tucano.common.model.ChannelItem;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgChannel;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgItem;
import tv.clap.nc.R;

import media.image.ImageUriBuilder;

public class LiveChannelsContentItem extends AbstractItem {

    /**
     * Callbacks wired by bind: a row tap, a lock icon tap, a long press and a play button tap; the
     * boolean from onItemLongClick is returned as the long-click handled result.
     */
    public interface ItemActionListener {
        void onItemClick(LiveChannelsContentItem item);

        void onLockClick(LiveChannelsContentItem item);

        boolean onItemLongClick(LiveChannelsContentItem item);

        void onPlayClick(LiveChannelsContentItem item);
    }

    /**
     * -1 keeps the width given by the row layout; a height of 0 makes the holder use the
     * item_content_live_height dimension instead.
     */
    public int width = -1;
    public int height = 0;
    public EpgChannel channel;
    public boolean selected = false;
    public boolean showSynopsis = false;
    public boolean favourite = false;

    public LiveChannelsContentItem.ItemActionListener listener;

    public EpgChannel getChannel() {
        return channel;
    }

    @Override
    public LiveChannelsContentItem.ViewHolder getViewHolder(View v) {
        return new LiveChannelsContentItem.ViewHolder(v);
    }

    public LiveChannelsContentItem setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public LiveChannelsContentItem setFavourite(boolean favourite) {
        this.favourite = favourite;
        return this;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public LiveChannelsContentItem setListener(LiveChannelsContentItem.ItemActionListener listener) {
        this.listener = listener;
        return this;
    }

    public LiveChannelsContentItem setChannel(EpgChannel channel) {
        this.channel = channel;
        return this;
    }

    public LiveChannelsContentItem setSize(int width, int height) {
        this.width = width;
        this.height = height;

        return this;
    }

    public LiveChannelsContentItem setShowSynopsis(boolean showSynopsis) {
        this.showSynopsis = showSynopsis;

        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_live_list_content;
    }

    @Override
    public int getType() {

        return R.id.item_live_list_content;
    }


    @Override
    public String toString() {
        // Falls back to the default object text when no channel has been set yet.
        return channel != null ? channel.toString() : super.toString();
    }

    /**
     * Inner class, so the constructor reads width and height from the item that created the
     * holder, not from items bound to it later.
     */
    public class ViewHolder extends FastAdapter.ViewHolder
    {
        public int itemHeight;


        @BindView(R.id.iv_play)
        ImageView ivPlayButton;
        @BindView(R.id.background_view)
        ImageView ivBackgroundImage;
        @BindView(R.id.iv_channel_logo)
        ImageView ivChannelLogo;
        @BindView(R.id.tv_channel_name)
        TextView tvChannelTitle;
        @BindView(R.id.tv_program_name)
        TextView tvProgramTitle;
        @BindView(R.id.tv_start_n_end)
        TextView tvProgramTime;
        @BindView(R.id.tv_duration)
        TextView tvDuration;
        @BindView(R.id.item_live_list_content_selected_view)
        View selectedView;
        @BindView(R.id.tv_radio_tag)
        View tvRadioTag;
        @BindView(R.id.iv_content_lock)
        ImageView ivContentLock;
        @BindView(R.id.iv_fta_flag)
        ImageView ivFtaFlag;
        @BindView(R.id.iv_favourite)
        ImageView ivFavourite;
        @BindView(R.id.pb_channel)
        protected ProgressBar progressBarChannel;

        public ViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this,view);
            itemHeight = (int) view.getResources().getDimension(R.dimen.item_content_live_height);
            // The cast requires the list to use a GridLayoutManager, whose LayoutParams the
            // inflated row carries; with setSize(-1, 0) the layout width is kept and the height
            // becomes itemHeight.
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) itemView.getLayoutParams();
            if (width != -1) {
                layoutParams.width = width;
            }
            layoutParams.height = height == 0 ? itemHeight : height;
            itemView.setLayoutParams(layoutParams);
        }


        @Override
        public void unbindView(IItem item)
        {
            // Only the play button handler is dropped here; the row, long-press and lock handlers
            // are replaced on the next bind.
            clearPlayClick((LiveChannelsContentItem)item);
        }

       @Override
        public void bindView(IItem item, List payloads)
       {
           bind((LiveChannelsContentItem)item,payloads);
       }

        public void bind(LiveChannelsContentItem item,List payloads)
        {
            // The same language id goes into the logo URI and its cache key, so each language is
            // cached separately.
            final String defaultLanguageId = LocaleUtils.getSelectedLanguage(itemView.getContext());
            ViewUtils2.setVisible(selectedView, item.selected);
            // item.channel and its ChannelItem are dereferenced without checks, so both must be
            // non-null when the row is bound.
            ViewUtils2.setVisible(tvRadioTag, item.channel.getChannelItem().isRadio() ? true : false);

            final int logoSize = (int) itemView.getResources().getDimension(R.dimen.dp_56);
            final ChannelItem channelItem = item.getChannel().getChannelItem();
            // Loads the logo at the 56dp size; the cache key combines the logo id (turned into a
            // string by appending ""), the channel id and the language.
            ImageLoader.loadBitmap(
                   itemView.getContext(),
                    ivChannelLogo,
                    channelItem.getLogoUriBuilder(logoSize, false).setLanguage(defaultLanguageId).build(),
                    ImageUriBuilder.keys.logoKey(channelItem.getLogoId(false) + "", channelItem.getIdChannel(), defaultLanguageId),
                    R.mipmap.placeholder_thumbnail,
                    null,
                    null);
            BadgeHelper.BadgeBinder badgeBinder = BadgeHelper.BadgeBinder;
            badgeBinder.updateLockIcon(ivContentLock, channelItem, null);

            boolean isLogin = SessionPrefs.getInstance(itemView.getContext()).isLoggedIn();
            boolean isSuspended = SessionPrefs.getInstance(itemView.getContext()).isSuspended();

            // The isFta flag icon appears only for channels where isFta is true and only when no
            // user is logged in.
            ViewUtils2.setVisible(ivFtaFlag, item.getChannel().getChannelItem() != null && item.getChannel().getChannelItem().isFta() && !isLogin);
            // The play button is shown when logged out, or when logged in, not suspended and
            // isAccessibleChannel passes; a suspended logged-in user never sees it.
            ViewUtils2.setVisible(ivPlayButton, (!isSuspended && badgeBinder.isAccessibleChannel(channelItem)) || !isLogin);

            // Each lambda captures the item being bound, so a recycled row calls back with its
            // current item; a null listener would throw on the first tap.
            itemView.setOnClickListener((View view) -> item.listener.onItemClick(item));
            tvChannelTitle.setText(item.channel.getChannelItem().getName());
            ivPlayButton.setOnClickListener((View v) -> item.listener.onPlayClick(item));
            itemView.setOnLongClickListener((View v) -> item.listener.onItemLongClick(item));
            ivContentLock.setOnClickListener((View v) -> item.listener.onLockClick(item));
            ViewUtils2.setVisible(ivFavourite, item.favourite);

            final EpgItem epgItemNow = item.getChannel().getEpgItemFromNow();
            if (epgItemNow != null) {
                tvProgramTitle.setText(epgItemNow.getTitle());
                bindProgramTime(itemView.getContext(), epgItemNow);
                // The bar's scale is the programme length in minutes and its position is how far
                // into the programme now is.
                progressBarChannel.setMax(epgItemNow.getDurationMinutes());
                progressBarChannel.setProgress(epgItemNow.getProgressFromNow());
                // Posted so it runs after the row has likely been laid out; loadEpgImage derives
                // the image size from itemView.getWidth(), which is 0 before layout.
                itemView.post(() -> loadEpgImage(epgItemNow));
                setProgramVisibility(View.VISIBLE);
            } else  {
                setProgramVisibility(View.GONE);
                if (showSynopsis) {
                    // Must follow setProgramVisibility(GONE), which has just hidden the title that
                    // the synopsis now reuses.
                    ViewUtils2.show(tvProgramTitle);
                    final String epgSynopsis = channelItem.getSynopsis();
                    tvProgramTitle.setText(TextUtils2.emptyChecker.isEmpty(epgSynopsis) ?
                            tvProgramTime.getContext().getString(R.string.no_information_available) :
                            epgSynopsis);
                }
                // A flat colour replaces any programme image, so a recycled row does not keep the
                // picture of a previously bound channel.
                ivBackgroundImage.setImageDrawable(itemView.getContext().getResources().getDrawable(R.color.login_files_text_color));
            }

        }

        public final void loadEpgImage(EpgItem item) {
            final int width = itemView.getWidth();
            // 16:9 image height for the measured item width
            final int height = (int) (width * 9.0f / 16.0f);
            final ImageUriBuilder epgUriBuilder = item.getEpgUriBuilder(width, height);

            // A null builder means the EPG item has no image, so the background falls back to the
            // same flat colour.
            if (epgUriBuilder != null) {
                final String defaultLanguageId = LocaleUtils.getSelectedLanguage(itemView.getContext());
                // The colour resource acts as the placeholder while loading; the cache key uses
                // the item's image id and the current language.
                ImageLoader.loadDrawable(
                        itemView.getContext(),
                        ivBackgroundImage,
                        epgUriBuilder.build(),
                        ImageUriBuilder.keys.imageKey("500", item.getDirectMetadata().getDirectMetadataEpg().getADIMAGEID(), defaultLanguageId),
                        R.color.login_files_text_color,
                        null,
                        null);
            } else {
                ivBackgroundImage.setImageResource(R.color.login_files_text_color);
            }
        }

        public final void bindProgramTime(Context context, EpgItem epgItemNow) {
            final String startTimes = epgItemNow.getStartToString(context);
            final String endTimes = epgItemNow.getEndToStarting(context);
            final long durationMillis = epgItemNow.getEndutc() - epgItemNow.getStartutc();
            // The cast applies before the division, so the value treated as minutes is the start
            // to end gap divided by 60; a gap of 5400 gives 90.
            final int durationMinutes = (int) durationMillis / 60;
            final String duration = DurationFormatter.format.formatMinutes(durationMinutes, "H", "MN");

            // Shows the range as start and end joined by " - ", with the formatted duration
            // wrapped in parentheses in its own view.
            tvProgramTime.setText("" + startTimes + " - " + endTimes);
            tvDuration.setText(String.format("(%s)", duration));
        }


        /**
         * Toggles title, time and progress bar together: bind passes VISIBLE when a current
         * programme exists and GONE when there is none.
         */
        public final void setProgramVisibility(int visibility) {
            this.tvProgramTitle.setVisibility(visibility);
            this.tvProgramTime.setVisibility(visibility);
            this.progressBarChannel.setVisibility(visibility);
        }

        public void clearPlayClick(LiveChannelsContentItem item)
        {
            ivPlayButton.setOnClickListener(null);
        }
    }

}
