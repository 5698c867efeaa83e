/*
 * Pairs one grid tile's content with the listener for its clicks. A tile holds either an asset,
 * optionally tied to a channel id, or a category, never both. The unused side is null and
 * channelId is -1 when no channel applies, so callers tell tile kinds apart by which getter
 * returns non-null. getClickListener adapts a tap to the stored listener.
 */
package entries;

import adapter.BaseAssetAdapter;
import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory;

/**
 * One tile of an asset grid: an asset (with the channel it was broadcast on, for catch-up) or a
 * series category, and the listener that hears its clicks.
 */
public class CatchupEntry {
    private final AssetItem asset;
    private final BasicCategory category;
    private final long channelId;
    private final BaseAssetAdapter.MovieItemListener listener;

    public CatchupEntry(AssetItem asset, BaseAssetAdapter.MovieItemListener listener) {
        // An asset given without a channel gets -1 as its channel id.
        this(asset, -1L, listener);
    }

    public CatchupEntry(AssetItem asset, long channelId, BaseAssetAdapter.MovieItemListener listener) {
        this.asset = asset;
        this.category = null;
        this.channelId = channelId;
        this.listener = listener;
    }

    /**
     * Category tiles never carry an asset or a channel, so getAsset returns null and getChannelId
     * returns -1 for them.
     */
    public CatchupEntry(BasicCategory category, BaseAssetAdapter.MovieItemListener listener) {
        this.asset = null;
        this.category = category;
        this.channelId = -1L;
        this.listener = listener;
    }

    public AssetItem getAsset() {
        return asset;
    }

    /**
     * getMovie and getEvent return the same asset as getAsset.
     */
    public AssetItem getMovie() {
        return asset;
    }

    public AssetItem getEvent() {
        return asset;
    }

    public BasicCategory getCategory() {
        return category;
    }

    public long getChannelId() {
        return channelId;
    }

    public BaseAssetAdapter.MovieItemListener getListener() {
        return listener;
    }

    /** Hears a tap on the entry's tile. */
    public interface ClickListener {
        void onEntryClick(CatchupEntry entry);
    }

    /** A tap on the tile opens the entry through its listener; an entry without one ignores it. */
    public ClickListener getClickListener() {
        // The lambda forwards the entry it is given to this entry's listener, and that entry need
        // not be this instance.
        return entry -> {
            if (listener != null) {
                listener.onItemClicked(entry);
            }
        };
    }
}
