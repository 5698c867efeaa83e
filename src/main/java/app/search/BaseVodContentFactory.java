/*
 * Fixes the placeholder image and the row layout shared by the VOD search item types, and leaves
 * the choice of view holder to each subclass.
 */
package app.search;

import app.helpers.ConfigManager;

import tv.clap.nc.R;

public abstract class BaseVodContentFactory extends SearchItem {
    public BaseVodContentFactory(ConfigManager provider, int width) {
        super(provider, width);
    }

    /**
     * SearchItem's field initializer calls this before any subclass constructor runs, so it must
     * return a constant rather than read subclass fields.
     */
    @Override
    public int getPlaceholderRes() {
        return R.mipmap.placeholder_thumbnail;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_vod_cw_vod_content;
    }
}
