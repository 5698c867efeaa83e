/*
 * One entry in the VOD player's episode list, as a FastAdapter item. It carries the asset, the
 * click listener, the list position, the episode number string and a playing flag, all set through
 * setters, some of which chain. getType and getLayoutRes tie the item to the episode layout, and
 * getViewHolder creates a ViewHolder. ViewHolder.bindItem turns these fields into the title line,
 * description, duration, badges, the currently-playing label and a 16:9 thumbnail. A click passes
 * the asset to the listener.
 */
package tv.cybedex.tucano.feature.vod.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.DurationFormatter;
import app.ViewUtils2;

import app.model.BadgeHelper;

import app.imageloader.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.items.AbstractItem;
import java.util.List;

import com.mikepenz.fastadapter.FastAdapter;
import tv.cybedex.tucano.common.model.AssetItem;
import tv.clap.nc.R;

import vodplayer.EpisodeActions;

import media.image.ImageUriBuilder;

public class EpisodeItem extends AbstractItem {
    public AssetItem asset = null;
    public EpisodeActions listener = null;
    /**
     * Defaults to 1; it is the first argument of the episode title pattern.
     */
    public int position = 1;

    public void setEpisodeNumber(String episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    /**
     * Kept as a string and passed as the second pattern argument, after the position.
     */
    public String episodeNumber = "1";
    /**
     * Controls whether the currently-playing label is visible when the item is bound.
     */
    public boolean playing = false;

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }


    /**
     * The type id reuses the layout's item id resource, which the adapter uses to tell view types
     * apart.
     */
    @Override public int getType() {
        return R.id.item_vod_player_episode;
    }

    @Override public int getLayoutRes() {
        return R.layout.item_vod_player_episode;
    }

    @Override public ViewHolder getViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public EpisodeItem setAsset(AssetItem asset) {
        this.asset = asset;
        return this;
    }

    public EpisodeItem setListener(EpisodeActions listener) {
        this.listener = listener;
        return this;
    }

    public static class ViewHolder extends FastAdapter.ViewHolder {

        @BindView(R.id.item_vod_player_episode_title_textview) TextView title;
        @BindView(R.id.item_vod_player_episode_desc_textview) TextView desc;
        @BindView(R.id.item_vod_player_episode_imageview) ImageView imageView;
        @BindView(R.id.item_vod_player_episode_progress_bar) ProgressBar pBar;
        @BindView(R.id.item_vod_player_episode_currently_playing) TextView currentlyPlaying;
        @BindView(R.id.item_vod_player_episode_duration_textview) TextView duration;
        @BindView(R.id.item_vod_player_episode_vod_type) ImageView ivVodType;
        @BindView(R.id.item_vod_player_episode_player) ImageView ivPlay;
        /**
         * The thumbnail width in pixels, read once per holder. The thumbnail height is derived
         * from it.
         */
        public int itemWidth = -1;
        /**
         * Read once per holder. bindItem formats it with an int position, a string episode number
         * and a title, in that order, so the pattern's specifiers must accept those types or
         * String.format throws.
         */
        public String episodePattern;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemWidth = (int) (itemView.getContext().getResources().getDimension(R.dimen.item_vod_player_episode_width));
            episodePattern = itemView.getContext().getString(R.string.episode_pattern);
        }

        /**
         * Does nothing when no listener is set; otherwise the listener receives the asset, not the
         * item.
         */
        public static void onEpisodeClick(EpisodeItem item, View view) {
            if (getListener(item) == null) return;

            getListener(item).onEpisodeSelected(getAsset(item));
        }

        @Override public void bindView(IItem item, List payloads) {
            bindItem((EpisodeItem) item, payloads);
        }

        @Override public void unbindView(IItem item) {
            unbindEpisode((EpisodeItem) item);
        }

        public void bindItem(EpisodeItem item, List payloads) {
            // Both getAsset(item) and its title must be non-null here; only the cover builder
            // below is null-checked.
            title.setText(String.format(episodePattern, item.position, item.episodeNumber, getAsset(item).getTitle()));
            desc.setText(getAsset(item).getDescription());
            itemView.setOnClickListener(view -> onEpisodeClick(item, view));
            bindDuration(getAsset(item));
            if (ivVodType != null) {
                BadgeHelper.BadgeBinder.showAdFlyLabel(ivVodType, getAsset(item), true);
            }

            BadgeHelper.BadgeBinder.setPlayIconForContent(ivPlay, null, getAsset(item));
            // View.INVISIBLE is passed as the hidden state, so the label keeps its space in the
            // layout when the episode is not playing.
            ViewUtils2.setVisibility(currentlyPlaying, item.playing, View.INVISIBLE);
            ImageUriBuilder imageUri = getAsset(item).getCoverUriBuilder();

            // Without a cover builder the method returns before loading, and the ImageView keeps
            // whatever it showed before.
            if (imageUri == null) return;
            // The height uses integer arithmetic: a width of 320 gives 320*9/16 = 180, and 330
            // gives 2970/16 = 185 after truncation. No cache key is passed.
            ImageLoader.loadBitmap(itemView.getContext(), imageView, imageUri.toUriWithSize(itemWidth, (itemWidth*9)/16), null , R.mipmap.placeholder_thumbnail, null, null);
        }

        public final void bindDuration(AssetItem item) {
            // The duration is shown only when it is positive, formatted with "H" and "MN" as unit
            // labels; otherwise the view is hidden.
            if (item != null && item.getDuration() > 0) {
                duration.setText(DurationFormatter.DurationFormat.format(item.getDuration(), "H", "MN"));
                ViewUtils2.show(duration);
            } else {
                ViewUtils2.hide(duration);
            }
        }

        public void unbindEpisode(EpisodeItem item) {

        }
    }

    public static EpisodeActions getListener(EpisodeItem item) {
        return item.listener;
    }

    public static AssetItem getAsset(EpisodeItem item) {
        return item.asset;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
