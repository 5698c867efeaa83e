/*
 * Search result holder that uses the poster built from the item's asset both as the cover image
 * and, in string form, as the image key.
 */
package search;

import android.view.View;

import media.image.ImageUriBuilder;

import app.search.SearchItem;

import tv.cybedex.tucano.feature.search.viewHolder.HorizontalViewHolder;

public class SearchHorizontalViewHolder extends HorizontalViewHolder {


    public SearchHorizontalViewHolder(View itemView, int side) {
        super(itemView, side);
    }

    @Override
    public ImageUriBuilder getCoverUriBuilder(SearchItem item) {
        // The poster uri is built from the item's own asset item.
        return item.buildPosterUri(item.getAssetItem());
    }

    @Override
    public String getImageKey(SearchItem item) {
        // Rebuilds the same poster uri as getCoverUriBuilder, so the key matches the image loaded.
        return item.buildPosterUri(item.getAssetItem()).toUriString();
    }
}
