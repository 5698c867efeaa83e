/*
 * Binds one search result into a fixed-width horizontal card: cover image, title, description,
 * watch progress, click handling, and a channel logo with its lock and play icons. The adapter
 * calls bindView, which casts to SearchItem and hands off to bindItem. unbindView removes the
 * click listener that bindItem set. Subclasses can replace the cover, key, URI, description and
 * progress steps through the public hook methods. The constructor binds the annotated views and
 * forces the card width, so the item view must already carry RecyclerView layout params.
 */
package tv.cybedex.tucano.feature.search.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.DurationFormatter;
import app.LocaleUtils;
import app.ViewUtils2;

import app.model.BadgeHelper;

import app.imageloader.ImageLoader;

import app.search.SearchItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import logging.AppLogger;

import java.net.URI;
import java.util.List;

import tv.cybedex.tucano.common.model.ChannelItem;
import tv.clap.nc.R;

import media.image.ImageUriBuilder;

public abstract class HorizontalViewHolder extends FastAdapter.ViewHolder {

    @BindView(R.id.tv_cw_vod_program_name)
    protected TextView title;
    @BindView(R.id.tv_cw_vod_description)
    protected TextView description;
    @BindView(R.id.pb_cw_vod_progress)
    protected ProgressBar progressBar;
    @BindView(R.id.iv_cw_vod_cover)
    protected ImageView cover;
    @BindView(R.id.iv_cw_vod_channel_logo)
    protected ImageView logo;
    @BindView(R.id.iv_cw_vod_play)
    protected ImageView ivPlay;
    @BindView(R.id.iv_cw_vod_content_lock)
    protected
    ImageView ivContentLock;

    /**
     * The view argument is not used; the selection goes back through the item's own listener with
     * the item itself.
     */
    public static void handleItemClick(SearchItem item, View view) {
        item.getListener().onItemSelected(item);
    }

    @Override
    public void bindView(IItem item, List payloads) {
        // The cast assumes this holder is only ever given SearchItem instances; any other item
        // type throws ClassCastException.
        bindItem((SearchItem) item, payloads);
    }

    @Override
    public void unbindView(IItem item) {
        // Clearing the listener keeps a recycled view from holding a lambda that still points at
        // the previous item.
        clearClickListener((SearchItem) item);
    }

    /**
     * The cover is loaded first, with a cache key built from the poster key, the asset's image id
     * and the selected language. Progress, title and description follow, and then the
     * channel-dependent part, which returns early when there is no channel.
     */
    public void bindItem(SearchItem item, List payloads) {
        String lang = LocaleUtils.getSelectedLanguage(itemView.getContext());

        ImageLoader.loadBitmap(itemView.getContext(),
                cover,
                toUri(getCoverUriBuilder(item)),
                ImageUriBuilder.HELPER.coverKey(getImageKey(item), item.getAssetItem().getImageId(), lang),
                item.getPlaceholderRes(),
                null,
                null);

        bindProgress(item);
        title.setText(item.getAssetItem().getTitle());
        bindDescription(item);
        itemView.setOnClickListener(view -> handleItemClick(item, view));

        // A channel id of -1 means no channel, so the logo is cleared, the lock icon hidden and
        // the play icon set back to play.
        if (item.getChannelId() == -1) {
            logo.setImageDrawable(null);
            if (ivContentLock != null) ViewUtils2.hide(ivContentLock);
            ivPlay.setImageResource(R.mipmap.home_btn_play);
            return;
        }

        // getDimension returns pixels as a float, and the cast truncates it. The logo is requested
        // as a square of that size.
        int side = (int) itemView.getContext().getResources().getDimension(R.dimen.dp_48);
        // The same type string, channel id and language also build the cache key passed to the
        // loader below, so the URI and the key describe the same image.
        URI url = new ImageUriBuilder()
                .id(String.valueOf(item.getChannelId()))
                .withType("100")
                .width(side)
                .height(side)
                .language(lang)
                .build();

        AppLogger.d(url.toString());
        ImageLoader.loadBitmap(itemView.getContext(),
                logo,
                url,
                ImageUriBuilder.HELPER.keyFor("100", item.getChannelId(), lang),
                0,
                null,
                null);

        // The first ChannelItem whose channel id matches the item's channel drives the lock icon.
        // If none matches, or the assets are null, the lock view is not touched.
        if (ivContentLock != null && item.getAssets()!=null) {
            // The unchecked cast means the assets list must hold ChannelItem objects; any other
            // element throws ClassCastException while iterating.
            for (ChannelItem m : (List<ChannelItem>) item.getAssets()) {
                if (m.getIdChannel() == item.getChannelId()) {
                    BadgeHelper.BadgeBinder.updateLockIcon(ivContentLock, m, null);
                    break;
                }
            }
        }

        BadgeHelper.BadgeBinder.setPlayIconForContent(ivPlay, null, item.getAssetItem());
    }

    public ImageUriBuilder getCoverUriBuilder(SearchItem item) {
        return item.buildPosterUri(item.getAssetItem());
    }

    /**
     * This builds its own poster builder rather than calling getCoverUriBuilder. A subclass that
     * overrides only one of the two hooks can end up with a cache key that differs from the loaded
     * URI.
     */
    public String getImageKey(SearchItem item) {
        return item.buildPosterUri(item.getAssetItem()).key();
    }

    public URI toUri(ImageUriBuilder builder) {
        return builder.build();
    }

    public void bindDescription(SearchItem item) {
        description.setText(item.getAssetItem().getDescription());
    }

    /**
     * The bar's maximum is the asset duration converted to seconds, and its progress is the raw
     * seek time. For example, a duration that converts to 3600 with a seek time of 900 fills a
     * quarter of the bar. A null asset or a seek time of zero or less hides the bar.
     */
    public void bindProgress(SearchItem item) {
        if (item.getAssetItem() != null && item.getAssetItem().getSeekTime() > 0) {
            progressBar.setMax(DurationFormatter.DurationFormat.toSeconds(item.getAssetItem().getDirectMetadata().getDuration()));
            progressBar.setProgress(item.getAssetItem().getSeekTime());
            ViewUtils2.show(progressBar);
        } else {
            ViewUtils2.hide(progressBar);
        }
    }

    public void clearClickListener(SearchItem item) {
        itemView.setOnClickListener(null);
    }

    /**
     * The cast requires the item view to have been inflated with RecyclerView layout params, or it
     * throws. The width is set from cardViewWidth on every new holder. The duration text and play
     * icon are hidden once here, and the logo is shown.
     */
    public HorizontalViewHolder(View itemView, int cardViewWidth) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        layoutParams.width = cardViewWidth;
        itemView.setLayoutParams(layoutParams);
        ViewUtils2.hide(itemView.findViewById(R.id.tv_cw_vod_program_duration));
        ViewUtils2.hide(itemView.findViewById(R.id.iv_cw_vod_play));
        ViewUtils2.show(logo);
    }
}
