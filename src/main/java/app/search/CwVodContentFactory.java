/*
 * A search item that draws a VOD card through SearchHorizontalViewHolder, using the base layout
 * and placeholder; the catch-up section builds one for each asset.
 */
package app.search;

import android.view.View;

import app.helpers.ConfigManager;

import com.mikepenz.fastadapter.FastAdapter;
import search.SearchHorizontalViewHolder;

public class CwVodContentFactory extends BaseVodContentFactory {

    public CwVodContentFactory(ConfigManager configProvider, int width) {
        super(configProvider, width);
    }

    /**
     * Passes the width given at construction, so every card from this item is sized the same way.
     */
    @Override
    public FastAdapter.ViewHolder getViewHolder(View view) {
        return new SearchHorizontalViewHolder(view, getWidth());
    }
}
