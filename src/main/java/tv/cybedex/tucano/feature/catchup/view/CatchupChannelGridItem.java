/*
 * FastAdapter item that shows one catch-up channel as a grid tile with its logo and name. Callers
 * configure it with setCatchupItem and setListener. FastAdapter inflates getLayoutRes, creates the
 * nested ViewHolder through getViewHolder, and calls bindView and unbindView as the tile is shown
 * and recycled. Binding loads the logo at the 56dp size for the selected language and installs a
 * click handler that passes the item to its ClickListener; unbinding removes that handler. equals
 * and hashCode include the catchup item, so items differ by the channel data they carry.
 */
package tv.cybedex.tucano.feature.catchup.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.LocaleUtils;

import app.imageloader.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import java.util.Objects;

import java.util.List;

import com.mikepenz.fastadapter.items.AbstractItem;
import tv.cybedex.tucano.common.model.catchup.CatchupItem;
import tv.clap.nc.R;

import media.image.ImageUriBuilder;

public class CatchupChannelGridItem extends AbstractItem
{
    /**
     * Static nested holder, so it keeps no reference to an item and gets one only through
     * bindView.
     */
    public static class ViewHolder extends FastAdapter.ViewHolder {
        @BindView(R.id.txt_v_channel_name)
        TextView titleTextView;
        @BindView(R.id.iv_catchup_channel_logo)
        ImageView ivChannelLogo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindView(IItem listItem, List list) {
            bindChannelItem((CatchupChannelGridItem) listItem, list);
        }

        @Override
        public void unbindView(IItem listItem) {
            clearClickListener((CatchupChannelGridItem) listItem);
        }

        /**
         * getLogoUriBuilder and getLogoId both receive true; the cache key pairs that logo id with
         * the channel id and the selected language. placeholder_square_m is passed as the
         * placeholder.
         */
        public void bindChannelItem(CatchupChannelGridItem item, List list) {
            String language = LocaleUtils.getSelectedLanguage(itemView.getContext());
            ImageLoader.loadBitmap(
                    itemView.getContext(),
                    ivChannelLogo,
                    item.getCatchupItem().getChannel().getLogoUriBuilder((int) itemView.getResources().getDimension(R.dimen.dp_56), true).language(language).build(),
                    ImageUriBuilder.cacheKeys.byId("" + item.getCatchupItem().getChannel().getLogoId(true), item.getCatchupItem().getChannel().getIdChannel(), language),
                    R.mipmap.placeholder_square_m,
                    null,
                    null
            );

            titleTextView.setText(item.getCatchupItem().getChannel().getName());
            // The lambda captures the item, and getListener reads its listener field at tap time,
            // so a listener set after binding is still used.
            itemView.setOnClickListener(v -> onItemClick(item, v));
        }

        /**
         * setListener must have been called before a tap, because the listener is invoked without
         * a null check.
         */
        public static void onItemClick(CatchupChannelGridItem item, View v) {
            getListener(item).onClick(item);
        }

        /**
         * The item argument is not used; removing the handler keeps a recycled view from holding
         * the previous item.
         */
        public void clearClickListener(CatchupChannelGridItem item) {
            itemView.setOnClickListener(null);
        }
    }

    public static ClickListener getListener(CatchupChannelGridItem item) {
        return item.listener;
    }

    public ClickListener listener;
    public CatchupItem catchupItem;

    /**
     * Both setters return this so they can be chained, as in new
     * CatchupChannelGridItem().setCatchupItem(c).setListener(l).
     */
    public CatchupChannelGridItem setListener(ClickListener listener) {
        this.listener = listener;
        return this;
    }
    public CatchupChannelGridItem setCatchupItem(CatchupItem catchupItem) {
        this.catchupItem = catchupItem;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_grid_catchup;
    }

    public CatchupItem getCatchupItem() {
        return catchupItem;
    }

    @Override
    public ViewHolder getViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Equal only when the classes match, AbstractItem's equality holds and the catchup items are
     * equal; catchupItem must be non-null here.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        final CatchupChannelGridItem that = (CatchupChannelGridItem) o;
        return catchupItem.equals(that.catchupItem);
    }

    /**
     * The resource id serves as the view type that separates this item's views from other item
     * kinds in the same adapter.
     */
    @Override
    public int getType() {
        return R.id.item_grid_catchup;
    }

    /**
     * Mixes the base hash with catchupItem, matching the fields that equals compares.
     */
    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), catchupItem);
    }

    public interface ClickListener {
        void onClick(CatchupChannelGridItem item);
    }
}
