/*
 * Binds one continue-watching asset to a list cell: its cover loaded for the selected language,
 * its title, and a progress bar of how much was watched. The presenter set through setListener
 * gets a tile tap as onAssetSelected and a play tap as onAssetRequested. Each call carries the
 * asset wrapped in a new ContentItem2. The setters return this, so an item is built in one chain
 * before it goes into the adapter.
 */
package continuewatching;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import app.LocaleUtils;
import app.imageloader.ImageLoader;
import content.ContentEntry;
import content.ContentItem2;
import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.feature.vod.dorbero.secondary.SecondaryCategoryPresenter;
import tv.clap.nc.R;

/**
 * A tile of the VOD front page's continue-watching rail: the asset's cover with how far it was
 * watched. A tap opens it, the play button resumes it.
 */
public class ContinueWatchingItem extends AbstractItem<ContinueWatchingItem, ContinueWatchingItem.ViewHolder> {

    public AssetItem asset;
    public SecondaryCategoryPresenter listener;
    /**
     * Passed to the image loader as the cover's placeholder. setPlaceholderRes replaces it.
     */
    public int placeholderRes = R.mipmap.placeholder_thumbnail;

    public ContinueWatchingItem setContent(AssetItem asset) {
        this.asset = asset;
        return this;
    }

    public ContinueWatchingItem setListener(SecondaryCategoryPresenter listener) {
        this.listener = listener;
        return this;
    }

    public ContinueWatchingItem setPlaceholderRes(int placeholderRes) {
        this.placeholderRes = placeholderRes;
        return this;
    }

    public ContentEntry getContentItem() {
        return asset;
    }

    @Override
    public int getType() {
        // The layout's id doubles as the view type, so all these tiles share one pool of recycled
        // views.
        return R.id.item_vod_cw_vod_content;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_vod_cw_vod_content;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<ContinueWatchingItem> {
        final ImageView cover;
        final ImageView play;
        final TextView title;
        final ProgressBar progress;

        public ViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_cw_vod_cover);
            play = itemView.findViewById(R.id.iv_cw_vod_play);
            title = itemView.findViewById(R.id.tv_cw_vod_program_name);
            progress = itemView.findViewById(R.id.pb_cw_vod_progress);
        }

        @Override
        public void bindView(ContinueWatchingItem item, List<Object> payloads) {
            AssetItem asset = item.asset;
            // A tile without an asset binds nothing.
            if (asset == null) {
                return;
            }
            String language = LocaleUtils.getSelectedLanguage(itemView.getContext());
            // The cache key joins cover type, image id and language, so each language's cover is
            // kept apart. For example, type 2, image 57 and language en give 2_57_en.
            ImageLoader.loadImage(itemView.getContext(), cover,
                    asset.getCoverUriBuilder().setLanguageId(language).toUri(),
                    asset.getCoverType() + "_" + asset.getImageId() + "_" + language,
                    item.placeholderRes, null, null);
            title.setText(asset.getTitle());
            // A null seek time counts as 0. With a getDuration of 90 the bar's maximum is 5400, so
            // a seek time of 2700 fills half of it. A duration of 0 or less gives a maximum of 1,
            // and ProgressBar clamps any larger progress to full.
            int seek = asset.getSeekTime() != null ? asset.getSeekTime() : 0;
            int duration = asset.getDuration() * 60;
            progress.setMax(duration > 0 ? duration : 1);
            progress.setProgress(seek);
            // item.listener is read at click time, so a listener set after binding is still used.
            // With no listener, the tap does nothing.
            itemView.setOnClickListener(v -> {
                if (item.listener != null) {
                    item.listener.onAssetSelected(new ContentItem2().withData(asset));
                }
            });
            play.setOnClickListener(v -> {
                if (item.listener != null) {
                    item.listener.onAssetRequested(new ContentItem2().withData(asset));
                }
            });
        }

        @Override
        public void unbindView(ContinueWatchingItem item) {
            // Clears both click handlers, so a recycled view fires nothing for the item it no
            // longer shows.
            itemView.setOnClickListener(null);
            play.setOnClickListener(null);
        }
    }
}
