/*
 * The base of all search result cards. It holds the asset, a channel id, a view type code,
 * optional related items, a width, a placeholder and the selection listener, all set through
 * chained setters. getType returns the code passed to setAsset, so the section type also serves as
 * the adapter view type. buildPosterUri chooses between poster and cover images from the active
 * config's display mode.
 */
package app.search;

import java.util.List;

import app.helpers.ConfigManager;
import app.helpers.ImageType;

import com.mikepenz.fastadapter.items.AbstractItem;
import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory;

import media.image.ImageUriBuilder;

public abstract class SearchItem extends AbstractItem {
    public AssetItem assetItem;
    public SearchItemListener listener;
    /**
     * It stays -1 until setAsset or setAssetWithList stores a section code such as 1 or 4.
     */
    public int type = -1;
    public long channelId = -1;
    public List assets;//relatedItems
    public int width = -1;
    /**
     * The value is taken from the subclass override while this object is still being built.
     * setPlaceholder can replace it later.
     */
    public int placeholder = getPlaceholderRes();
    public ConfigManager configProvider;

    public SearchItem(ConfigManager provider, int width) {
        this.configProvider = provider;
        this.width = width;
    }

    public long getChannelId() {
        return this.channelId;
    }

    public AssetItem getAssetItem() {
        return assetItem;
    }

    public List getAssets() {
        return assets;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public SearchItem setListener(SearchItemListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Leaves assets as they were; setAssetWithList is the version that also attaches the related
     * list.
     */
    public SearchItem setAsset(AssetItem item, long channelId, int type) {
        this.type = type;
        this.channelId = channelId;
        this.assetItem = item;
        return this;
    }

    public SearchItem setAssetWithList(AssetItem item, long channelId, int type, List asset) {
        this.type = type;
        this.channelId = channelId;
        this.assetItem = item;
        this.assets = asset;
        return this;
    }

    public SearchItem setPlaceholder(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    /**
     * Returns the code stored by setAsset, so items of one section share one view type.
     */
    @Override
    public int getType() {
        return this.type;
    }

    public ImageUriBuilder buildPosterUri(AssetItem assetItem) {
        ImageUriBuilder uriBuilder = new ImageUriBuilder();
        ImageType displayMode = ImageType.POSTER;

        // Both the active config and its options must be present before the display mode is read;
        // otherwise POSTER is used.
        if (configProvider.getActiveConfig() != null && configProvider.getActiveConfig().getOptions() != null) {
            displayMode = ImageType.fromValue(configProvider.getActiveConfig().getOptions().getDisplayMode());
        }

        int posterType;
        // Only POSTER and COVER replace the builder. Any other mode returns the blank builder made
        // above.
        switch (displayMode) {
            case POSTER:
                // For an asset whose parent is a series, the category-wide poster type is used
                // instead of the asset's own type; the COVER case does the same with cover types.
                posterType = assetItem.isParentAssetSerie() ? BasicCategory.getCatPosterType() : assetItem.getPosterType();
                uriBuilder = assetItem.getPosterUriBuilder().setType(String.valueOf(posterType));
                break;
            case COVER:
                posterType = assetItem.isParentAssetSerie() ? BasicCategory.getCatCoverType() : assetItem.getCoverType();
                uriBuilder = assetItem.getCoverUriBuilder().setType(String.valueOf(posterType));
                break;
        }
        return uriBuilder;
    }

    public abstract int getPlaceholderRes();

    public SearchItemListener getListener() {
        return listener;
    }

    public int getWidth() {
        return width;
    }
}
