/*
 * A FastAdapter grid cell for the channel search results. It shows a channel's logo, number, name,
 * radio marker and lock icon, and reports taps through ChannelClickListener. Each holder works out
 * a square cell size once, from the screen size. Every bindView first resizes the cell's views
 * from that size, then fills them from the EpgChannel's channel item, loads the logo at the
 * resized image size, and attaches the click handler. unbindView detaches the handler again.
 */
package tv.cybedex.tucano.feature.live.search;

import com.mikepenz.fastadapter.items.AbstractItem;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.LocaleUtils;
import app.ViewUtils2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.FastAdapter;
import java.util.List;

import app.imageloader.ImageLoader;

import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgChannel;
import tv.clap.nc.R;

import app.model.BadgeHelper;

import media.image.ImageUriBuilder;

public class LiveChannelSearchContentItem extends AbstractItem {

    public EpgChannel channel;

    public ChannelClickListener listener;

    public static ChannelClickListener getListener(LiveChannelSearchContentItem item) { return item.listener; }

    public static EpgChannel getChannel(LiveChannelSearchContentItem item) { return item.channel; }

    public LiveChannelSearchContentItem setListener(
            ChannelClickListener listener) {
        this.listener = listener;
        return this;
    }

    public LiveChannelSearchContentItem setChannel(EpgChannel channel) {
        this.channel = channel;
        return this;
    }

    static public int columnWidth(Context context) {

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // For a 1080 x 1920 portrait screen: (1080 - 140) / 3 = 313 px. For 1920 x 1080 landscape:
        // (1920 - 140) / 5 = 356 px. Integer division drops any remainder.
        int widthPixels = metrics.widthPixels;
        // 3 columns in portrait, 5 in landscape
        return (widthPixels - 140) / (widthPixels < metrics.heightPixels ? 3 : 5);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_live_channel_search;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<LiveChannelSearchContentItem> {

        @BindView(R.id.item_channel) protected ViewGroup itemChannel;
        @BindView(R.id.item_channel_image) protected AppCompatImageView channelImage;
        @BindView(R.id.item_channel_number) protected AppCompatTextView channelNumber;
        @BindView(R.id.item_channel_radio) protected AppCompatTextView channelRadio;
        @BindView(R.id.item_channel_title) protected AppCompatTextView channelTitle;
        @BindView(R.id.item_channel_lock) protected AppCompatImageView channelLock;
        @BindView(R.id.item_channel_container) protected View channelContainer;
        public int itemSize;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The size is computed once per holder, so a holder created before a rotation keeps
            // its old cell size.
            itemSize = columnWidth(view.getContext());
        }

        @Override
        public void bindView(LiveChannelSearchContentItem item, List payloads) {
            // Resizing runs before the null checks, so even a cell without channel data takes the
            // grid size.
            resizeViews();
            if(getChannel(item) != null && getChannel(item).getChannelItem() != null) {

                channelTitle.setText(getChannel(item).getChannelItem().getName());
                // The logical channel number is shown as its decimal string.
                channelNumber.setText(String.valueOf(getChannel(item).getChannelItem().getLcn()));
                ViewUtils2.applyVisibility(channelRadio,getChannel(item).getChannelItem().isRadio(), View.INVISIBLE);

                // A channel with id -1 returns here, so it shows its name and number but gets no
                // logo, no lock icon update and no click handler.
                if(getChannel(item).getChannelItem().getIdChannel() == -1) return;
                String channelId = String.valueOf(getChannel(item).getChannelItem().getIdChannel());
                String language = LocaleUtils.getSelectedLanguage(itemView.getContext());

                // The logo is requested at channelImage's layout size, which resizeViews has just
                // set to itemSize / 1.5 (208 px for a 313 px cell). The same type, channel id and
                // language feed both the URI and the cache key.
                ImageLoader.loadBitmap(
                        channelImage.getContext(), channelImage,
                        new ImageUriBuilder()
                                .setObjectId(channelId).setType("100").setFormatW(channelImage.getLayoutParams().width).setFormatH(channelImage.getLayoutParams().height).setLanguageId(language)
                                .toUri(),
                        ImageUriBuilder.keys.buildKey("100", getChannel(item).getChannelItem().getIdChannel(), language),
                        0, null, null);

                BadgeHelper.BadgeBinder.updateLockIcon(channelLock, getChannel(item).getChannelItem(), null);

                itemView.setOnClickListener(view -> onItemClick(item, view));
            }
        }

        @Override
        public void unbindView(LiveChannelSearchContentItem item) {
            itemView.setOnClickListener(null);
        }

        /**
         * With no listener set, the tap is ignored.
         */
        public static void onItemClick(LiveChannelSearchContentItem item, View view) {
            if (getListener(item) == null) return;
            getListener(item).onChannelClick(getChannel(item));
        }

        /**
         * Every size here derives from itemSize. For 313 px: the cell is 313 wide, the container
         * 313 x 313, the lock 104 x 104, the image (int) 208.67 = 208, and the text 31 px.
         */
        public final void resizeViews() {
            ViewGroup.LayoutParams layoutParams = itemChannel.getLayoutParams();
            layoutParams.width = itemSize;
            itemChannel.setLayoutParams(layoutParams);

            layoutParams = channelContainer.getLayoutParams();
            layoutParams.width = itemSize;
            layoutParams.height = itemSize;
            channelContainer.setLayoutParams(layoutParams);

            layoutParams = channelLock.getLayoutParams();
            layoutParams.width = itemSize / 3;
            layoutParams.height = itemSize / 3;
            channelLock.setLayoutParams(layoutParams);

            layoutParams = channelImage.getLayoutParams();
            layoutParams.width = (int) (itemSize / 1.5);
            layoutParams.height = (int) (itemSize / 1.5);
            channelImage.setLayoutParams(layoutParams);

            // itemSize / 10 is integer division done before the float cast, so 313 gives 31.0, not
            // 31.3.
            channelRadio.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (itemSize / 10));
            channelNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (itemSize / 10));
        }
    }

    public interface ChannelClickListener {
        void onChannelClick(EpgChannel channel);
    }

    @Override
    public int getType() {
        // Returns a view id as this item's view-type key. The adapter uses it to tell item kinds
        // apart.
        return R.id.item_language_title;
    }
}
