/*
 * FastAdapter item for a featured catch-up asset, shown as a large image with a separate button.
 * setAsset stores the asset together with its position, and setListener stores an ActionListener
 * with two callbacks. Binding loads the cover for the selected language and routes a tap on the
 * tile to onItemClick and a tap on the button to onButtonClick. Unbinding removes both handlers.
 */
package tv.cybedex.tucano.feature.catchup.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.LocaleUtils;

import app.imageloader.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import java.util.List;

import com.mikepenz.fastadapter.items.AbstractItem;
import tv.cybedex.tucano.common.model.AssetItem;
import tv.clap.nc.R;

import media.image.ImageUriBuilder;

public class CatchupTopContentItem extends AbstractItem
{
    /**
     * Separate callbacks let the tile and its button act differently; a clickable child button
     * takes its own taps, so those do not reach the tile handler.
     */
    public interface ActionListener
    {
        void onItemClick(CatchupTopContentItem item);

        void onButtonClick(CatchupTopContentItem item);
    }

    public static class ViewHolder extends FastAdapter.ViewHolder
    {
        @BindView(R.id.video_image)
        protected AppCompatImageView videoImage;
        @BindView(R.id.video_button)
        protected View button;

        public ViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindView(IItem listItem, final List list)
        {
            bindAsset((CatchupTopContentItem) listItem, list);
        }

        @Override
        public void unbindView(IItem listItem)
        {
            clearClickListeners((CatchupTopContentItem) listItem);
        }

        /**
         * Unlike CatchupSecondaryContentItem, both the URI and the cache key include the selected
         * language; brand_placeholder is the fixed placeholder.
         */
        public void bindAsset(CatchupTopContentItem item, final List list)
        {
            String selectedLanguage = LocaleUtils.getSelectedLanguage(itemView.getContext());
            ImageLoader.loadBitmap(
                    itemView.getContext(),
                    videoImage,
                    getAsset(item).getCoverUriBuilder().language(selectedLanguage).build(),
                    ImageUriBuilder.cacheKeys.byImageId(getAsset(item).getCoverType() + "", getAsset(item).getImageId(), selectedLanguage),
                    R.drawable.brand_placeholder,
                    null,
                    null
            );
            itemView.setOnClickListener(v -> onItemClick(item, v));
            // Both lambdas capture the item, and each reads the item's listener only when tapped.
            button.setOnClickListener(v -> onButtonClick(item, v));
        }

        /**
         * The listener must be non-null by the time of a tap, for both this handler and
         * onButtonClick.
         */
        public static void onItemClick(CatchupTopContentItem item, View v)
        {
            getListener(item).onItemClick(item);
        }

        public static void onButtonClick(CatchupTopContentItem item, View v)
        {
            getListener(item).onButtonClick(item);
        }

        /**
         * Clears both handlers so a recycled holder holds no reference to the old item.
         */
        public void clearClickListeners(CatchupTopContentItem item)
        {
            itemView.setOnClickListener(null);
            button.setOnClickListener(null);
        }
    }

    public static ActionListener getListener(CatchupTopContentItem item)
    {
        return item.listener;
    }

    public static AssetItem getAsset(CatchupTopContentItem item)
    {
        return item.asset;
    }

    public ActionListener listener;
    public AssetItem asset;
    /**
     * Stored by setAsset alongside the asset and exposed through getPosition; binding does not
     * read it.
     */
    public long position;

    @Override
    public int getLayoutRes()
    {
        return R.layout.item_home_main_content;
    }

    public AssetItem getAssetItem()
    {
        return asset;
    }

    public long getPosition()
    {
        return position;
    }

    @Override
    public ViewHolder getViewHolder(View itemView)
    {
        return new ViewHolder(itemView);
    }

    @Override
    public int getType()
    {
        // The resource id serves as this item's view type in the adapter.
        return R.id.item_main_content;
    }

    public CatchupTopContentItem setListener(ActionListener listener)
    {
        this.listener = listener;
        return this;
    }

    /**
     * The asset and position are always set together and returned as this for chaining.
     */
    public CatchupTopContentItem setAsset(AssetItem asset, long position)
    {
        this.asset = asset;
        this.position = position;
        return this;
    }
}
