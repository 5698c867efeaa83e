/*
 * Binds continue-watching content to a recycled list row through a shared ContinueWatchingCell.
 * The constructor binds the cell's views to the row and sizes it once. bindView passes the item's
 * asset to the cell, and unbindView releases the image and click listeners so a recycled row does
 * not act for the item it showed before. Clicks on the row go back to the item's ItemListener,
 * which may be null.
 */
package app.continuewatching;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.mikepenz.fastadapter.IItem;
import java.util.List;

import app.imageloader.ImageLoader;

import tv.cybedex.tucano.feature.common.ContinueWatchingCell;
import tv.clap.nc.R;

import app.home.secondary.HomeSecondaryItem;
import app.home.secondary.HomeSecondaryViewHolder;
import app.vod.listeners.ItemListener;
import app.content.ContentItem2;
import app.cell.ItemClickListener;

public class ContinueWatchingViewHolder extends HomeSecondaryViewHolder {
    /**
     * One cell per holder, reused across every item this row shows.
     */
    public final ContinueWatchingCell cell = new ContinueWatchingCell();

    public ContinueWatchingViewHolder(View view) {
        super(view);
        // Binds the cell's annotated views to this row, so cell.imageView and the play button
        // refer to this row's widgets.
        ButterKnife.bind(this.cell, view);
        Resources resources = view.getContext().getResources();
        // getDimension returns pixels as a float, and the casts truncate them to whole pixels.
        this.cell.setSize((int) resources.getDimension(R.dimen.continue_watching_cell_width), (int) resources.getDimension(R.dimen.continue_watching_cell_thumbnail_height));
    }

    @Override
    public void loadImage(Context context, HomeSecondaryItem homeSecondaryItem) {
    }

    @Override
    public void clearImages(HomeSecondaryItem homeSecondaryItem) {
        // The image view may be null if the bound layout has no matching view, so clearing is
        // skipped in that case.
        ImageView imageView = this.cell.imageView;
        if (imageView != null) {
            ImageLoader.clear(imageView);
        }
        // Drops both click listeners so a recycled row holds no reference to the old item's
        // callbacks.
        this.itemView.setOnClickListener(null);
        this.cell.getPlayButton().setOnClickListener(null);
    }

    @Override
    public void bindView(IItem listItem, List list) {
        // Items in this list are assumed to be HomeSecondaryItem, and any other IItem would fail
        // the cast.
        bindItem((HomeSecondaryItem) listItem, list);
    }

    @Override
    public void unbindView(IItem listItem) {
        clearImages((HomeSecondaryItem) listItem);
    }

    @Override
    public void bindItem(final HomeSecondaryItem homeSecondaryItem, List list) {
        this.cell.bind(this.itemView, homeSecondaryItem.getContent().getAssetItem(), new ItemClickListener() {
            @Override
            public void onFavouriteClick(ContentItem2 contentItem2) {
                ItemListener listener = homeSecondaryItem.getListener();
                if (listener != null) {
                    listener.onItemFavouriteToggled(homeSecondaryItem);
                }
            }

            @Override
            public void onItemClick(ContentItem2 contentItem2) {
                ItemListener listener = homeSecondaryItem.getListener();
                if (listener != null) {
                    listener.onItemDetailsOpened(homeSecondaryItem);
                }
            }
        }, 0);
    }
}
